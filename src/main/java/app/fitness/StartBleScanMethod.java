/*
 * Sends a BLE scan start request through the zzbt service of the zzp client, using the data types
 * and timeout taken from the stored StartBleScanRequest.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.request.zzae;
import com.google.android.gms.internal.fitness.zzbt;
import com.google.android.gms.internal.fitness.zzct;
import com.google.android.gms.internal.fitness.zzen;
import com.google.android.gms.internal.fitness.zzp;

public final class StartBleScanMethod extends SensorScanMethod {
    public final StartBleScanRequest request;
    public final zzae scanCallback;

    /**
     * The request is rebuilt rather than sent as stored, so it carries the stored zzae scan
     * callback and a zzen bound to this call while keeping the original data types and timeout.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbt) ((zzp) anyClient).getService()).zza(new StartBleScanRequest(this.request.getDataTypes(), this.scanCallback, this.request.getTimeoutSecs(), new zzen(this)));
    }

    public StartBleScanMethod(zzct owner, GoogleApiClient googleApiClient, StartBleScanRequest request, zzae scanCallback) {
        super(googleApiClient);
        this.request = request;
        this.scanCallback = scanCallback;
    }
}
