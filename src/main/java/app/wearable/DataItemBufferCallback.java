/*
 * Wraps the DataHolder delivered to zzi in a DataItemBuffer and passes that buffer to zzO as the
 * result. No separate status mapping is done here.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataItemBuffer;

public final class DataItemBufferCallback extends ResultCallback {
    public DataItemBufferCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzi(DataHolder dataHolder) {
        zzO(new DataItemBuffer(dataHolder));
    }
}
