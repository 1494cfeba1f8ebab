/*
 * Sticker screen click handler that passes the fixed category name "Love1" to the activity's
 * loadStickerCategory.
 */
package cover.coverphotomaker;

import android.view.View;

class Love1StickerListener implements View.OnClickListener {

    final CoverStickerActivity activity;

    Love1StickerListener(CoverStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStickerCategory("Love1");
    }

}
