/*
 * List adapter that previews each font file name in its list by drawing the word TEXT in a
 * typeface loaded from the assets fontfile folder.
 */
package cover.coverphotomaker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {

	Context context;
	ArrayList fonts;
	LayoutInflater inflater;
	/**
	 * Holds only the typeface of the most recently bound row.
	 */
	Typeface typeface;

	public FontAdapter(Context context, ArrayList fonts) {
		this.context = context;
		this.fonts = fonts;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getFontName(int position) {
		return ((String) fonts.get(position));
	}

	public int getCount() {

		return fonts.size();
	}

	public Object getItem(int i) {

		return getFontName(i);
	}

	public long getItemId(int i) {

		return i;
	}

	/**
	 * A Typeface is loaded from assets on every call, for recycled rows too. The holder is read
	 * back from the tag on both the fresh and the recycled path.
	 */
	public View getView(int i, View view, ViewGroup viewgroup) {
		FontViewHolder holder;
		if (view == null) {
			holder = new FontViewHolder(this);
			view = inflater.inflate(R.layout.font_item, null);
			holder.textView = (TextView) view.findViewById(R.id.text_font);
			view.setTag(holder);
		}
		// Each entry is a file name relative to assets/fontfile; "a.ttf" loads fontfile/a.ttf.
		typeface = Typeface.createFromAsset(context.getAssets(), "fontfile/" + fonts.get(i));
		holder = (FontViewHolder) view.getTag();
		holder.textView.setText("TEXT");
		holder.textView.setTypeface(typeface);
		return view;
	}

}
