package cover.coverphotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;

import java.util.ArrayList;

public class BackgroundAdapter2 extends BaseAdapter
{
	ArrayList backgrounds;
	Context context;
	LayoutInflater inflater;
	
	public BackgroundAdapter2(Context applicationContext, ArrayList backgrounds) 
	{
		this.context = applicationContext;
		this.backgrounds = backgrounds;
		
		initImageLoader(context);
		inflater = (LayoutInflater) applicationContext.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
	}

	public static void initImageLoader(Context context) 
	{
		// The display options are built but not handed to the loader configuration
		new f_2().
		a(true).
		b(true).
		a(android.R.drawable.stat_sys_download).
		b(android.R.drawable.ic_dialog_alert).
		c(android.R.drawable.stat_notify_error).
		d(true).
		a(Bitmap.Config.RGB_565).
		a(com.c.a.b.a.e.EXACTLY_STRETCHED).a();

		com.c.a.b.h config = new com.c.a.b.j(context)
				.a(3).a()
				.a(new com.c.a.a.a.b.c()).a(com.c.a.b.a.h.LIFO)
				.a((d_2) null).b();
		g_2.a().a(config);
	}
	
	@Override
	public int getCount() {
		return backgrounds.size();
	}

	@Override
	public Object getItem(int i) {
		return getItemName(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) 
	{
		final ViewHolder2 holder;
		if(view == null)
		{
			holder = new ViewHolder2(this);
			view = inflater.inflate(R.layout.coveractivity_myphotoadapter,null);
			holder.imageView = (ImageView)view.findViewById(R.id.imageView);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder2)view.getTag();
		}
		String name = getItemName(i);
		g_2.a().a( "assets://"+ CoverConfig.assetFolder+"/"+name, holder.imageView);
		return view;
	}
	public  String getItemName(int i)
	{
		return (String) backgrounds.get(i);
	}
}
