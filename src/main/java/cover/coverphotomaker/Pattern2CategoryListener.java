/*
 * Click handler that records the online "pattern2" category in CoverConfig, then opens
 * CoverBackgroundActivity and finishes the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class Pattern2CategoryListener implements View.OnClickListener 
{
	final CoverBackgroudCategoryActivity activity;
	
	Pattern2CategoryListener(CoverBackgroudCategoryActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public void onClick(View view) 
	{
		// Online mode reads from Background/pattern2 on external storage.
		CoverConfig.sourceMode = "online";
		CoverConfig.category = "pattern2";
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverBackgroundActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
