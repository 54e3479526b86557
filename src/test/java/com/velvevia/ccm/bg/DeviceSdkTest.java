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
import androidx.work.impl.WorkManagerImpl;
import com.belnovel.mobile.Session;
import com.belnovel.mobile.record.Diabetes;
import com.velvevia.ccm.belnovel.BelnovelSDKManager;
import com.velvevia.ccm.repository.BGRepository;
import com.velvevia.ccm.viewmodel.BGVitalSnapViewModel;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.BelnovelRoutes;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Issue 9, job 9: the device SDK's upload queue. */
@RunWith(AppTestRunner.class)
public class DeviceSdkTest {
    /** The network each ConnectivityManager had active when the phone went offline. */
    private static final Map<ConnectivityManager, Network> networks = new HashMap<>();

    /**
     * The phone's network goes down or comes back, as Android tells the process's ConnectivityManagers and their
     * network callbacks. WorkManager is a process-wide singleton that outlives a test's process here: its network
     * tracker keeps the ConnectivityManager and callback it took in the first test of this JVM.
     */
    private static void network(WorkManager work, boolean online) throws Exception {
        Object tracker = ((WorkManagerImpl) work).getTrackers().getNetworkStateTracker();
        Field managerField = tracker.getClass().getDeclaredField("connectivityManager");
        Field callbackField = tracker.getClass().getDeclaredField("networkCallback");
        managerField.setAccessible(true);
        callbackField.setAccessible(true);
        Set<ConnectivityManager.NetworkCallback> callbacks = new LinkedHashSet<>();
        callbacks.add((ConnectivityManager.NetworkCallback) callbackField.get(tracker));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        for (ConnectivityManager connectivity : List.of(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class),
                (ConnectivityManager) managerField.get(tracker))) {
            ShadowConnectivityManager radio = shadowOf(connectivity);
            Network network = networks.computeIfAbsent(connectivity, ConnectivityManager::getActiveNetwork);
            radio.setNetworkCapabilities(network, capabilities);
            radio.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, online, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
            callbacks.addAll(radio.getNetworkCallbacks());
        }
        Network network = networks.values().iterator().next();
        for (ConnectivityManager.NetworkCallback callback : callbacks) {
            if (online) {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
            } else {
                callback.onLost(network);
            }
        }
    }

    /** The SDK's upload work. */
    private static List<WorkInfo> uploads(WorkManager work) {
        try {
            return work.getWorkInfosByTag("belnovel_upload").get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean queued(Diabetes reading) {
        return Session.getInstance().getQueuedRecords().stream().anyMatch(r -> r.getIdentifier().equals(reading.getIdentifier()));
    }

    /**
     * Job 9: a glucose record submitted to the member's SDK session while the phone is offline is kept in the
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

        WorkManager work = WorkManager.getInstance(app);
        network(work, false);
        List<WorkInfo> earlier = uploads(work);
        Diabetes reading = new Diabetes();
        reading.setBloodGlucose(new BigDecimal(131));
        sdk.submitRecordToBelnovel(reading);
        assertTrue(AppHost.waitFor(() -> uploads(work).size() > earlier.size()));
        UUID upload = uploads(work).stream()
                .filter(info -> earlier.stream().noneMatch(e -> e.getId().equals(info.getId()))).findFirst().get().getId();
        Thread.sleep(500);
        assertEquals(WorkInfo.State.ENQUEUED, uploads(work).stream().filter(info -> info.getId().equals(upload)).findFirst().get().getState());
        assertTrue(queued(reading));
        assertTrue(BelnovelRoutes.records(member).isEmpty());

        network(work, true);
        assertTrue(AppHost.waitFor(() -> !BelnovelRoutes.records(member).isEmpty() && !queued(reading)));
        // The server's classes live outside the sandbox: its record crosses as text.
        String uploaded = ((List<?>) BelnovelRoutes.records(member)).get(0).toString();
        assertTrue(uploaded, uploaded.contains("\"blood_glucose\":131"));
        assertTrue(AppHost.waitFor(() -> uploads(work).stream().filter(info -> info.getId().equals(upload)).findFirst().get().getState() == WorkInfo.State.SUCCEEDED));
    }
}
