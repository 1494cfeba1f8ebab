/*
 * Click handler that makes a tap on the privacy policy screen act like the Back button, through
 * onBackPressed.
 */
package cover.coverphotomaker;

import android.view.View;

class PrivacyBackClickListener implements View.OnClickListener {

    final CoverPrivacyPolicyActivity activity;

    PrivacyBackClickListener(CoverPrivacyPolicyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
