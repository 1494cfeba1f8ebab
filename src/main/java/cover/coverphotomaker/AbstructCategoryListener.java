/*
 * Click handler for the "abstruct" category that records the choice in CoverConfig's shared
 * fields, then opens CoverBackgroundActivity and finishes the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class AbstructCategoryListener implements View.OnClickListener 
{
	final CoverBackgroudCategoryActivity activity;
	
	AbstructCategoryListener(CoverBackgroudCategoryActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public void onClick(View view) 
	{
		// Online mode makes the list and the picked file come from external storage under
		// Background/abstruct.
		CoverConfig.sourceMode = "online";
		CoverConfig.category = "abstruct";
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverBackgroundActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
