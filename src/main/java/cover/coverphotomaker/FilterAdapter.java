/*
 * Grid adapter for filter or overlay thumbnails, driven by the shared CoverConfig.listFolder. In
 * "Filters" mode it reports 19 cells, matching FilterApplier's explicit indexes 0 to 18, and every
 * cell shows the first list item; any other folder maps positions straight to the list. The
 * constructor sets up the global ImageLoader, and getView reuses rows through a FilterViewHolder
 * tag.
 */
package cover.coverphotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

/**
 * Thumbnail adapter whose source folder and item count depend on CoverConfig.listFolder.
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
	 * Sets up the process-wide ImageLoader with LIFO ordering and MD5-named disk cache files, so
	 * the newest requests load first.
	 */
	public static void initImageLoader(Context context) {

		new Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(android.R.drawable.stat_sys_download)
				.showImageForEmptyUri(android.R.drawable.ic_dialog_alert)
				.showImageOnFail(android.R.drawable.stat_notify_error).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(null)
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * In "Filters" mode the position is ignored and item 0 is returned, so the list must hold at
	 * least one entry; position 7 still yields items.get(0).
	 */
	public String getFilterItem(int position) {

		if (CoverConfig.listFolder.equals("Filters"))
			return (String) items.get(0);
		else
			return (String) items.get(position);
	}

	/**
	 * A fixed 19 in "Filters" mode, whatever the list size.
	 */
	public int getCount() {

		if (CoverConfig.listFolder.equals("Filters"))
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
		// Images are requested only for the "overlay" and "Filters" folders; for any other folder
		// a recycled cell keeps the image it last showed.
		if (CoverConfig.listFolder.equals("overlay")) {

			ImageLoader.getInstance().displayImage("assets://" + CoverConfig.listFolder + "/" + imageName, holder.imageView);
		} else if (CoverConfig.listFolder.equals("Filters")) {
			ImageLoader.getInstance().displayImage("assets://" + CoverConfig.listFolder + "/" + imageName, holder.imageView);
		}
		return view;

	}
}
