/*
 * Streams a Photo as an OkHttp request body: the compressed input stream from ImageUploader is
 * copied into the sink in chunks, and the running byte total goes to the ProgressListener after
 * each chunk. Content type and length come from the Photo.
 */
package com.gardafen.members.sdk.data;

import android.content.Context;

import com.gardafen.members.sdk.utils.ImageUploader;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class ImageUploadRequestBody extends RequestBody {

    /**
     * Upper bound in bytes for each read, so the listener fires at most once per kilobyte copied.
     */
    private static final int BUFFER_SIZE = 1024;

    private Context context;
    private Photo photo;
    private final ProgressListener listener;

    public ImageUploadRequestBody(final Context context, final Photo photo, final ProgressListener listener) {
        this.context = context;
        this.photo = photo;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(photo.getContentType(context));
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        Source source = null;

        try {
            source = Okio.source(ImageUploader.getCompressedInputStreamFromPhoto(context, photo));

            long read;
            long uploaded = 0;

            // Each pass moves up to BUFFER_SIZE bytes into the sink's buffer and flushes them
            // before reporting; if every read fills 1024 bytes, a 2,500-byte stream reports 1024,
            // 2048, then 2500.
            while ((read = source.read(bufferedSink.buffer(), BUFFER_SIZE)) != -1) {
                uploaded += read;
                bufferedSink.flush();
                listener.transferred(uploaded);
            }
        } finally {
            // Runs whether copying finishes or throws, and errors from closing are swallowed.
            Util.closeQuietly(source);
        }
    }

    @Override
    public long contentLength() {
        return photo.fileSize;
    }

    public interface ProgressListener {
        void transferred(long num);
    }
}
