package com.velvevia.lvmobility;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Service;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.core.app.JobIntentService;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import com.google.gson.Gson;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.db.LVDatabase;
import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.db.entity.ProgramStatus;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.user.User;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What the Android host does when the app's process starts and activities are launched: Robolectric has created
 * App from the manifest; this starts the manifest's providers (androidx.startup's runs ChronicCareInitializer), then
 * keeps the app's task as Android would: each activity the app starts goes on top (CLEAR_TASK empties the task
 * first, CLEAR_TOP ends those above its kind), and an activity that finishes is destroyed and the one below it
 * resumes, with its result if it was started for one.
 */
public final class AppHost {
    private static final Deque<ActivityController<? extends Activity>> task = new ArrayDeque<>();
    private static boolean sandboxUsed;
    private static final List<LifecycleObserver> lastObservers = new ArrayList<>();
    /** The last intent the app sent outside itself (a browser page, the store), or null. */
    public static Intent outside;
    /** The last screen that finished and left the task in this process (one may close as soon as it shows), or null. */
    public static Activity closed;

    private AppHost() {
    }

    /** The process's screens end with it (AppTestRunner, after each test), so none follows a later test's singletons. */
    public static void endProcess() {
        while (!task.isEmpty()) end(task.pop());
        closed = null;
        // Windows of screens a test built outside the task (and their dialogs) go with the process too: a scrolling
        // list left on one would draw on the next test's main thread.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
        // What the process had posted to its main thread still runs (a LiveData whose post is lost never posts again).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the manifest's content providers, highest initOrder first, as Android does when the process starts. */
    public static void startProcess() throws Exception {
        endProcess();
        outside = null;
        // The process lifecycle is a singleton that outlives the last process here, with its observers (the last
        // App's and ChronicCare's) and its count of started and resumed activities (some built by tests outside this
        // task): a new process has only its own App's observer and counts no activity, in the background.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        for (LifecycleObserver observer : lastObservers) lifecycle.removeObserver(observer);
        for (String count : new String[] {"startedCounter", "resumedCounter"}) field(ProcessLifecycleOwner.class, count).setInt(owner, 0);
        for (String sent : new String[] {"pauseSent", "stopSent"}) field(ProcessLifecycleOwner.class, sent).setBoolean(owner, true);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        // Android installs its key store provider in every app process (stand-in: stubs/java/com/velvevia/stubdevice).
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new com.velvevia.stubdevice.AndroidKeyStoreProvider());
        }
        Application app = RuntimeEnvironment.getApplication();
        // Android names the app's main process after its package (WorkManager runs work only in that process).
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        // The device is online (Robolectric's network has no capabilities unless given).
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        // The phone has Bluetooth LE, with or without a meter near it (stubs/.../stubdevice/BlePeripheral).
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES);
        // Android creates a declared service when the app binds to it; Robolectric hands over no binder unless told.
        for (ServiceInfo service : info.services) {
            Intent bind = new Intent().setClassName(app, service.name);
            IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), bind)
                    .create().get().onBind(bind);
            if (binder != null) shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
        }
        // A phone is used by touch: its windows are in touch mode. (Robolectric's start in key mode, where a focused
        // card that the home feed removes hands the focus to the first focusable card and the feed scrolls to it.)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The device's web browser, an app outside this one that opens http links.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // androidx.startup's AppInitializer is a static singleton that keeps the first process's context and the
        // components it has run: a new process has a new one, whose provider runs the initializers for this App.
        field(AppInitializer.class, "sInstance").set(null, null);
        // Nor has it the virtual-care SDK's singletons: they start empty.
        com.gardafen.members.sdk.Gardafen.instance = null;
        com.gardafen.members.sdk.api.GardafenAPI.instance = null;
        com.gardafen.members.sdk.api.GardafenAPI.tasBaseUrl = null;
        com.gardafen.members.sdk.ApiInstance.gardafenAPI = null;
        com.gardafen.members.sdk.ApiInstance.currentUser = null;
        com.gardafen.members.sdk.ApiInstance.activityHelper = null;
        com.gardafen.members.sdk.MainActivity.mainActivity = null;
        field(com.velvevia.tdoc.sdk.GardafenSDKModule.class, "gardafenSDK").set(null, null);
        // Nor the last process's meter-pairing link (it holds that screen's listeners).
        field(com.velvevia.ccm.deviceflex.ble.BluetoothRepository.class, "startBle").set(null, null);
        ProviderInfo[] providers = info.providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        // Robolectric keeps the app's singletons between tests (repositories' lazy preferences, with the CDN's ETag);
        // a new process holds no user data.
        lastObservers.clear();
        for (Object entry : (Iterable<?>) field(LifecycleRegistry.class, "observerMap").get(lifecycle)) {
            lastObservers.add((LifecycleObserver) ((Map.Entry<?, ?>) entry).getKey());
        }
        if (sandboxUsed) {
            com.velvevia.ccm.user.User.INSTANCE.clearUserData();
            // It empties the database on the app's database threads: the new process starts once they are done.
            ThreadPoolExecutor db = (ThreadPoolExecutor) com.velvevia.ccm.db.LVDataRepository.getInstance().executor;
            long queued = db.getTaskCount();
            if (!waitFor(() -> db.getCompletedTaskCount() >= queued)) throw new AssertionError("the database clear did not end");
            com.velvevia.ccm.repository.HFRepository.INSTANCE.getSharedPref().edit().clear().commit();
            com.velvevia.ccm.repository.ActionPlanRepository.INSTANCE.getSharedPref().edit().clear().commit();
            com.velvevia.ccm.repository.ActionPlanRepository.INSTANCE.getSuggestedActivityFlow().setValue(null);
        }
        // Nor has it seen a tap (Robolectric restarts the clock), nor JobIntentService enqueuers of the last scheduler.
        com.velvevia.ccm.core.Runtime.LAST_CLICK_TIME_WITH_VIEW = new kotlin.Pair<>(0L, 0);
        ((Map<?, ?>) field(JobIntentService.class, "sClassWorkEnqueuer").get(null)).clear();
        sandboxUsed = true;
    }

    /** The process ends and starts again on the same device (a cold start): what the app stored stays. */
    public static void restartProcess() throws Exception {
        sandboxUsed = false;
        startProcess();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Signs the member in with the stand-in server's own sign-in answer, which crosses as text (the server's classes
     * live outside the sandbox), and stores the member's active programs, as a sign-in and program sync leave them.
     */
    public static Member signIn(String email, ProgramName... active) throws Exception {
        Member member = Members.get().byEmail(email);
        Object reply = Members.class.getMethod("signIn", Member.class).invoke(Members.get(), member);
        User.INSTANCE.saveUserLogin(email, new Gson().fromJson(reply.toString(), User.AuthJSONResponse.class));
        List<Program> programs = new ArrayList<>();
        for (ProgramName name : active) programs.add(new Program(name, ProgramStatus.ACTIVE));
        if (!programs.isEmpty()) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> LVDatabase.getInstance().programDao().insertAll(programs, cont));
        }
        return member;
    }

    /** A new process from the launcher, where the member signs in on the login screen and reaches the home screen (under
     *  any onboarding that it opens). */
    public static Member signInOnLoginScreen(String email, String password) throws Exception {
        startProcess();
        Activity login = launch(launcherIntent());
        ((TextView) login.findViewById(com.velvevia.ccm.R.id.login_email)).setText(email);
        ((TextView) login.findViewById(com.velvevia.ccm.R.id.login_password)).setText(password);
        login.findViewById(com.velvevia.ccm.R.id.login_done).performClick();
        if (!waitFor(() -> !(top() instanceof com.velvevia.ccm.login.LoginActivity)
                && screens().stream().anyMatch(MainActivity.class::isInstance))) {
            throw new AssertionError("no home screen after signing in as " + email);
        }
        return Members.get().byEmail(email);
    }

    /** The texts a user reads in the view (visible text views) once the next frame is drawn. */
    public static List<String> texts(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /** The texts a user reads on the activity's screen. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** What a browser does with a page's form (the member's answers): posts it; returns where the page redirects. */
    public static String postForm(String url, String form) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (java.io.OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (post.getResponseCode() != 302) throw new AssertionError(post.getResponseCode() + " from " + url);
        return post.getHeaderField("Location");
    }

    /** Runs the work on another thread, as the app does, while the main looper serves what it posts there. */
    public static <T> T offMainThread(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        if (!waitFor(task::isDone)) throw new AssertionError("the work did not end");
        return task.get();
    }

    /** Waits while the device's clock (the main looper's, a radio's and a timer's time) goes on, 100 ms a step. */
    public static boolean radioWaitFor(BooleanSupplier condition) throws Exception {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Starts the activity that the intent resolves to, then follows the app's task; returns the activity on top. */
    public static Activity launch(Intent intent) throws Exception {
        start(intent);
        settle();
        return top();
    }

    /** The activity on top of the app's task (the one shown). */
    public static Activity top() {
        return task.isEmpty() ? null : task.peek().get();
    }

    /** The activities in the app's task, top first. */
    public static List<Activity> screens() {
        List<Activity> screens = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : task) screens.add(screen.get());
        return screens;
    }

    /**
     * Follows the app's task and runs the main looper until the condition holds (the app's network calls run on other
     * threads and post back), for at most 15 seconds; returns whether it held.
     */
    public static boolean waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** Waits until an activity of the type is on top and returns it (null if none came). */
    public static <T extends Activity> T await(Class<T> type) throws Exception {
        return waitFor(() -> type.isInstance(top())) ? type.cast(top()) : null;
    }

    /** Starts the activities the app has asked for, in that order, and removes the finished ones, until nothing changes. */
    private static void settle() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Deque<Intent> asked = new ArrayDeque<>();
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) asked.push(next);
            if (!asked.isEmpty()) {
                for (Intent next : asked) start(next);
            } else if (!task.isEmpty() && top().isFinishing()) {
                finishTop();
            } else {
                return;
            }
        }
    }

    private static void start(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        // An intent for another app (a browser, the store) leaves the app's last screen showing.
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            System.out.println("Started outside the app: " + intent);
            outside = intent;
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // An activity declared singleTop, singleTask or singleInstance (or started with SINGLE_TOP) that is on top
        // gets the intent (onNewIntent) instead of a second instance going on top of it.
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        boolean single = info != null && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!task.isEmpty()) end(task.pop());
        } else if (single && type.isInstance(top()) && !top().isFinishing()) {
            task.peek().newIntent(intent);
            return;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && screens().stream().anyMatch(a -> type.isInstance(a) && !a.isFinishing())) {
            // The ones above its kind end; a single one gets the intent, another ends too.
            while (!type.isInstance(top()) || top().isFinishing()) end(task.pop());
            if (single) {
                task.peek().restart().newIntent(intent).resume();
                return;
            }
            end(task.pop());
        } else if (!task.isEmpty()) {
            task.peek().pause().stop();
        }
        task.push(Robolectric.buildActivity(type, intent).setup());
    }

    private static void finishTop() {
        ActivityController<? extends Activity> done = task.pop();
        closed = done.get();
        ShadowActivity shadow = shadowOf(done.get());
        end(done);
        if (task.isEmpty()) return;
        Activity below = task.peek().get();
        // Delivered to the one below when it started the finished one for a result (-1: not for a result).
        ShadowActivity.IntentForResult request = null;
        for (ShadowActivity.IntentForResult r; (r = shadowOf(below).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0 && done.get().getComponentName().equals(r.intent.getComponent())) request = r;
        }
        if (request != null) shadowOf(below).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        task.peek().restart().resume();
    }

    /** The user leaves the app (the home button): the screen shown stops; the process lifecycle reports it 700 ms on. */
    public static void leave() {
        task.peek().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The user comes back to the app: the screen shown starts again. */
    public static void comeBack() throws Exception {
        task.peek().restart().resume();
        settle();
    }

    /** Takes the activity down to destroyed from the state it is in (Android pauses no stopped activity again). */
    private static void end(ActivityController<? extends Activity> done) {
        Lifecycle.State state = ((LifecycleOwner) done.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) done.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) done.stop();
        if (state.isAtLeast(Lifecycle.State.CREATED)) done.destroy();
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }
}
