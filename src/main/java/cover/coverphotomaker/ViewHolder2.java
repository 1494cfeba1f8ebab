package cover.coverphotomaker;

import android.widget.ImageView;

class ViewHolder2 
{
	ImageView imageView;
	final BackgroundAdapter2 adapter;
	
	ViewHolder2(BackgroundAdapter2 bgAdapter)
	{
		adapter = bgAdapter;
	}
}
