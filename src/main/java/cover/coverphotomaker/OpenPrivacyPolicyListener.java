/*
 * Click handler on the main screen that starts CoverPrivacyPolicyActivity; the main activity is
 * not finished, so it stays on the back stack.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class OpenPrivacyPolicyListener implements View.OnClickListener{

    final CoverMainActivity activity;

    OpenPrivacyPolicyListener(CoverMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), CoverPrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }

}
