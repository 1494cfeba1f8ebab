/*
 * Toggles the edit screen's filter panel. It first hides the seek bar and the item list if they
 * are visible, so the panel does not open alongside them. It then shows the panel if it is not
 * visible and hides it if it is.
 */
package cover.coverphotomaker;

import android.view.View;

class TogglePanelClickListener implements View.OnClickListener {

    final CoverPhotoEditActivity activity;

    TogglePanelClickListener(CoverPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.seekBar.getVisibility() == View.VISIBLE) {
            activity.seekBar.setVisibility(View.GONE);
        }
        if (activity.stickerList.getVisibility() == View.VISIBLE) {
            activity.stickerList.setVisibility(View.GONE);
        }
        if (activity.filterLayout.getVisibility() == View.VISIBLE) {
            activity.filterLayout.setVisibility(View.GONE);
        } else {
            activity.filterLayout.setVisibility(View.VISIBLE);
        }
    }

}
