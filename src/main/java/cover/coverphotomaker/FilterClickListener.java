/*
 * Click handler for the editor's filter thumbnails. Every click starts a new ThumbnailFilterTask
 * that reads the view's tag and updates the editor's picture.
 */
package cover.coverphotomaker;

import android.view.View;

/**
 * Runs the filter chosen by the clicked view's tag.
 */
class FilterClickListener implements View.OnClickListener {

    final CoverPhotoEditActivity activity;

    FilterClickListener(CoverPhotoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Creates a new task per click, because an AsyncTask executes only once.
        new ThumbnailFilterTask(this, v).execute();
    }

}
