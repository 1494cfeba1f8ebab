/*
 * Click handler that makes a tap on the saved images screen act like the Back button, through
 * onBackPressed.
 */
package cover.coverphotomaker;

import android.view.View;

class SaveImagesBackClickListener implements View.OnClickListener {

    final CoverSave_Images_ShowActivity activity;

    SaveImagesBackClickListener(CoverSave_Images_ShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
