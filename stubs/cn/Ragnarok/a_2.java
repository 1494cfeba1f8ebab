package cn.Ragnarok;

import android.graphics.Bitmap;

/**
 * Plain stand-in for the bitmap filter library, which no registry serves, named as its caller
 * names it. Rebuilding its filters would outgrow the one caller, so every filter number gives an
 * unchanged, mutable copy of the source.
 */
public class a_2 {

	public static Bitmap a(Bitmap source, int filter, Object... options) {
		return source.copy(Bitmap.Config.ARGB_8888, true);
	}
}
