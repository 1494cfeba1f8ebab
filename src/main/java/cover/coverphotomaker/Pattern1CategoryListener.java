/*
 * Click handler that records the online "pattern1" category in CoverConfig, then opens
 * CoverBackgroundActivity and finishes the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class Pattern1CategoryListener implements View.OnClickListener 
{
	final CoverBackgroudCategoryActivity activity;
	
	Pattern1CategoryListener(CoverBackgroudCategoryActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public void onClick(View view) 
	{
		// Online mode reads from Background/pattern1 on external storage.
		CoverConfig.sourceMode = "online";
		CoverConfig.category = "pattern1";
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverBackgroundActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
