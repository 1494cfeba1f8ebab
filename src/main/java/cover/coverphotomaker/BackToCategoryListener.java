/*
 * Returns from the background list to the category screen by starting
 * CoverBackgroudCategoryActivity and finishing this one, leaving CoverConfig's category and mode
 * as they were until a new pick.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class BackToCategoryListener implements View.OnClickListener 
{
	final CoverBackgroundActivity activity;
	
	BackToCategoryListener(final CoverBackgroundActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		Intent intent = 
				new Intent(activity.getApplicationContext(),
						CoverBackgroudCategoryActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
