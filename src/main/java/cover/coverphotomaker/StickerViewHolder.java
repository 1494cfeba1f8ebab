/*
 * Cell tag that lets StickerAdapter reuse a recycled view's ImageView without another lookup.
 */
package cover.coverphotomaker;

import android.widget.ImageView;

class StickerViewHolder 
{
	ImageView imageView;
	final StickerAdapter adapter;
	
	StickerViewHolder(StickerAdapter stickerAdapter)
	{
		adapter = stickerAdapter;
	}
}
