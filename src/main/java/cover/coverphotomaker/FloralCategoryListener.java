/*
 * Opens the online floral backgrounds. It records the category and source mode in CoverConfig,
 * starts the background screen and then closes the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class FloralCategoryListener implements View.OnClickListener {

    final CoverBackgroudCategoryActivity activity;

    FloralCategoryListener(CoverBackgroudCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These static settings are set before the background screen starts; "floral" is the first
        // category.
        CoverConfig.sourceMode = "online";
        CoverConfig.category = "floral";
        // The intent is built from the application context, but it is started through the
        // activity.
        Intent intent = new Intent(activity.getApplicationContext(), CoverBackgroundActivity.class);
        activity.startActivity(intent);
        // Finishing removes this category screen from the back stack.
        activity.finish();
    }

}
