/*
 * Turns a filter index into a result bitmap by mixing BitmapFilter styles with this app's
 * ImageFilters color masks, contrast and hue shift. The source bitmap is kept in a static field,
 * so constructing any FilterApplier replaces the source for every instance. applyEffect reads that
 * field and also keeps its latest output in resultBitmap.
 */
package cover.coverphotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.Ragnarok.BitmapFilter;

/**
 * Maps a filter index to a result bitmap. Indexes above 18 are passed to BitmapFilter.changeStyle
 * with no extra argument.
 */
public class FilterApplier {
    Bitmap resultBitmap;
    static Bitmap sourceBitmap =null;
    ImageFilters filters =new ImageFilters();
    Context context;

    public FilterApplier(Context context,Bitmap sourceBitmap)
    {
    	this.sourceBitmap=sourceBitmap;
    	this.context =context;

    }
/**
 * Index 0 returns the source object itself, not a new bitmap; indexes with explicit extra
 * arguments pass them through to the filter.
 */
public Bitmap applyEffect(int index) {
		switch (index) {
		case 0:
			resultBitmap=sourceBitmap;
			break;
		case 1:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,1);
			break;
		case 2:
			resultBitmap=filters.applyColorMask(sourceBitmap, Color.CYAN);
			break;
		case 3:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,3);
			break;
		case 4:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,4,15);
			break;
		case 5:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,5);
			break;
		case 6:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,6);
			break;
		case 7:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,7,1.2);
			break;
		case 8:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,8,0.6);
			break;
		case 9:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,9,15,1);
			break;
		case 10:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,10);
			break;
		case 11:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,11,10);
			break;
		case 12:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,12);
			break;
		case 13:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,13);
			break;
		case 14:
			resultBitmap=filters.applyColorMask(sourceBitmap, Color.YELLOW);
			break;
		case 15:
			resultBitmap=filters.applyColorMask(sourceBitmap, Color.GREEN);
			break;
		case 16:
			// The radius is 95% of half the width: a 1000-pixel-wide source gives 500 * 95 / 100 =
			// 475.0.
			double radius=((double)sourceBitmap.getWidth()/2)* 95 / 100;
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,16,radius);
			break;
		case 17:
			// Inside adjustContrast, 70 becomes a gain of (170 / 100)^2 = 2.89.
			resultBitmap =filters.adjustContrast(sourceBitmap, 70.0);
			break;
		case 18:
			// Rotates hue by 100 degrees.
			resultBitmap = filters.applyHueShift(sourceBitmap, 100);
			break;
		default:
			resultBitmap=BitmapFilter.changeStyle(sourceBitmap,index);
			break;
		}
		return resultBitmap;
	}
}
