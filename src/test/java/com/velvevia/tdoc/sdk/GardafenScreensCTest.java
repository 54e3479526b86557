package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The virtual-care SDK's screens of group 6 (doctors, care team, pharmacies and maps), each rendered from a
 * screen that the stand-in serves, reached from the SDK's dashboard route by a url action; the pharmacy search on the
 * stand-in's directory; and a saved health history served again.
 */
@RunWith(AppTestRunner.class)
public class GardafenScreensCTest {
    private MainActivity main;

    @Before
    public void signInAndOpenTheDashboard() throws Exception {
        main = SdkDashboard.open("m-1019");
    }

    /** The dashboard's url action (SdkDashboard.open), once the dashboard shows its screen. */
    private <T extends BaseViewController> T open(String path, Class<T> controller) throws Exception {
        assertTrue(AppHost.waitFor(() -> main.navigationController.getTopController() != null));
        return SdkDashboard.open(main, path, controller);
    }

    @Test
    public void group6_doctorsCareTeamPharmaciesAndMaps() throws Exception {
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
        for (String[] screen : screens) {
            @SuppressWarnings("unchecked") Class<? extends BaseViewController> type =
                    (Class<? extends BaseViewController>) Class.forName("com.gardafen.members.sdk.controllers." + screen[1]);
            BaseViewController shownScreen = open(screen[0], type);
            List<String> texts = SdkDashboard.shown(main);
            assertTrue(screen[1] + " " + texts, texts.contains(screen[2] + " for Lee Park"));
            // A list or detail also shows the doctors or pharmacies it was served with.
            if (screen.length > 3) assertTrue(screen[1] + " " + texts, texts.contains(screen[3]));
            // The map screen shows Play services' map view in its served map field (which its lifecycle calls reach).
            if (shownScreen instanceof com.gardafen.members.sdk.controllers.MapViewController) {
                assertNotNull(((com.gardafen.members.sdk.controllers.MapViewController) shownScreen).mapView);
            }
        }
    }

    @Test
    public void pharmacySearchFindsThePharmaciesNearAZipCode() throws Exception {
        // The served search starts on a zip code search within 5 miles; its results open on the pharmacy map.
        com.gardafen.members.sdk.controllers.PharmacySearchViewController search =
                open("/screens/sdk/pharmacy/search", com.gardafen.members.sdk.controllers.PharmacySearchViewController.class);
        ((com.gardafen.members.sdk.views.FormTextFieldContainer) search.getFields().get("zipCode")).getEditText().setText("62701");
        search.getFields().get("search").performClick();
        assertTrue(SdkDashboard.shown(main).toString(), AppHost.waitFor(() -> main.navigationController.getTopController()
                instanceof com.gardafen.members.sdk.controllers.PharmacyMapViewController));
        List<String> found = SdkDashboard.shown(main);
        assertTrue(found.toString(), found.contains("Main Street Pharmacy") && found.contains("Capitol Drugs"));
        assertFalse(found.toString(), found.contains("Lakeshore Pharmacy"));
    }

    /** Opens the health history, adds a medication as the add-medication modal hands it over, and saves. */
    private void saveMedication(String name, String code, String dose) throws Exception {
        com.gardafen.members.sdk.controllers.MedicalHistoryViewController history =
                open("/screens/sdk/medical_history", com.gardafen.members.sdk.controllers.MedicalHistoryViewController.class);
        history.medicationDelegate.medicationModalDidFinishMedication(name, code, "RXNORM", "30", "Once a day", dose, true);
        history.getFields().get("save").performClick();
        assertTrue(AppHost.waitFor(() -> main.navigationController.getTopController() != history));
    }

    @Test
    public void savedHealthHistoryIsServedTheNextTime() throws Exception {
        saveMedication("Lisinopril 10 mg tablet", "314076", "10 mg");
        open("/screens/sdk/medical_history", com.gardafen.members.sdk.controllers.MedicalHistoryViewController.class);
        assertTrue(SdkDashboard.shown(main).toString(), SdkDashboard.shown(main).contains("Medications: Lisinopril 10 mg tablet"));
    }
}
