package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertTrue;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The virtual-care SDK's screens of groups 6-11 (issue 15): each view controller renders from a screen that the
 * stand-in serves, reached from the SDK's dashboard route by the url action of the screen before it.
 */
@RunWith(AppTestRunner.class)
public class GardafenScreensBTest {
    private MainActivity main;

    @Before
    public void signInAndOpenTheDashboard() throws Exception {
        main = SdkDashboard.open("m-1013");
    }

    @Test
    public void group8_filesAndPhotos() throws Exception {
        SdkDashboard.openEach(main, new String[][] {
            {"/screens/sdk/files/list", "FilesListViewController", "My files"},
            {"/screens/sdk/files/images", "ImagesListViewController", "My photos"},
            {"/screens/sdk/files/upload_info", "ImageUploadInfoViewController", "About photo uploads"},
        }, "Kim Sato");
    }

    @Test
    public void group9_settings() throws Exception {
        SdkDashboard.openEach(main, new String[][] {
            {"/screens/sdk/settings/landing", "SettingsLandingViewController", "Settings"},
            {"/screens/sdk/settings/help", "HelpCenterSettingsViewController", "Help center"},
            {"/screens/sdk/settings/location", "LocationNotificationsViewController", "Location notifications"},
            {"/screens/sdk/settings/permissions", "PermissionsViewController", "Permissions"},
            {"/screens/sdk/settings/pin", "PinTouchIDSettingsViewController", "PIN and fingerprint"},
            {"/screens/sdk/settings/biometrics", "BiometricsViewController", "Biometrics"},
        }, "Kim Sato");
    }

    @Test
    public void group10_others() throws Exception {
        // The home screen draws its own content (after another SDK test in this JVM, with that test's texts): its controller shows.
        SdkDashboard.open(main, "/screens/sdk/home", com.gardafen.members.sdk.controllers.MyGardafenViewController.class);
        SdkDashboard.openEach(main, new String[][] {
            {"/screens/sdk/others/blocking", "BlockingViewController", "You are offline"},
            {"/screens/sdk/others/service_category", "CustomerServiceCategoryViewController", "Customer service"},
            {"/screens/sdk/others/case", "CaseDetailsViewController", "Case details"},
            {"/screens/sdk/others/kinsa", "KinsaViewController", "Kinsa"},
            {"/screens/sdk/others/switch_server", "SwitchServerViewController", "Switch server"},
            {"/screens/sdk/others/list", "ListViewController", "List"},
            {"/screens/sdk/others/sectioned", "SectionedListViewController", "Sections"},
            {"/screens/sdk/others/detail", "DetailViewController", "Details"},
            {"/screens/sdk/others/templated", "TemplatedListViewController", "Templated list"},
        }, "Kim Sato");
    }

    @Test
    public void group11_everyFieldTypeRendersAndHandsItsValueBack() throws Exception {
        BaseViewController form = SdkDashboard.open(main, "/screens/sdk/fields/all", BaseViewController.class);
        List<String> missing = new ArrayList<>();
        for (com.gardafen.members.sdk.data.Field field : form.screenData.fields) {
            if (field.view == null) missing.add(field.type);
        }
        assertTrue("no view for " + missing, missing.isEmpty());

        // The member answers: a typed name goes back with the screen's action, and the server's answer shows it.
        ((android.widget.EditText) SdkDashboard.first(SdkDashboard.field(form, "f_text_field"), android.widget.EditText.class)).setText("Kim Sato");
        SdkDashboard.field(form, "f_submit").performClick();
        assertTrue(AppHost.waitFor(() -> main.navigationController.getTopController() != form));
        List<String> answers = SdkDashboard.shown(main);
        assertTrue(answers.toString(), answers.contains("Name: Kim Sato"));
    }

}
