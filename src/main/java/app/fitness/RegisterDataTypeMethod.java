/*
 * Sends one stored DataType to the zzcb service reached through the zzam client, packed in a zzbn
 * whose DataSource slot is null, with a zzen bound to this call as the zzcq reply callback.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzbn;
import com.google.android.gms.internal.fitness.zzam;
import com.google.android.gms.internal.fitness.zzcb;
import com.google.android.gms.internal.fitness.zzcq;
import com.google.android.gms.internal.fitness.zzdt;
import com.google.android.gms.internal.fitness.zzen;

public final class RegisterDataTypeMethod extends RecordingResultMethod {
    public final DataType dataType;

    /**
     * Mirrors RegisterDataSourceMethod, which fills the source slot and leaves the type null
     * instead.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcb) ((zzam) anyClient).getService()).zza(new zzbn(this.dataType, (DataSource) null, (zzcq) new zzen(this)));
    }

    public RegisterDataTypeMethod(zzdt owner, GoogleApiClient googleApiClient, DataType dataType) {
        super(googleApiClient);
        this.dataType = dataType;
    }
}
