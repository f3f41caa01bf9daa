/*
 * Encodes text as a QR code with ZXing and paints each module black or white into an ARGB_8888
 * bitmap; encoding failures surface as WriterException.
 */
package com.bridetor.gz.ui.phonetrans;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 二维码图片 (ZXing)
 */
public class CodeImageFactory {

	public static Bitmap createBitmap(String content, int widthPx)
			throws WriterException {
		BitMatrix matrix = new QRCodeWriter().encode(content,
				BarcodeFormat.QR_CODE, widthPx, widthPx);
		// The size is read back from the matrix rather than taken from widthPx; pixels are
		// row-major, so with w = 200 the point (3, 2) lands at index 2*200+3 = 403.
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
