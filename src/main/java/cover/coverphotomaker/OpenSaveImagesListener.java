/*
 * Click handler on the main screen that starts CoverSave_Images_ShowActivity; the main activity is
 * not finished, so Back returns to it.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class OpenSaveImagesListener implements View.OnClickListener {

    final CoverMainActivity activity;

    OpenSaveImagesListener(CoverMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), CoverSave_Images_ShowActivity.class);
        activity.startActivity(intent);
    }

}
