/*
 * Click handler that closes the edit screen by finishing CoverPhotoEditActivity; it does no saving
 * itself.
 */
package cover.coverphotomaker;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

    final CoverPhotoEditActivity activity;

    FinishClickListener(CoverPhotoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
