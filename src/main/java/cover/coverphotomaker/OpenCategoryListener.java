/*
 * Click handler on the main screen that opens CoverBackgroudCategoryActivity through an explicit
 * intent built from the application context.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class OpenCategoryListener implements View.OnClickListener{
	CoverMainActivity activity;
	OpenCategoryListener(CoverMainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent openCategoryIntent=new Intent(activity.getApplicationContext(),CoverBackgroudCategoryActivity.class);
		activity.startActivity(openCategoryIntent);
		
		
	}

}
