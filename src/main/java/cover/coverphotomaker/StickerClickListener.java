/*
 * Opens CoverStickerActivity for a result with request code 2, distinct from the code 1 that
 * EditTextClickListener uses; the picker reports its choice through CoverConfig.stickerName.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class StickerClickListener implements View.OnClickListener{

    final CoverPhotoEditActivity activity;

    StickerClickListener(CoverPhotoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), CoverStickerActivity.class);
        activity.startActivityForResult(intent, 2);
    }

}
