package com.gardafen.members.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for OpenGL ES 2.0 setup and for decoding, sampling, rotating and cropping photos
 * into square thumbnails.
 */
public final class Graphics {


    /**
     * compile a shader
     *
     * @param shaderType   int
     * @param shaderSource String
     * @param log          boolean
     * @return int
     */
    public static int compileShader(int shaderType, String shaderSource, boolean log) {
        // Needs a current GL context on this thread. The handle is returned even when compilation
        // fails, so a failure shows only in the log.
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            // If the compilation failed, log the source and the compiler output.
            StringBuilder logMsg = new StringBuilder();
            logMsg.append("shader compile ERROR:\n")
                    .append(shaderSource)
                    .append("\n:")
                    .append(GLES20.glGetShaderInfoLog(shader));
            Logger.TDLogE(Graphics.class, logMsg.toString());
        }
        return shader;
    }

    /**
     * decode the photo chosen, sampled down to at most about 3000x3000
     *
     * @param bitmapUrl file path
     * @return resultBitmap Bitmap
     */
    public static Bitmap decodeSampledBitmap(@NonNull Context context, String bitmapUrl) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating pixels. The second pass
        // decodes using the sample size computed from them.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapUrl, options);
        options.inSampleSize = calculateInSampleSize(options, 3000, 3000);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(bitmapUrl, options);
    }

    /**
     * decode the photo chosen
     *
     * @param uri URI file uri
     * @return resultBitmap Bitmap, or null if it could not be decoded
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static Bitmap decodeBitmapFromUri(@NonNull Context context, @NonNull Uri uri) {
        final ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
        try {
            // Decode failures that throw IOException give null. Requires API 28.
            return ImageDecoder.decodeBitmap(source);
        } catch (IOException exception) {
            return null;
        }
    }

    /**
     * calculate the sample size for drawing
     *
     * @param options   BitmapFactory.Options
     * @param reqWidth  int
     * @param reqHeight int
     * @return inSampleSize int
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int reqWidthBound = reqWidth;

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images that fit within both bounds keep a sample size of 1.
        if (height > reqHeight || width > reqWidthBound) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidthBound) {
                // Doubling stops before either halved side would drop to the requested size, so
                // both decoded sides stay above it. Example: 12000x9000 with 3000x3000 gives 2 and
                // a 6000x4500 decode. 8000x6000 gives 1.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Draw a picture into an alpha-only bitmap
     *
     * @param src   Bitmap
     * @param newW  image new width
     * @param newH  image new height
     * @return newB Bitmap
     */
    public static Bitmap convertToAlphaMask(Bitmap src, int newW, int newH) {
        // ALPHA_8 stores one alpha byte per pixel, so only src's alpha survives. src is scaled
        // into the rectangle (0,0)-(newW,newH).
        Bitmap newB = Bitmap.createBitmap(newW, newH, Bitmap.Config.ALPHA_8);
        Canvas cas = new Canvas(newB);
        Rect srcR = new Rect();
        srcR.set(0, 0, src.getWidth(), src.getHeight());
        Rect desR = new Rect();
        desR.set(0, 0, newW, newH);
        cas.drawBitmap(src, srcR, desR, null);
        return newB;
    }

    /**
     * Generates an external texture
     *
     * @param textureInit int
     * @return value int
     */
    public static int createExtTexture(int textureInit) {

        int[] TEX = new int[1];
        // textureInit is a unit constant such as GL_TEXTURE0, not a zero-based index.
        GLES20.glActiveTexture(textureInit);
        GLES20.glGenTextures(1, TEX, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, TEX[0]);
        // External OES textures have no mipmaps and take only clamp-to-edge wrapping. Nearest
        // filtering is used in both directions.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        return TEX[0];
    }

    /**
     * use the current context to determine if GLES20 is supported
     *
     * @param context Context
     * @return result boolean
     */
    public static boolean detectGLES20(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager or ConfigurationInfo counts as no GLES 2.0.
        if (activityManager == null) {
            return false;
        }

        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        if (configurationInfo == null) {
            return false;
        }

        // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower
        // 16: 0x20000 is 2.0 and 0x30000 is 3.0.
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

    /**
     * read in exif data
     *
     * @param uri URI
     * @return exif ExifInterface
     */
    @Nullable
    public static ExifInterface readExifFromUri(@NonNull Context context, @NonNull Uri uri) {
        try (final InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            // Any failure, such as an unknown uri or unreadable EXIF, returns null.
            return new ExifInterface(inputStream);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * read in exif data
     *
     * @param path String
     * @return exif ExifInterface
     */
    @Nullable
    public static ExifInterface readExifFromPath(@NonNull String path) {
        try {
            return new ExifInterface(path);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * width gets longer
     *
     * @param wantedSize width
     * @param photo      Bitmap to be resized
     * @param scaleMatrix possible rotation matrix
     * @return rawAndThumb pair of bitmaps
     */
    @NonNull
    public static Pair<Bitmap, Bitmap> createSquareThumbByHeight(int wantedSize, Bitmap photo, Matrix scaleMatrix) {

        // For landscape sources, the height is scaled to wantedSize and the centre square is
        // cropped. Example: a 4000x3000 source at 300 gives factor 0.1, a 400x300 bitmap and an x
        // offset of 50.
        float scaleFactor = (float) wantedSize / photo.getHeight();

        Bitmap rawBitmap = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scaleFactor), wantedSize, true);

        float newDim = (rawBitmap.getWidth() - wantedSize) / 2.0f;
        // scaleMatrix is applied to the cropped square, so any rotation happens after cropping.
        Bitmap thumBitmap = Bitmap.createBitmap(rawBitmap, Math.round(newDim), 0, wantedSize, wantedSize, scaleMatrix, true);

        Bitmap finalTumbBitmap = thumBitmap.copy(Bitmap.Config.ARGB_8888, false);

        if (finalTumbBitmap.getConfig() != thumBitmap.getConfig()) {
            thumBitmap.recycle();
        }

        // The pair holds the square thumbnail first and the scaled full image second. The caller
        // owns both.
        return new Pair<>(finalTumbBitmap, rawBitmap);
    }

    /**
     * height gets shorter
     *
     * @param wantedSize width
     * @param photo      Bitmap to be resized
     * @param scaleMatrix possible rotation matrix
     * @return resultPair pair of bitmaps
     */
    @NonNull
    public static Pair<Bitmap, Bitmap> createSquareThumbByWidth(int wantedSize, Bitmap photo, Matrix scaleMatrix) {
        // For portrait or square sources, the width is scaled to wantedSize and the centre square
        // is cropped. Example: 3000x4000 at 300 gives 300x400 and a y offset of 50.
        float scaleFactor = (float) Math.floor(wantedSize) / photo.getWidth();
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(photo, wantedSize, Math.round(photo.getHeight() * scaleFactor), true);
        float newDim = (float) (scaleBitmap.getHeight() - wantedSize) / 2.0f;
        Bitmap thumbS = Bitmap.createBitmap(scaleBitmap, 0, Math.round(newDim), wantedSize, wantedSize, scaleMatrix, true);
        Bitmap finalThumb = thumbS.copy(Bitmap.Config.ARGB_8888, false);
        if (finalThumb.getConfig() != thumbS.getConfig()) {
            thumbS.recycle();
        }
        return new Pair<>(finalThumb, scaleBitmap);
    }

    /**
     * Apply the correct size and orientation of images on each device and set it
     *
     * @param imageSize int
     * @param bitmap    Bitmap
     * @param exif      ExifInterface
     * @param thmbView  ImageView
     * @return whether a thumbnail was set
     */
    public static boolean applyOrientedThumbnail(int imageSize, @NonNull Bitmap bitmap, @NonNull ExifInterface exif, @NonNull ImageView thmbView) {
        try {
            // A missing tag defaults to 1, normal orientation.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            // EXIF 6 and 8 are quarter turns (90° and 270° clockwise). 3 is 180°.
            boolean needRotate = (orientation == 8) || (orientation == ExifInterface.ORIENTATION_ROTATE_90);

            Pair<Bitmap, Bitmap> bitmapPair;
            Matrix scaleMatrix = new Matrix();

            if (needRotate) {

                // With a quarter turn, only a landscape source gets the rotation. A portrait or
                // square source is cropped with an identity matrix.
                float sideRatio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
                if (sideRatio < 1.0f) {
                    if (orientation == 6) {
                        scaleMatrix.setRotate(90);
                    } else {
                        scaleMatrix.setRotate(270);
                    }

                    bitmapPair = Graphics.createSquareThumbByHeight(imageSize, bitmap, scaleMatrix);
                } else {
                    bitmapPair = Graphics.createSquareThumbByWidth(imageSize, bitmap, scaleMatrix);
                }
            } else {
                if (orientation == 3) {
                    scaleMatrix.setRotate(180);
                }
                float sideRatio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
                if (sideRatio < 1.0f) {
                    bitmapPair = Graphics.createSquareThumbByHeight(imageSize, bitmap, scaleMatrix);
                } else {
                    bitmapPair = Graphics.createSquareThumbByWidth(imageSize, bitmap, scaleMatrix);
                }
            }
            // After a normal return, the input bitmap has been recycled and must not be used by
            // the caller.
            bitmapPair.second.recycle();
            bitmap.recycle();

            if (bitmapPair.first != null) {
                thmbView.setImageBitmap(bitmapPair.first);
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("error setting bitmap: ")
                    .append(e.getMessage());

            Logger.TDLogE(Graphics.class, logMessage.toString());
            return false;
        }
    }

    /**
     * return a compiled fragment shader
     *
     * @param shader String
     * @return int
     */
    public static int compileFragmentShader(String shader) {
        return compileShader(GLES20.GL_FRAGMENT_SHADER, shader, true);
    }

    /**
     * return a compiled vertex shader
     *
     * @param shader String
     * @return int
     */
    public static int compileVertexShader(String shader) {
        return compileShader(GLES20.GL_VERTEX_SHADER, shader, true);
    }

    /**
     * return the max texture size supported
     */
    public static int getMaxTextureSize() {
        // Needs a current GL context on this thread.
        int[] maxTextureSize = {0};
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        return maxTextureSize[0];
    }

    /**
     * return the power-of-two texture size for the wanted size, capped at the max texture size
     *
     * @param wantedSize float
     * @return result int
     */
    public static int getPOTTextureSize(float wantedSize) {
        return getPOTTextureSize(wantedSize, getMaxTextureSize());
    }

    /**
     * return the power-of-two texture size for the wanted size, capped at maxTextureSize
     *
     * @param wantedSize     float
     * @param maxTextureSize int
     * @return result int
     */
    public static int getPOTTextureSize(float wantedSize, int maxTextureSize) {
        int retSize;
        // Rounds up to a power of two between 256 and 8192, then applies the cap. Examples: 300
        // gives 512, 1024 gives 1024 (the comparisons are strict), 1500 gives 2048, and 5000 with
        // a max of 4096 gives 4096.
        if (wantedSize > 4096.0f) {
            retSize = 8192;
        } else if (wantedSize > 2048.0f) {
            retSize = 4096;
        } else if (wantedSize > 1024.0f) {
            retSize = 2048;
        } else if (wantedSize > 512.0f) {
            retSize = 1024;
        } else if (wantedSize > 256.0f) {
            retSize = 512;
        } else {
            retSize = 256;
        }
        return Math.min(retSize, maxTextureSize);
    }

    /**
     * link program
     *
     * @param vertexShader   int
     * @param fragmentShader int
     * @return program int
     */
    public static int linkProgram(int vertexShader, int fragmentShader) {
        // Returns the handle without checking link status.
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        return program;
    }

    /**
     * resizes an image to a new width. The height
     * will either expand or shrink based on the width proportional to the
     * original size
     *
     * @param toResize File
     * @param newWidth int
     * @return resizedBitmap Bitmap
     */
    public static Bitmap resizeImage(File toResize, int newWidth) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // Decodes at full size. outWidth and outHeight are filled by this decode. A failed
            // decode makes createScaledBitmap throw, and the method returns null.
            Bitmap bitmap = BitmapFactory.decodeFile(toResize.getAbsolutePath(), options);

            float origWidth = options.outWidth;
            float origHeight = options.outHeight;

            // A matching width returns the decoded bitmap itself. Otherwise it is recycled after
            // scaling.
            if (Math.round(origWidth) == newWidth) {
                return bitmap;
            } else {

                float ratio = origWidth / origHeight;

                // Example: 4000x3000 resized to width 800 gives a ratio of 1.333 and a height of
                // 600.
                float newHeight = newWidth / ratio;

                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, Math.round(newHeight), true);

                bitmap.recycle();

                return resizedBitmap;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
