/*
 * Bitmap loading helpers that downsample large images and undo camera rotation. decodeUriScaled
 * reads the image bounds, gets the rotation from getExifOrientation, decodes with a sample size
 * and rotates. decodeFileSampled picks a power-of-two sample size for a file. fixOrientation
 * rotates an already decoded bitmap from its file's EXIF tag, and records the size before rotation
 * in the static imageWidth and imageHeight.
 */
package cover.coverphotomaker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
	static int imageWidth;
	static int imageHeight;

	/**
	 * Returns the media store ORIENTATION column in degrees, or -1 when the query does not return
	 * exactly one row or throws; a null cursor ends in a caught exception and -1.
	 */
	public static int getExifOrientation(Context context, Uri uri) {

		final String[] orientationColumn = { MediaStore.Images.Media.ORIENTATION };

		Cursor cur = context.getContentResolver().query(uri,
				orientationColumn, null, null, null);
		int orientation = -1;
		try {
			if (cur.getCount() != 1) {
				cur.close();
				return -1;
			}
		} catch (Exception e) {
			return orientation;
		}
		cur.moveToFirst();
		orientation = cur.getInt(0);
		cur.close();
		return orientation;
	}

	public static Bitmap decodeUriScaled(Context context, Uri uri,
			int MAX_IMAGE_DIMENSION) throws IOException {
		int rotation;
		int width, height;

		// decode image size
		InputStream is = context.getContentResolver().openInputStream(uri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, options);
		is.close();

		rotation = getExifOrientation(context, uri);

		// For 90 or 270 degrees, width and height are swapped so the limit applies to the image as
		// it will be shown.
		if (rotation == 90 || rotation == 270) {

			width = options.outHeight;
			height = options.outWidth;
		} else {
			width = options.outWidth;
			height = options.outHeight;
		}

		Bitmap srcBitmap;
		is = context.getContentResolver().openInputStream(uri);
		if (width > MAX_IMAGE_DIMENSION || height > MAX_IMAGE_DIMENSION) {

			final float MAX_IMAGE_SIZE = MAX_IMAGE_DIMENSION;

			// The sample size is the larger ratio, truncated. A 3000x2000 image with limit 1024
			// gives ratio 2.93 and inSampleSize 2, so it decodes to about 1500x1000.
			float ratio = Math.max((float) width / (float) MAX_IMAGE_SIZE,
					(float) height / (float) MAX_IMAGE_SIZE);

			// Decode bitmap with inSampleSize set
			options = new BitmapFactory.Options();
			options.inSampleSize = (int) ratio;
			srcBitmap = BitmapFactory.decodeStream(is, null, options);

		} else {
			srcBitmap = BitmapFactory.decodeStream(is);
		}

		is.close();

		/*
		 * if the orientation is not 0 (or -1, which means we don't know), we
		 * have to do a rotation.
		 */
		if (rotation > 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(rotation);
			srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0,
					srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
		}
		return srcBitmap;
	}

	/**
	 * Parameters are height then width. The sample size doubles while both halved dimensions stay
	 * at or above the request. A 4000x3000 file with 500x500 requested goes 1, 2, 4 and then
	 * stops, because 4000/4/2 = 500 but 3000/4/2 = 375, so it decodes to about 1000x750. Returns
	 * null when the file is not found.
	 */
	public static Bitmap decodeFileSampled(File file, int reqHeight, int reqWidth) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		int scale = 1;
		Bitmap bitmap = null;
		try {

			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(
					new FileInputStream(file), null, options);
			while (options.outWidth / scale / 2 >= reqWidth
					&& options.outHeight / scale / 2 >= reqHeight) {
				scale *= 2;
			}
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = scale;

			bitmap = BitmapFactory.decodeStream(
					new FileInputStream(file), null, decodeOptions);

		} catch (FileNotFoundException e) {

		}
		return bitmap;

	}

	/**
	 * Maps EXIF rotation tags to degrees. NORMAL becomes 1, and undefined or any other tag becomes
	 * 0; the orientation > 1 test skips rotation for both. Returns a mutable ARGB_8888 copy, or
	 * null when the EXIF data cannot be read.
	 */
	public static Bitmap fixOrientation(File f, Bitmap bitmap) {

		int orientation = 0;
		Bitmap resizedBitmap = null;
		try {

			ExifInterface exif = new ExifInterface(f.getAbsolutePath());
			int exiforient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

			switch (exiforient) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				orientation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				orientation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				orientation = 270;
				break;
			case ExifInterface.ORIENTATION_NORMAL:
				orientation = 1;
				break;
			case ExifInterface.ORIENTATION_UNDEFINED:
				orientation = 0;
				break;
			default:
				break;
			}

			Matrix matrix = new Matrix();

			// Stored before rotation, so for a 90-degree image these are the unrotated dimensions.
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();

			if (orientation > 1) {
				matrix.preRotate(orientation);
				resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth,
						imageHeight, matrix, false);
			} else {
				resizedBitmap = bitmap;
			}
		} catch (IOException e) {

			return null;
		}

		return resizedBitmap.copy(Bitmap.Config.ARGB_8888, true);

	}

}
