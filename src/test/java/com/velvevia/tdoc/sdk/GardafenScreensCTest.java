/*
 * Checks that each view controller for the doctor, care-team, provider, pharmacy and map screens
 * renders from a served screen, using the SdkDashboard helpers to open them. Before each test, a
 * new member is signed in and the dashboard opened, and every test drives that same main activity.
 * One test walks a fixed list of screens in order. The others open a single screen and then change
 * copied screen data, type into fields or change a tag's text. They wait on the navigation
 * controller's top controller, on shown texts or on layout, because screens load and push
 * asynchronously.
 */
package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gardafen.members.sdk.MainActivity;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The virtual-care SDK's screens of group 6 (doctors, care team, pharmacies and maps), each rendered from a
 * screen that the stand-in serves, reached from the SDK's dashboard route by a url action; and the pharmacy search on
 * the stand-in's directory.
 */
@RunWith(AppTestRunner.class)
public class GardafenScreensCTest {
    /**
     * The activity that holds the SDK's navigation stack. It is replaced before each test, and
     * every check reads its navigation controller or its shown texts.
     */
    private MainActivity main;

    @Before
    public void signInAndOpenTheDashboard() throws Exception {
        // Opens the dashboard as this member id. The text checks later in the tests expect this
        // member's served data.
        main = SdkDashboard.open("m-1019");
    }

    @Test
    public void group6_doctorsCareTeamPharmaciesAndMaps() throws Exception {
        // Each row holds the path, the controller's simple class name, the expected title and, in
        // some rows only, one more text the screen must show. Order matters: the check after
        // openEach casts the top controller to MapViewController, so the map row must stay last.
        String[][] screens = {
            {"/screens/sdk/doctors/list", "DoctorsListViewController", "My doctors", "Ana Reyes"},
            {"/screens/sdk/doctors/ehr", "DoctorsListEHRViewController", "Doctors on record", "Ana Reyes"},
            {"/screens/sdk/doctors/detail", "DoctorDetailViewController", "Doctor"},
            {"/screens/sdk/doctors/edit", "DoctorEditViewController", "Edit doctor"},
            {"/screens/sdk/care_team/list", "CareTeamMembersListController", "Care team"},
            {"/screens/sdk/care_team/profile", "CareTeamProfileDetailController", "Care team member"},
            {"/screens/sdk/providers/list", "ProviderListViewController", "Providers"},
            {"/screens/sdk/providers/new", "NewProviderListViewController", "Choose a provider"},
            {"/screens/sdk/providers/filter", "FilterViewController", "Filter providers"},
            {"/screens/sdk/pharmacy/search", "PharmacySearchViewController", "Find a pharmacy"},
            {"/screens/sdk/pharmacy/search_v2", "PharmacySearchV2ViewController", "Search pharmacies"},
            {"/screens/sdk/pharmacy/list", "PharmacyListViewController", "My pharmacies", "Main Street Pharmacy"},
            {"/screens/sdk/pharmacy/detail", "PharmacyDetailViewController", "Pharmacy", "Main Street Pharmacy"},
            {"/screens/sdk/pharmacy/map", "PharmacyMapViewController", "Pharmacies near you"},
            {"/screens/sdk/pharmacy/map_detail", "PharmacyMapDetailViewController", "Pharmacy on the map"},
            {"/screens/sdk/pharmacy/map_templated", "PharmacyMapTemplatedViewController", "Pharmacy map"},
            {"/screens/sdk/map", "MapViewController", "Map"},
        };
        // After openEach the last screen stays on top. If rows are reordered so a different
        // controller ends on top, the cast below throws ClassCastException instead of failing an
        // assertion.
        SdkDashboard.openEach(main, screens, "Lee Park");
        // The map screen (the last) shows Play services' map view in its served map field (which its lifecycle calls reach).
        assertNotNull(((com.gardafen.members.sdk.controllers.MapViewController) main.navigationController.getTopController()).mapView);
    }

