package cover.coverphotomaker;

import android.widget.TextView;

/**
 * Per-row cache of the sample TextView; FontAdapter sets it as the row tag so recycled rows skip
 * findViewById.
 */
class FontViewHolder {
	final FontAdapter adapter;
	TextView textView;

	FontViewHolder(FontAdapter adapter) {
		this.adapter = adapter;
	}
}
