/*
 * Grid adapter that shows one background thumbnail for each path string in its list, and picks the
 * image source from shared CoverConfig fields. The constructor sets up the global Universal Image
 * Loader singleton and caches a layout inflater. getView then reuses row views through a
 * BackgroundViewHolder tag. In offline mode it loads from the assets folder named by
 * CoverConfig.category. Otherwise it loads from that category's folder under the app's external
 * Android/data directory, or through Ion from a URL built from the item path when that folder is
 * absent. CoverConfig.sourceMode and category must be set before the grid draws.
 */
package cover.coverphotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

public class BackgroundAdapter extends BaseAdapter {
	Context context;
	/**
	 * Raw list whose elements must all be Strings, because getItemPath casts each one.
	 */
	ArrayList items;
	LayoutInflater inflater;

	public BackgroundAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		initImageLoader(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Sets up the process-wide ImageLoader with LIFO task order, so the most recently requested
	 * thumbnails load first, and with MD5-hashed disk cache file names.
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

	public String getItemPath(int position) {
		return ((String) items.get(position));
	}

	public int getCount() {

		return items.size();
	}

	public Object getItem(int i) {

		return getItemPath(i);
	}

	/**
	 * The position is the id, so an id matches the same item only while the list is unchanged.
	 */
	public long getItemId(int i) {

		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		BackgroundViewHolder holder;
		// A null view means there is no recycled row, so one is inflated and its holder is stored
		// as the tag; later calls then skip findViewById.
		if (view == null) {
			holder = new BackgroundViewHolder(this);
			view = inflater.inflate(R.layout.coveractivity_backgroundadapter, null);
			holder.imageView = (ImageView) view.findViewById(R.id.imageView);
			view.setTag(holder);
		} else {
			holder = (BackgroundViewHolder) view.getTag();

		}
		String imageName = getItemPath(i);
		if(CoverConfig.sourceMode.equals("offline")){
			ImageLoader.getInstance().displayImage("assets://" + CoverConfig.category+"/" + imageName, holder.imageView);

		}
		else{
			String path=Environment.getExternalStorageDirectory().toString();
			// Expected download folder: <external
			// storage>/Android/data/<package>/Background/<category>.
			File destFile=new File(path +"/Android/data/"+ context.getPackageName()+"/"+"Background"+"/"+CoverConfig.category);
			if(destFile.exists()){
				String imagePath=destFile.getAbsolutePath();	
				ImageLoader.getInstance().displayImage("file://" + imagePath + "/" + imageName, holder.imageView);
			}
			else{
				// Everything before the item's last slash is stored in the shared
				// CoverConfig.serverUrl. The item must contain a slash: otherwise lastIndexOf
				// returns -1 and substring(0, -1) throws. For example, item "s/bg/1.jpg" with
				// category "love" sets serverUrl to "s/bg" and loads "s/bg/love.jpg".
				CoverConfig.serverUrl = (imageName).substring(0,imageName.lastIndexOf("/"));
				Ion.with(holder.imageView).load(CoverConfig.serverUrl + "/"+CoverConfig.category+".jpg");
			}
		}
		return view;

	}
}
