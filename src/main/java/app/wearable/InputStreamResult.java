/*
 * Result object pairing a required Status with an optional InputStream. Callers read the stream
 * and status, then call release, which closes the stream when one is present.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

public final class InputStreamResult implements Channel.GetInputStreamResult {
    public final InputStream inputStream;
    public final Status status;

    public InputStreamResult(Status status, @Nullable InputStream inputStream) {
        // A null status fails here via Preconditions.checkNotNull, while a null stream is
        // accepted.
        this.status = Preconditions.checkNotNull(status);
        this.inputStream = inputStream;
    }

    @Override
    @Nullable
    public final InputStream getInputStream() {
        return this.inputStream;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        InputStream stream = this.inputStream;
        if (stream != null) {
            // Any IOException from close is swallowed, so release never throws; a null stream
            // makes release a no-op.
            try {
                stream.close();
            } catch (IOException unused) {
            }
        }
    }
}
