/*
 * Sticker screen click handler that passes the fixed category name "Fall" to the activity's
 * loadStickerCategory.
 */
package cover.coverphotomaker;

import android.view.View;

class FallStickerListener implements View.OnClickListener{

    final CoverStickerActivity activity;

    FallStickerListener(CoverStickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStickerCategory("Fall");
    }

}
