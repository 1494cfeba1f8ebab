package cover.coverphotomaker;

import android.widget.ImageView;

/**
 * Per-row cache of the thumbnail ImageView; FilterAdapter stores it as the row's tag for reuse.
 */
class FilterViewHolder {
	final FilterAdapter adapter;
	ImageView imageView;

	FilterViewHolder(FilterAdapter adapter) {
		this.adapter = adapter;
	}
}
