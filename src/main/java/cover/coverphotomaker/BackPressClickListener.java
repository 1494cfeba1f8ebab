/*
 * Click handler that makes a tap on the background category screen act like the Back button,
 * through onBackPressed.
 */
package cover.coverphotomaker;

import android.view.View;

class BackPressClickListener implements View.OnClickListener{

    final CoverBackgroudCategoryActivity activity;

    BackPressClickListener(CoverBackgroudCategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
