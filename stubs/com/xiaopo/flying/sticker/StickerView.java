package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Stand-in for the sticker view library, which no registry serves, named as its callers name it:
 * an ImageView that draws each added sticker centred over its image, scaled down to fit the view,
 * so that the stickers are part of whatever draws the view.
 */
public class StickerView extends ImageView {

	private final ArrayList<Drawable> stickers = new ArrayList<>();

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addSticker(Drawable sticker) {
		stickers.add(sticker);
		invalidate();
	}

	/** The view with its stickers as a bitmap; this stand-in draws no selection handles to hide first. */
	public Bitmap createBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Drawable sticker : stickers) {
			int w = sticker.getIntrinsicWidth(), h = sticker.getIntrinsicHeight();
			float scale = Math.min(1f, Math.min((float) getWidth() / w, (float) getHeight() / h));
			int sw = (int) (w * scale), sh = (int) (h * scale);
			int left = (getWidth() - sw) / 2, top = (getHeight() - sh) / 2;
			sticker.setBounds(left, top, left + sw, top + sh);
			sticker.draw(canvas);
		}
	}
}
