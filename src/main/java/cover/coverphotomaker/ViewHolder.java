/*
 * Caches one grid cell's views, kept as the cell's tag so ImageGridAdapter skips findViewById on
 * recycled cells.
 */
package cover.coverphotomaker;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final ImageGridAdapter adapter;
    TextView title;
    ImageView image;

    ViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
