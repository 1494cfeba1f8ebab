/*
 * Sticker screen click handler that passes the lowercase category name "love", as written, to
 * loadStickerCategory.
 */
package cover.coverphotomaker;

import android.view.View;

class LoveStickerListener implements View.OnClickListener{

    final CoverStickerActivity activity;

    LoveStickerListener(CoverStickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStickerCategory("love");
    }

}
