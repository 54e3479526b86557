/*
 * Receives a DataTypeResult through the zzbo callback and hands it unchanged to a ResultHolder.
 */
package app.fitness;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.internal.fitness.zzbo;

public final class DataTypeResultCallback extends zzbo {
    public final BaseImplementation.ResultHolder<DataTypeResult> holder;

    public DataTypeResultCallback(BaseImplementation.ResultHolder<DataTypeResult> holder) {
        this.holder = holder;
    }

    /**
     * Does the same as the one-argument constructor; the marker only picks this overload, and the
     * raw holder is accepted unchecked.
     */
    public DataTypeResultCallback(BaseImplementation.ResultHolder holder, DataTypeCallbackMarker marker) {
        this(holder);
    }

    @Override
    public final void zza(DataTypeResult dataTypeResult) {
        this.holder.setResult(dataTypeResult);
    }
}
