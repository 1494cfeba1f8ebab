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

/**
 * Thumbnail adapter whose source folder and item count depend on CoverConfig.resultPath.
 */
public class FilterAdapter extends BaseAdapter {
	Context context;
	ArrayList items;
	LayoutInflater inflater;

	public FilterAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		initImageLoader(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Same setup as BackgroundAdapter.initImageLoader, and it is also rerun on every construction.
	 */
	public static void initImageLoader(Context context) {

		new f_2().a(true).b(true).a(android.R.drawable.stat_sys_download)
				.b(android.R.drawable.ic_dialog_alert)
				.c(android.R.drawable.stat_notify_error).d(true).a(Bitmap.Config.RGB_565)
				.a(com.c.a.b.a.e.EXACTLY_STRETCHED).a();

		com.c.a.b.h config = new com.c.a.b.j(
				context)
				.a(3)
				.a()
				.a(new com.c.a.a.a.b.c())
				.a(com.c.a.b.a.h.LIFO)
				.a((d_2) null)
				.b();
		g_2.a().a(config);
	}

	public String getFilterItem(int position) {

		// In "Filters" mode every position shows the first item, so items needs at least one
		// element there.
		if (CoverConfig.resultPath.equals("Filters"))
			return (String) items.get(0);
		else
			return (String) items.get(position);
	}

	public int getCount() {

		// Fixed at 19 positions, matching the explicit cases 0 to 18 in FilterApplier.applyEffect.
		if (CoverConfig.resultPath.equals("Filters"))
			return 19;
		else
			return items.size();
	}

	public Object getItem(int i) {

		return getFilterItem(i);
	}

	public long getItemId(int i) {

		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		FilterViewHolder holder;
		if (view == null) {
			holder = new FilterViewHolder(this);
			view = inflater.inflate(R.layout.covercutsomlistview, null);
			holder.imageView = (ImageView) view.findViewById(R.id.imgframe);
			view.setTag(holder);
		} else {
			holder = (FilterViewHolder) view.getTag();
		}
		String imageName = getFilterItem(i);
		// Only "overlay" and "Filters" load an image. In any other mode a recycled row keeps its
		// previous picture.
		if (CoverConfig.resultPath.equals("overlay")) {

			g_2.a().a("assets://" + CoverConfig.resultPath + "/" + imageName, holder.imageView);
		} else if (CoverConfig.resultPath.equals("Filters")) {
			g_2.a().a("assets://" + CoverConfig.resultPath + "/" + imageName, holder.imageView);
		}
		return view;

	}
}
