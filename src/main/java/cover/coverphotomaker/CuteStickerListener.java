/*
 * Sticker screen click handler that passes the lowercase category name "cute", as written, to
 * loadStickerCategory.
 */
package cover.coverphotomaker;

import android.view.View;

class CuteStickerListener implements View.OnClickListener{

    final CoverStickerActivity activity;

    CuteStickerListener(CoverStickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStickerCategory("cute");
    }

}
