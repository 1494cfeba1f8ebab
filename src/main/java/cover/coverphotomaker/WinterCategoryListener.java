/*
 * Records the online "winter" category in CoverConfig, then starts CoverBackgroundActivity and
 * finishes the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class WinterCategoryListener implements View.OnClickListener 
{
	final CoverBackgroudCategoryActivity activity;
	
	WinterCategoryListener(CoverBackgroudCategoryActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public void onClick(View view) 
	{
		// Online mode makes the list and the picked file come from Background/winter on external
		// storage.
		CoverConfig.sourceMode = "online";
		CoverConfig.category = "winter";
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverBackgroundActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
