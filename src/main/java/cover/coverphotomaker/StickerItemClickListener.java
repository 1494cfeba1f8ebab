/*
 * Handles a tap in the sticker grid: it stores the tapped item's text in the static
 * CoverConfig.stickerName, returns RESULT_OK with no intent data, and closes the picker.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener{

    final CoverStickerActivity activity;

    StickerItemClickListener(CoverStickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CoverConfig.stickerName = parent.getItemAtPosition(position).toString();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
