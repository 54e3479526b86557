/*
 * Gathers a data read delivered as several batch replies into one DataReadResult: the first batch
 * becomes the merged result, later ones are merged into it with zzb, and the holder receives it
 * once the batch count reaches zzaa on the merged result.
 */
package app.fitness;

import android.util.Log;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.fitness.zzbi;

public final class DataReadBatchCallback extends zzbi {
    public int batchCount = 0;
    public DataReadResult mergedResult = null;
    public final BaseImplementation.ResultHolder<DataReadResult> resultHolder;

    public DataReadBatchCallback(BaseImplementation.ResultHolder<DataReadResult> resultHolder2) {
        this.resultHolder = resultHolder2;
    }

    @Override
    public final void zza(DataReadResult dataReadResult) {
        // Locking on this keeps the counter and merged result consistent if replies arrive on
        // different threads.
        synchronized (this) {
            if (Log.isLoggable("Fitness", 2)) {
                int i = this.batchCount;
                StringBuilder sb = new StringBuilder(33);
                sb.append("Received batch result ");
                sb.append(i);
                Log.v("Fitness", sb.toString());
            }
            if (this.mergedResult == null) {
                this.mergedResult = dataReadResult;
            } else {
                this.mergedResult.zzb(dataReadResult);
            }
            this.batchCount++;
            // Example: if zzaa returns 3, calls one and two only merge and count, and the third
            // sets the result on the holder.
            if (this.batchCount == this.mergedResult.zzaa()) {
                this.resultHolder.setResult(this.mergedResult);
            }
        }
    }

    // The second argument only selects this overload; it is not used.
    public DataReadBatchCallback(BaseImplementation.ResultHolder holder, DataReadBatchAccess access) {
        this(holder);
    }
}
