/*
 * Writes a Bitmap to disk as a PNG at quality 100. It can write into the app's private files
 * directory under a fresh random name, or into the public DCIM directory under a name built from a
 * prefix and the caller's id. Both methods catch any write failure and log it through BelnovelLog,
 * and each flushes and closes its stream in finally.
 */
package com.belnovel.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

public class BitmapUtil {
	public static final String FILE_OUTPUT_PREFIX = "vsnap";
	public static final String LOG_TAG = "Module7Interface";

	public static File saveBitmapToPrivateStorage(Context context, Bitmap sharedImageBitmap) {
		String outfile = UUID.randomUUID().toString() + ".png";
		// New UUID names are drawn until none matches an entry in fileList(), so an existing
		// private file is never overwritten.
		while (Arrays.asList(context.fileList()).contains(outfile)) {
			outfile = UUID.randomUUID().toString() + ".png";
		}
		FileOutputStream fos = null;
		try {
			// Now open the file and write to it
			fos = context.getApplicationContext().openFileOutput(outfile, Context.MODE_PRIVATE);
			sharedImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			// The File for the name just written is returned, but finally still runs first, so the
			// stream is flushed and closed before the caller gets it.
			return new File(context.getFilesDir(), outfile);
		} catch (Exception e) {
			BelnovelLog.e(e);
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (Exception e) {
					BelnovelLog.e(LOG_TAG, "silly out close error");
					BelnovelLog.e(e);
				}
			}
		}
		// Reached only when opening or compressing threw, so callers get null instead of an
		// exception.
		return null;
	}

	/**
	 * Writes the bitmap as a PNG file into the public DCIM directory.
	 */
	public static void saveBitmapToStorage(Bitmap image, String id) {
		// A null image is ignored, and no file is created.
		if (image == null) {
			return;
		}
		// The PNG is encoded into memory before the file is opened. For id "42" the file is
		// DCIM/vsnap-42.png, and an existing file of that name is overwritten.
		ByteArrayOutputStream multiBuffer = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, multiBuffer);
		File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FILE_OUTPUT_PREFIX+"-"+id+".png");
		OutputStream out = null;
		try
		{
			out = new BufferedOutputStream(new FileOutputStream(outputFile));
			byte[] outBuffer = multiBuffer.toByteArray();
			out.write(outBuffer);
		} catch (Exception e) {
			BelnovelLog.e(e);
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (Exception e) {
					BelnovelLog.e(LOG_TAG, "silly out close error");
					BelnovelLog.e(e);
				}
			}
		}
	}
}
