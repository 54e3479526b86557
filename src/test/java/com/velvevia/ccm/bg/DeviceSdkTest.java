package com.velvevia.ccm.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.belnovel.mobile.Session;
import com.belnovel.mobile.record.Diabetes;
import com.google.common.util.concurrent.Futures;
import com.velvevia.ccm.belnovel.BelnovelSDKManager;
import com.velvevia.ccm.repository.BGRepository;
import com.velvevia.ccm.viewmodel.BGVitalSnapViewModel;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.BelnovelRoutes;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The device SDK's upload queue. */
@RunWith(AppTestRunner.class)
public class DeviceSdkTest {
    /** The phone's network goes down or comes back, as Android tells the app's network callbacks. */
    private static void network(Network network, boolean online) {
        ShadowConnectivityManager radio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        radio.setNetworkCapabilities(network, capabilities);
        radio.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, online, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        for (ConnectivityManager.NetworkCallback callback : radio.getNetworkCallbacks()) {
            if (online) callback.onCapabilitiesChanged(network, capabilities); else callback.onLost(network);
        }
    }

    private static boolean queued(Diabetes reading) {
        return Session.getInstance().getQueuedRecords().stream().anyMatch(r -> r.getIdentifier().equals(reading.getIdentifier()));
    }

    /**
     * A glucose record submitted to the member's SDK session while the phone is offline is kept in the
     * queue, and its upload work runs once the network is back: the stand-in receives it and the queue empties.
     */
    @Test
    public void recordSubmittedOfflineIsUploadedWhenTheNetworkComesBack() throws Exception {
        AppHost.startProcess();
        Member member = AppHost.signIn("supplies@example.com");
        synchronized (BelnovelRoutes.records(member)) {
            BelnovelRoutes.records(member).clear();
        }
        Context app = RuntimeEnvironment.getApplication();
        BelnovelSDKManager sdk = new BelnovelSDKManager();
        assertTrue(sdk.initialize(app));
        // The member's device-SDK credential from the stand-in, and the session the photo path starts with it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new BGRepository().getBelnovelPartnerCredential(cont));
        new BGVitalSnapViewModel().initBelnovelSession(null);
        assertEquals(member.id, Session.getInstance().getUser().getBelnovelUserID());

        Network wifi = app.getSystemService(ConnectivityManager.class).getActiveNetwork();
        network(wifi, false);
        Diabetes reading = new Diabetes();
        reading.setBloodGlucose(new BigDecimal(131));
        Collection<?> listening = shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks();
        int before = listening.size();
        sdk.submitRecordToBelnovel(reading);
        // Its upload work is enqueued and listens for the network (Robolectric's radio tells a new listener nothing).
        assertTrue(AppHost.waitFor(() -> queued(reading) && listening.size() > before && Futures.getUnchecked(WorkManager
                .getInstance(app).getWorkInfosByTag("belnovel_upload")).stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED)));
        assertTrue(BelnovelRoutes.records(member).isEmpty());

        network(wifi, true);
        assertTrue(AppHost.waitFor(() -> !BelnovelRoutes.records(member).isEmpty() && !queued(reading)));
        // The server's classes live outside the sandbox: its record crosses as text.
        String uploaded = ((List<?>) BelnovelRoutes.records(member)).get(0).toString();
        assertTrue(uploaded, uploaded.contains("\"blood_glucose\":131"));
    }
}
