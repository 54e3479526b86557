/*
 * Completes a Task from a zzff response: the response's zza field is converted by zzib.zza and,
 * together with zzb, handed to TaskUtil.setResultOrApiException, which sets either the task's
 * value or an ApiException.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.zza;
import com.google.android.gms.wearable.internal.zzff;
import com.google.android.gms.wearable.internal.zzhd;
import com.google.android.gms.wearable.internal.zzib;

public final class ChannelOpenCallback extends zza {
    public final TaskCompletionSource taskSource;

    /**
     * Only the completion source is kept; the response handler writes to it.
     */
    public ChannelOpenCallback(zzhd api, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzC(zzff response) {
        TaskUtil.setResultOrApiException(zzib.zza(response.zza), response.zzb, this.taskSource);
    }
}
