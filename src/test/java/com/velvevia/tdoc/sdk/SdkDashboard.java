package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.velvevia.ccm.medopt.MedOptFeatureVelvevia;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.stubserver.Members;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** The SDK's dashboard for a member signed in on the stand-in, and its served screens (GardafenScreensB-DTest). */
final class SdkDashboard {
    private SdkDashboard() {
    }

    /** A new process: the SDK's singletons start empty; the member signs in and the dashboard route opens. */
    static MainActivity open(String memberId) throws Exception {
        AppHost.startProcess();
        MedOptFeatureVelvevia.INSTANCE.initiate(RuntimeEnvironment.getApplication());
        Gardafen sdk = Gardafen.getInstance(RuntimeEnvironment.getApplication());
        GardafenSDKModule.INSTANCE.authenticate(loginToken(memberId));
        assertTrue(AppHost.waitFor(() -> Gardafen.isLoggedIn()
                && sdk.getRegistrationStatus() == Gardafen.TDRegistrationStatus.TDRegistrationStatusRegistered));
        String[] result = new String[1];
        sdk.dashboard(into(result));
        MainActivity main = AppHost.await(MainActivity.class);
        assertNotNull(main);
        assertEquals("ok", result[0]);
        return main;
    }

    /** A login token for the member, as the stand-in issues it for the SDK (gardafen.sso). */
    static String loginToken(String memberId) {
        return Members.get().issue("gardafen.sso", Members.get().byId(memberId), 600);
    }

    /** A listener that puts "ok" or the failure's code and message in the box. */
    static Gardafen.OnCompleteListener into(String[] box) {
        return new Gardafen.OnCompleteListener() {
            @Override public void onSuccess() {
                box[0] = "ok";
            }

            @Override public void onFailure(int code, String message) {
                box[0] = code + " " + message;
            }
        };
    }

    static List<String> shown(android.app.Activity shown) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return AppHost.texts(shown);
    }

    /** Runs a url action from the dashboard (as its buttons do) and waits for the served screen's controller. */
    static <T extends BaseViewController> T open(MainActivity main, String path, Class<T> controller) throws Exception {
        assertTrue(AppHost.waitFor(() -> main.navigationController.getTopController() != null));
        while (main.navigationController.getScreensCount() > 1) main.navigationController.popScreen(false, false, null);
        BaseViewController home = main.navigationController.getTopController();
        Action action = new Action();
        action.type = "url";
        action.value = path;
        home.handleAction(action, null);
        assertTrue(path, AppHost.waitFor(() -> main.navigationController.getTopController() != home
                && controller.isInstance(main.navigationController.getTopController())));
        return controller.cast(main.navigationController.getTopController());
    }

    /** Opens each screen and checks that its controller shows it, filled in for the member. */
    static void openEach(MainActivity main, String[][] screens, String member) throws Exception {
        for (String[] screen : screens) {
            @SuppressWarnings("unchecked") Class<? extends BaseViewController> type =
                    (Class<? extends BaseViewController>) Class.forName("com.gardafen.members.sdk.controllers." + screen[1]);
            open(main, screen[0], type);
            List<String> texts = shown(main);
            assertTrue(screen[1] + " " + texts, texts.contains(screen[2] + " for " + member));
            // A list or detail also shows the doctors or pharmacies it was served with.
            if (screen.length > 3) assertTrue(screen[1] + " " + texts, texts.contains(screen[3]));
        }
    }

    /** The screen shown: the top of the modal's stack while a modal is up. */
    static BaseViewController top(MainActivity main) {
        BaseViewController modal = main.navigationController.presentedViewController;
        return (modal != null ? modal.navigationController : main.navigationController).getTopController();
    }

    /** Taps what shows the title (a served button, a list's row or footer) on the screen shown, once it takes taps. */
    static void tap(MainActivity main, String title) throws Exception {
        View[] button = new View[1];
        assertTrue(title + " in " + shown(main), AppHost.waitFor(() -> (button[0] = tappable(top(main).rootView, title)) != null
                && com.gardafen.members.sdk.ApiInstance.userInteractionEnabled));
        button[0].performClick();
    }

    static View tappable(View view, String title) {
        if (view.getVisibility() != View.VISIBLE) return null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return view.hasOnClickListeners() && AppHost.texts(view).contains(title) ? view : null;
    }

    /** The view the controller built for the named field of its screen. */
    static View field(BaseViewController controller, String name) {
        for (com.gardafen.members.sdk.data.Field field : controller.screenData.fields) {
            if (name.equals(field.name)) return field.view;
        }
        throw new AssertionError("no field " + name);
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
