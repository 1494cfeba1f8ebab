/*
 * Holds app-wide state that screens pass to each other through static fields: the chosen category
 * and source mode, the opened image stream and path, and defaults for text, font and color.
 */
package cover.coverphotomaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class CoverConfig 
{
	public static String[] noDigitFontIds = { "2", "8", "10" , "11", "14" , "15", "16", "17" , "20", "21", "22" , "27","38"};
	/**
	 * A copy made once at class load, so later changes to noDigitFontIds do not reach this list.
	 */
	public static ArrayList noDigitFontIdList = new ArrayList(Arrays.asList(noDigitFontIds));
	
	public static Bitmap resultBitmap;
	public static Bitmap backgroundBitmap;
	public static Uri imageUri;
	public static String imagePath;
	public static String imageFilePath;
	public static InputStream imageStream;
	public static File imageFile;
	/**
	 * Compared against "offline"; any other value means external storage.
	 */
	public static String sourceMode;
	public static String category;
	public static String sourceLabel;
	public static String serverUrl;
	public static String listFolder;
	public static String tempFileName = "tmp.png";
	public static String stickerName;
	public static String cameraExtra;
	public static String fontPath = "fontfile/0.ttf";
	public static String defaultText = "Add Text";
	
	public static int defaultColor = Color.BLACK;
	public static String assetFolder="love";
	public static boolean fromGallery = false;
	public static int counter = 0;
}
