/*
 * Sticker screen click handler that passes the fixed category name "FriendShip" to the activity's
 * loadStickerCategory.
 */
package cover.coverphotomaker;

import android.view.View;

class FriendShipStickerListener implements View.OnClickListener{

    final CoverStickerActivity activity;

    FriendShipStickerListener(CoverStickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStickerCategory("FriendShip");
    }

}
