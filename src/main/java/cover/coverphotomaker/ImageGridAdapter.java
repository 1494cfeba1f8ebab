/*
 * Supplies a grid with square thumbnails of image files given by path. Each cell is inflated once
 * and its views are cached in a ViewHolder stored as the view's tag, and recycled cells reuse that
 * holder. Every getView call still decodes the full file again and scales it down.
 */
package cover.coverphotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter{

    /**
     * Thumbnail edge in pixels; extractThumbnail crops and scales each image to 128 by 128.
     */
    final int thumbnailSize = 128;
    /**
     * Raw list of file path strings; the constructor replaces this initial list, and getPath casts
     * each element to String.
     */
    ArrayList paths = new ArrayList();
    LayoutInflater inflater;
    Context context;

    public ImageGridAdapter(Context context, ArrayList paths) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.paths = paths;
    }

    public String getPath(int position) {
        return (String) paths.get(position);
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int position) {
        return getPath(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so they follow the list order rather than the files.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(
                    R.layout.covercustom_gallery_grid, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);

            holder.image = (ImageView) convertView.findViewById(R.id.grid_item);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // decodeFile returns null when the file cannot be decoded, extractThumbnail then returns
        // null, and the cell's image is cleared.
        Bitmap bitmap = BitmapFactory.decodeFile((String) paths.get(position));
        try {
            Bitmap thumbImage = ThumbnailUtils.extractThumbnail(bitmap, thumbnailSize, thumbnailSize);
            holder.image.setImageBitmap(thumbImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

}
