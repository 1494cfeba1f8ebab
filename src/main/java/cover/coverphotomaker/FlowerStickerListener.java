/*
 * Sticker screen click handler that passes the fixed category name "Flower" to the activity's
 * loadStickerCategory.
 */
package cover.coverphotomaker;

import android.view.View;

class FlowerStickerListener implements View.OnClickListener{

    final CoverStickerActivity activity;

    FlowerStickerListener(CoverStickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStickerCategory("Flower");
    }

}
