/*
 * Sends one stored DataSource to the zzcb service reached through the zzam client, packed in a
 * zzbn together with a zzen bound to this call, which serves as the zzcq reply callback.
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

public final class RegisterDataSourceMethod extends RecordingResultMethod {
    public final DataSource dataSource;

    /**
     * The type slot of the zzbn is null and the source slot is filled, the reverse of the zzbn
     * that RegisterDataTypeMethod sends.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcb) ((zzam) anyClient).getService()).zza(new zzbn((DataType) null, this.dataSource, (zzcq) new zzen(this)));
    }

    public RegisterDataSourceMethod(zzdt owner, GoogleApiClient googleApiClient, DataSource dataSource) {
        super(googleApiClient);
        this.dataSource = dataSource;
    }
}
