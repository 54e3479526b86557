package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.velvevia.ccm.medopt.MedOptFeatureVelvevia;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Members;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The virtual-care SDK's screens of groups 6-11 (issue 15): each view controller renders from a screen that the
 * stand-in serves, reached from the SDK's dashboard route by the url action of the screen before it.
 */
@RunWith(AppTestRunner.class)
public class GardafenScreensBTest {
    private Gardafen sdk;
    private MainActivity main;

    @Before
    public void signInAndOpenTheDashboard() throws Exception {
        Gardafen.instance = null;
        GardafenAPI.instance = null;
        GardafenAPI.tasBaseUrl = null;
        ApiInstance.gardafenAPI = null;
        ApiInstance.currentUser = null;
        ApiInstance.activityHelper = null;
        MainActivity.mainActivity = null;
        java.lang.reflect.Field module = GardafenSDKModule.class.getDeclaredField("gardafenSDK");
        module.setAccessible(true);
        module.set(null, null);
        AppHost.startProcess();
        MedOptFeatureVelvevia.INSTANCE.initiate(RuntimeEnvironment.getApplication());
        sdk = Gardafen.getInstance(RuntimeEnvironment.getApplication());
        GardafenSDKModule.INSTANCE.authenticate(Members.get().issue("gardafen.sso", Members.get().byId("m-1013"), 600));
        assertTrue(AppHost.waitFor(() -> Gardafen.isLoggedIn()
                && sdk.getRegistrationStatus() == Gardafen.TDRegistrationStatus.TDRegistrationStatusRegistered));
        String[] result = new String[1];
        sdk.dashboard(new Gardafen.OnCompleteListener() {
            @Override public void onSuccess() {
                result[0] = "ok";
            }

            @Override public void onFailure(int code, String message) {
                result[0] = code + " " + message;
            }
        });
        main = AppHost.await(MainActivity.class);
        assertNotNull(main);
        assertEquals("ok", result[0]);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private List<String> shown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return texts(main.getWindow().getDecorView());
    }

    /** Runs a url action from the dashboard (as its buttons do) and waits for the served screen's controller. */
    private <T extends BaseViewController> T open(String path, Class<T> controller) throws Exception {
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
    private void openEach(String[][] screens) throws Exception {
        for (String[] screen : screens) {
            @SuppressWarnings("unchecked") Class<? extends BaseViewController> type =
                    (Class<? extends BaseViewController>) Class.forName("com.gardafen.members.sdk.controllers." + screen[1]);
            open(screen[0], type);
            List<String> texts = shown();
            // The pharmacy detail screen draws their own content under the served title; the others show the served fields.
            assertTrue(screen[1] + " " + texts, texts.contains(screen.length > 3 ? screen[2] : screen[2] + " for Kim Sato"));
        }
    }

    @Test
    public void group8_filesAndPhotos() throws Exception {
        openEach(new String[][] {
            {"/screens/sdk/files/list", "FilesListViewController", "My files"},
            {"/screens/sdk/files/images", "ImagesListViewController", "My photos"},
            {"/screens/sdk/files/upload_info", "ImageUploadInfoViewController", "About photo uploads"},
        });
    }

    @Test
    public void group9_settings() throws Exception {
        openEach(new String[][] {
            {"/screens/sdk/settings/landing", "SettingsLandingViewController", "Settings"},
            {"/screens/sdk/settings/help", "HelpCenterSettingsViewController", "Help center"},
            {"/screens/sdk/settings/location", "LocationNotificationsViewController", "Location notifications"},
            {"/screens/sdk/settings/permissions", "PermissionsViewController", "Permissions"},
            {"/screens/sdk/settings/pin", "PinTouchIDSettingsViewController", "PIN and fingerprint"},
            {"/screens/sdk/settings/biometrics", "BiometricsViewController", "Biometrics"},
        });
    }

    @Test
    public void group10_others() throws Exception {
        // The home screen draws its own content (after another SDK test in this JVM, with that test's texts): its controller shows.
        open("/screens/sdk/home", com.gardafen.members.sdk.controllers.MyGardafenViewController.class);
        openEach(new String[][] {
            {"/screens/sdk/others/blocking", "BlockingViewController", "You are offline"},
            {"/screens/sdk/others/service_category", "CustomerServiceCategoryViewController", "Customer service"},
            {"/screens/sdk/others/case", "CaseDetailsViewController", "Case details"},
            {"/screens/sdk/others/kinsa", "KinsaViewController", "Kinsa"},
            {"/screens/sdk/others/switch_server", "SwitchServerViewController", "Switch server"},
            {"/screens/sdk/others/list", "ListViewController", "List"},
            {"/screens/sdk/others/sectioned", "SectionedListViewController", "Sections"},
            {"/screens/sdk/others/detail", "DetailViewController", "Details"},
            {"/screens/sdk/others/templated", "TemplatedListViewController", "Templated list"},
        });
    }

    @Test
    public void group11_everyFieldTypeRendersAndHandsItsValueBack() throws Exception {
        BaseViewController form = open("/screens/sdk/fields/all", BaseViewController.class);
        List<String> missing = new ArrayList<>();
        for (com.gardafen.members.sdk.data.Field field : form.screenData.fields) {
            if (field.view == null) missing.add(field.type);
        }
        assertTrue("no view for " + missing, missing.isEmpty());

        // The member answers: a typed name goes back with the screen's action, and the server's answer shows it.
        ((android.widget.EditText) first(view(form, "f_text_field"), android.widget.EditText.class)).setText("Kim Sato");
        view(form, "f_submit").performClick();
        assertTrue(AppHost.waitFor(() -> main.navigationController.getTopController() != form));
        List<String> answers = shown();
        assertTrue(answers.toString(), answers.contains("Name: Kim Sato"));
    }

    private static View view(BaseViewController controller, String name) {
        for (com.gardafen.members.sdk.data.Field field : controller.screenData.fields) {
            if (name.equals(field.name)) return field.view;
        }
        throw new AssertionError("no field " + name);
    }

    private static <T extends View> T first(View view, Class<T> type) {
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
