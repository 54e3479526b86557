/*
 * Carries a picture's metadata for upload together with an optional in-memory JPEG copy of a
 * Bitmap. The file type is resolved from an explicit fileExtension, else from the uri's filename,
 * else a default, and getContentType turns that type into a MIME string.
 */
package com.gardafen.members.sdk.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.api.ResponseFile;
import com.gardafen.members.sdk.utils.PhotoHandler;

import java.io.ByteArrayOutputStream;

public final class Photo {
    public String pathTo;
    public String title;
    public String url;
    public String uuid;
    public String type;
    public ResponseFile.Extensions fileExtension; // What type of file it is - jpg,jpeg,png
    public Uri uri;
    /**
     * ImageUploadRequestBody reports this as the request's content length.
     */
    public long fileSize = 0;
    public String uploadFilename = "";
    public String base64;
    public int base64hashCode;

    /**
     * JPEG bytes written by setImage; getImage decodes a new Bitmap from them on each call.
     */
    private byte[] image;

    public Photo(String pathTo, String title, String uuid) {
        this.pathTo = pathTo;
        this.title = title;
        this.uuid = uuid;
    }

    /**
     * Linear, case-sensitive match against each extension's getExt; a null or unknown string falls
     * back to JPG.
     */
    public static ResponseFile.Extensions getExtensionFromString(String extString) {
        for (ResponseFile.Extensions extension : ResponseFile.Extensions.values()) {
            if (extension.getExt().equals(extString)) {
                return extension;
            }
        }

        // Default
        return ResponseFile.Extensions.JPG;
    }

    /**
     * Compress image to JPEG bytes
     */
    @Nullable
    public byte[] compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encodes as JPEG at maximum quality, whatever the bitmap's source format was.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Decompress image
     */
    @Nullable
    public Bitmap decompressImage(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Get the contentType of this uri
     * PNG's are reported as JPG
     * @return contentType
     */
    public String getContentType(Context context) {
        ResponseFile.Extensions fileExt = getFileExtension(context);

        if (fileExt.equals(ResponseFile.Extensions.PNG)) {
            fileExt = ResponseFile.Extensions.JPG;
        }

        return fileExt.getContentType();
    }

    /**
     * Get the file extension of this uri
     * @return fileExtension
     */
    public ResponseFile.Extensions getFileExtension(Context context) {
        // An explicit fileExtension wins over anything derived from uri.
        if (fileExtension != null) {
            return fileExtension;
        }

        if (uri != null) {
            final String filename = PhotoHandler.getFileNameFromUri(context, uri);
            // Takes the text after the last dot, so "scan.final.png" yields "png"; a name without
            // a dot yields the whole name, which usually falls back to JPG.
            final String fileExtString = filename.substring(filename.lastIndexOf(".") + 1);
            return getExtensionFromString(fileExtString);
        }

        // With neither fileExtension nor uri the result is JPEG, whereas an unmatched uri suffix
        // gives JPG.
        return ResponseFile.Extensions.JPEG;
    }

    /**
     * Get the filename without the extension
     * @return name
     */
    public String getFileNameWithoutExtension() {
        if (!TextUtils.isEmpty(uploadFilename)) {
            final int extensionPos = uploadFilename.lastIndexOf(".");
            // Requiring a position above 0 keeps dotfiles whole: "photo.jpg" gives "photo", but
            // ".jpg" is returned unchanged.
            if (extensionPos > 0) {
                return uploadFilename.substring(0, extensionPos);
            } else {
                return uploadFilename;
            }
        }

        // Reached when uploadFilename is null or empty.
        return null;
    }

    /**
     * Get the bitmap from image
     */
    @Nullable
    public Bitmap getImage() {
        return decompressImage(image);
    }

    /**
     * Compress the bitmap into JPEG bytes
     */
    public void setImage(Bitmap bitmap) {
        image = compressImage(bitmap);
    }
}
