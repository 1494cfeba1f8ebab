package cover.coverphotomaker;

import android.view.View;

/**
 * Runs the filter chosen by the clicked view's tag.
 */
class LoadPhotoClickListener implements View.OnClickListener {

    final CoverPhotoEditActivity activity;

    LoadPhotoClickListener(CoverPhotoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Creates a new task per click, because an AsyncTask executes only once.
        LoadPhotoTask loadPhotoTask = new LoadPhotoTask(this, v);
        loadPhotoTask.execute();
    }

}
