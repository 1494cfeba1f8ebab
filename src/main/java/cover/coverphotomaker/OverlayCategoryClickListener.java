/*
 * Switches the edit screen's shared item list into overlay mode. It closes the filter panel and
 * sets CoverConfig.listFolder to "overlay", so OverlayItemClickListener treats taps as overlay
 * picks. It then refills the list from that asset folder and toggles the list's visibility.
 */
package cover.coverphotomaker;

import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

class OverlayCategoryClickListener implements View.OnClickListener {

    final CoverPhotoEditActivity activity;

    OverlayCategoryClickListener(CoverPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.filterLayout.getVisibility() == View.VISIBLE) {
            activity.filterLayout.setVisibility(View.GONE);
        }
        CoverConfig.listFolder = "overlay";
        try {
            String[] folder = activity.getAssets().list(CoverConfig.listFolder);
            activity.stickerItems = new ArrayList<>(Arrays.asList(folder));
            activity.stickerList.setAdapter(new FilterAdapter(activity.getApplicationContext(), activity.stickerItems));

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Tapping again while the list is showing hides it; opening the list also hides the alpha
        // seek bar.
        if (activity.stickerList.getVisibility() == View.VISIBLE) {
            activity.stickerList.setVisibility(View.GONE);
        } else {
            activity.stickerList.setVisibility(View.VISIBLE);
            activity.seekBar.setVisibility(View.GONE);
        }

    }

}
