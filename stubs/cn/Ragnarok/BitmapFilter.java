package cn.Ragnarok;

import android.graphics.Bitmap;

/**
 * Plain stand-in for the bitmap filter library, which no reachable registry serves. Rebuilding its
 * filters would outgrow the one caller, so every filter number gives an unchanged, mutable copy of
 * the source.
 */
public class BitmapFilter {

	/**
	 * Ignores the filter number and options: the copy is unfiltered, unlike the library's filters.
	 */
	public static Bitmap changeStyle(Bitmap source, int filter, Object... options) {
		return source.copy(Bitmap.Config.ARGB_8888, true);
	}
}