    @Test
    public void pharmacyDetailServedWithoutAPharmacyStillShowsItsFields() throws Exception {
        // The served detail screen is opened only to borrow its screen data for the controller
        // built below.
        com.gardafen.members.sdk.controllers.PharmacyDetailViewController served =
                SdkDashboard.open(main, "/screens/sdk/pharmacy/detail", com.gardafen.members.sdk.controllers.PharmacyDetailViewController.class);
        com.gardafen.members.sdk.controllers.PharmacyDetailViewController detail = new com.gardafen.members.sdk.controllers.PharmacyDetailViewController();
        // The new controller takes the copy returned by deepCopy(null) and then has its
        // screen_data entry removed, which is the pharmacy-less case the test name describes.
        detail.screenData = served.screenData.deepCopy(null);
        detail.screenData.data.remove("screen_data");
        // Pushed without animation. The top-controller wait still polls, so the push need not take
        // effect at once.
        main.navigationController.pushViewController(detail, false);
        assertTrue(AppHost.waitFor(() -> main.navigationController.getTopController() == detail));
        // The failure message prints every text under the detail's root view, so a missing label
        // shows what rendered instead.
        assertTrue(AppHost.texts(detail.rootView).toString(), AppHost.texts(detail.rootView).contains("Pharmacy for Lee Park"));
    }

    @Test
    public void pharmacySearchFindsThePharmaciesNearAZipCode() throws Exception {
        // The served search starts on a zip code search within 5 miles; its results open on the pharmacy map.
        com.gardafen.members.sdk.controllers.PharmacySearchViewController search =
                SdkDashboard.open(main, "/screens/sdk/pharmacy/search", com.gardafen.members.sdk.controllers.PharmacySearchViewController.class);
        ((com.gardafen.members.sdk.views.FormTextFieldContainer) search.getFields().get("zipCode")).getEditText().setText("62701");
        // Tapping the search field's view sends the typed zip code. Results arrive asynchronously,
        // so the wait polls until the map controller is on top, and prints the shown texts if it
        // never gets there.
        search.getFields().get("search").performClick();
        assertTrue(SdkDashboard.shown(main).toString(), AppHost.waitFor(() -> main.navigationController.getTopController()
                instanceof com.gardafen.members.sdk.controllers.PharmacyMapViewController));
        List<String> found = SdkDashboard.shown(main);
        // Both of these pharmacies must appear and the third must not. All three checks read one
        // snapshot taken after the map controller came on top.
        assertTrue(found.toString(), found.contains("Main Street Pharmacy") && found.contains("Capitol Drugs"));
        assertFalse(found.toString(), found.contains("Lakeshore Pharmacy"));
    }

    @Test
    public void aPharmacysTagTakesTheWidthOfItsNewText() throws Exception {
        // The 24/7 tag of a pharmacy in the list, laid out; given a longer text, it is laid out again at its new width.
        SdkDashboard.open(main, "/screens/sdk/pharmacy/list", com.gardafen.members.sdk.controllers.PharmacyListViewController.class);
        // Takes the first TagLabel found under the list's root view, so the tag checked depends on
        // which row is laid out first.
        com.gardafen.members.sdk.views.TagLabel tag = SdkDashboard.first(SdkDashboard.top(main).rootView, com.gardafen.members.sdk.views.TagLabel.class);
        // Waits until the tag has its first text and a nonzero width, so the width recorded next
        // is a measured one and not the zero of an unlaid view.
        assertTrue(AppHost.radioWaitFor(() -> "24/7".equals(tag.text) && tag.getWidth() > 0));
        int before = tag.getWidth();
        // setText on its own does not end the wait below. The wait ends only when the laid-out
        // width equals the width in the layout params, that is, after a layout pass at the new
        // text's width.
        tag.setText("Mail Order");
        assertTrue(AppHost.radioWaitFor(() -> tag.getWidth() == tag.getLayoutParams().width));
        // The longer text must give a strictly wider tag than the earlier one.
        assertTrue(tag.getWidth() > before);
    }
}
