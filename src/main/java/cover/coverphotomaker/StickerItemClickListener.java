package cover.coverphotomaker;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener{

    final CoverStickerActivity activity;

    StickerItemClickListener(CoverStickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen file name returns through a static field, not through a result intent.
        CoverConfig.sharedPath = parent.getItemAtPosition(position).toString();
        // -1 equals Activity.RESULT_OK.
        activity.setResult(-1);
        activity.finish();
    }

}
