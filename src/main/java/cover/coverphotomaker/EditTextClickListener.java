/*
 * Opens CoverEditTextActivity from the edit screen for a result, with request code 1, distinct
 * from the code 2 that StickerClickListener uses.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class EditTextClickListener implements View.OnClickListener{

    final CoverPhotoEditActivity activity;

    EditTextClickListener(CoverPhotoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), CoverEditTextActivity.class);
        activity.startActivityForResult(intent, 1);
    }
    
}
