/*
 * Sets CoverConfig to the online "summer" category, then starts CoverBackgroundActivity and closes
 * the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class SummerCategoryListener implements View.OnClickListener 
{
	final CoverBackgroudCategoryActivity activity;
	
	SummerCategoryListener(CoverBackgroudCategoryActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public void onClick(View view) 
	{
		// Online mode lists and opens files under Background/summer on external storage.
		CoverConfig.sourceMode = "online";
		CoverConfig.category = "summer";
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverBackgroundActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
