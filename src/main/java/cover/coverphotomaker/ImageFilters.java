/*
 * Pixel-level color filters used by FilterApplier: contrast stretch, hue rotation and bitwise
 * color masking. Each method reads the input and writes into a new bitmap of the same size,
 * leaving the input unchanged.
 */
package cover.coverphotomaker;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageFilters {

	/**
	 * Squares (100 + value) / 100 to get a gain, scales each channel's distance from mid-grey by
	 * it, and clamps the result to 0..255; alpha is kept. With value 70 the gain is 2.89, so red
	 * 100 maps to 48, while red 200 reaches 336 and is clamped to 255. Works pixel by pixel
	 * through getPixel and setPixel.
	 */
	public Bitmap adjustContrast(Bitmap bitmap, double conrastValue) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap bnp = Bitmap.createBitmap(w, h, bitmap.getConfig());
		conrastValue = (100.0 + conrastValue) / 100.0;
		conrastValue *= conrastValue;
		int A, R, G, B;
		int pixel;

		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				pixel = bitmap.getPixel(x, y);
				A = Color.alpha(pixel);
				R = (int) (255
						* (((((Color.red(pixel) / 255.0) - 0.5) * conrastValue) + 0.5)));

				if (R < 0)
					R = 0;
				else if (R > 255)
					R = 255;

				G = (int) (255
						* (((((Color.green(pixel) / 255.0) - 0.5) * conrastValue) + 0.5)));

				if (G < 0)
					G = 0;
				else if (G > 255)
					G = 255;

				B = (int) (255
						* (((((Color.blue(pixel) / 255.0) - 0.5) * conrastValue) + 0.5)));

				if (B < 0)
					B = 0;
				else if (B > 255)
					B = 255;
				bnp.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}
		return bnp;
	}

	public Bitmap applyHueShift(Bitmap orignal, int degrees) {
		int width = orignal.getWidth();
		int height = orignal.getHeight();
		int[] pixels = new int[width * height];
		orignal.getPixels(pixels, 0, width, 0, 0, width, height);
		double theta = 3.14159 * degrees / 180.0;
		// Sine and cosine are scaled by 256 for integer math; 100 degrees gives sina 252 and cosa
		// -44 after truncation.
		int sina = (int) (256 * Math.sin(theta));
		int cosa = (int) (256 * Math.cos(theta));
		// Output alpha is forced to fully opaque, whatever the source alpha.
		int alpha = 0xFF000000;
		int rn, gn, bn, luma, shiftR, shiftB;
		int R, G, B;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int index = y * width + x;
				int r = (pixels[index] >> 16) & 0xff;
				int g = (pixels[index] >> 8) & 0xff;
				int b = pixels[index] & 0xff;
				// rn and bn equal r and b minus the luma computed below, which makes them the red
				// and blue color-difference values.
				rn = (70 * r - 59 * g - 11 * b) / 100;
				gn = (-30 * r + 41 * g - 11 * b) / 100;
				bn = (-30 * r - 59 * g + 89 * b) / 100;
				luma = (30 * r + 59 * g + 11 * b) / 100;
				// rotate the chroma components by the hue angle
				shiftR = (sina * bn + cosa * rn) / 256;
				shiftB = (cosa * bn - sina * rn) / 256;
				R = shiftR + luma;
				// Green is rebuilt from luma and the rotated red and blue differences, with
				// weights -0.51 and -0.19.
				G = luma + (shiftR * -51 - shiftB * 19) / 100;
				B = luma + shiftB;
				R = R < 0 ? 0 : R > 255 ? 255 : R;
				G = G < 0 ? 0 : G > 255 ? 255 : G;
				B = B < 0 ? 0 : B > 255 ? 255 : B;
				pixels[index] = alpha | (R << 16) | (G << 8) | B;
			}
		}
		Bitmap output = Bitmap.createBitmap(width, height,
				orignal.getConfig());
		output.setPixels(pixels, 0, width, 0, 0, width, height);
		return output;
	}

	/**
	 * ANDs every ARGB pixel with the mask, so only bits set in the mask survive. Color.CYAN zeroes
	 * red, Color.YELLOW zeroes blue, and Color.GREEN keeps only green and alpha. The output is
	 * always ARGB_8888.
	 */
	public Bitmap applyColorMask(Bitmap bitmap, int Mask) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int index = y * width + x;
				pixels[index] &= Mask;
			}
		}
		Bitmap output = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		output.setPixels(pixels, 0, width, 0, 0, width, height);
		return output;
	}
}
