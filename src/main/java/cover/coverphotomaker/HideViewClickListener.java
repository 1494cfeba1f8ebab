/*
 * Click handler that hides the edit screen's item list when it is visible; a gone or invisible
 * list stays as it is, so taps never show it.
 */
package cover.coverphotomaker;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {

    final CoverPhotoEditActivity activity;

    HideViewClickListener(CoverPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.stickerList.getVisibility() == View.VISIBLE) {
            activity.stickerList.setVisibility(View.GONE);
        }
    }

}
