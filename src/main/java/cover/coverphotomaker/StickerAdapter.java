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

public class StickerAdapter extends BaseAdapter
{
	/**
	 * Raw list of sticker file names. getItemName casts each entry to String, so any other element
	 * type throws ClassCastException.
	 */
	ArrayList stickers;
	Context context;
	LayoutInflater inflater;
	
	public StickerAdapter(Context applicationContext, ArrayList stickers) 
	{
		this.context = applicationContext;
		this.stickers = stickers;
		
		initImageLoader(context);
		inflater = (LayoutInflater) applicationContext.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
	}

	public static void initImageLoader(Context context) 
	{
		// The display options are built but not handed to the loader configuration
		new Builder().
		cacheInMemory(true).
		cacheOnDisk(true).
		showImageOnLoading(android.R.drawable.stat_sys_download).
		showImageForEmptyUri(android.R.drawable.ic_dialog_alert).
		showImageOnFail(android.R.drawable.stat_notify_error).
		considerExifParams(true).
		bitmapConfig(Bitmap.Config.RGB_565).
		imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		// LIFO processing loads the most recently requested cells first. Only one size per image
		// is cached in memory, and disk cache files are named by MD5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(null).build();
		ImageLoader.getInstance().init(config);
	}
	
	@Override
	public int getCount() {
		return stickers.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the file name, so click handlers can read it with getItemAtPosition.
		return getItemName(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is simply the position.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) 
	{
		final StickerViewHolder holder;
		// A fresh view is inflated only when there is none to recycle. A recycled view already
		// carries its holder as its tag.
		if(view == null)
		{
			holder = new StickerViewHolder(this);
			view = inflater.inflate(R.layout.coveractivity_myphotoadapter,null);
			holder.imageView = (ImageView)view.findViewById(R.id.imageView);
			view.setTag(holder);
		}
		else
		{
			holder = (StickerViewHolder)view.getTag();
		}
		String name = getItemName(i);
		ImageLoader.getInstance().displayImage( "assets://"+ CoverConfig.assetFolder+"/"+name, holder.imageView);
		return view;
	}
	public  String getItemName(int i)
	{
		return (String) stickers.get(i);
	}
}
