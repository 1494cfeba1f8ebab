package cover.coverphotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Maps a filter index to a result bitmap. Indexes above 18 are passed to cn.Ragnarok.a_2.a with no
 * extra argument.
 */
public class FilterApplier {
    Bitmap resultBitmap;
    /**
     * Static, so each new FilterApplier replaces the source bitmap for every instance.
     */
    static Bitmap sourceBitmap =null;
    ImageFilters filters =new ImageFilters();
    Context context;

    public FilterApplier(Context context,Bitmap sourceBitmap)
    {
    	this.sourceBitmap=sourceBitmap;
    	this.context =context;

    }
public Bitmap applyEffect(int index) {
		switch (index) {
		case 0:
			// Returns the source object itself, not a copy.
			resultBitmap=sourceBitmap;
			break;
		case 1:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,1);
			break;
		case 2:
			resultBitmap=filters.applyColorMask(sourceBitmap, Color.CYAN);
			break;
		case 3:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,3);
			break;
		case 4:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,4,15);
			break;
		case 5:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,5);
			break;
		case 6:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,6);
			break;
		case 7:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,7,1.2);
			break;
		case 8:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,8,0.6);
			break;
		case 9:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,9,15,1);
			break;
		case 10:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,10);
			break;
		case 11:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,11,10);
			break;
		case 12:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,12);
			break;
		case 13:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,13);
			break;
		case 14:
			resultBitmap=filters.applyColorMask(sourceBitmap, Color.YELLOW);
			break;
		case 15:
			resultBitmap=filters.applyColorMask(sourceBitmap, Color.GREEN);
			break;
		case 16:
			// The argument is 95% of half the width; for example, a width of 1080 gives 513.
			double a=((double)sourceBitmap.getWidth()/2)* 95 / 100;
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,16,a);
			break;
		case 17:
			resultBitmap =filters.adjustContrast(sourceBitmap, 70.0);
			break;
		case 18:
			resultBitmap = filters.applyHueShift(sourceBitmap, 100);
			break;
		default:
			resultBitmap=cn.Ragnarok.a_2.a(sourceBitmap,index);
			break;
		}
		return resultBitmap;
	}
}
