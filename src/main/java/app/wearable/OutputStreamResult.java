/*
 * Result object pairing a required Status with an optional OutputStream. Callers read the stream
 * and status, then call release, which closes the stream when one is present.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nullable;

public final class OutputStreamResult implements Channel.GetOutputStreamResult {
    public final OutputStream outputStream;
    public final Status status;

    public OutputStreamResult(Status status, @Nullable OutputStream outputStream) {
        // A null status fails here via Preconditions.checkNotNull, while a null stream is
        // accepted.
        this.status = Preconditions.checkNotNull(status);
        this.outputStream = outputStream;
    }

    @Override
    @Nullable
    public final OutputStream getOutputStream() {
        return this.outputStream;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        OutputStream stream = this.outputStream;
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
