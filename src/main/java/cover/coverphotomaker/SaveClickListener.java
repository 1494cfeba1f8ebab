/*
 * Click handler on the edit screen that starts a SaveImageTask, which saves the picture in the
 * background.
 */
package cover.coverphotomaker;

import android.view.View;

class SaveClickListener implements View.OnClickListener{

    final CoverPhotoEditActivity activity;

    SaveClickListener(CoverPhotoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SaveImageTask(this).execute();
    }

}
