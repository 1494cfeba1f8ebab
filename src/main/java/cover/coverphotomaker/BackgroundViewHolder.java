/*
 * Per-row cache of the thumbnail ImageView; BackgroundAdapter stores it as a row view's tag so
 * recycled rows skip findViewById.
 */
package cover.coverphotomaker;

import android.widget.ImageView;

class BackgroundViewHolder {
	final BackgroundAdapter adapter;
	ImageView imageView;

	BackgroundViewHolder(BackgroundAdapter adapter) {
		this.adapter = adapter;
	}
}
