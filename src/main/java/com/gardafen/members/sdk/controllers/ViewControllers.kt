/*
 * Maps a screen name string to a new instance of the matching view controller, and returns a bare
 * BaseViewController when no name matches. Callers index a ViewControllers object like a map, and
 * each lookup builds a new object, so no two calls share a controller instance. The class holds no
 * state, so every instance gives the same results for the same name.
 */
package com.gardafen.members.sdk.controllers

import com.gardafen.members.sdk.controllers.comm.CommSessionViewController
import com.gardafen.members.sdk.controllers.comm.WaitingRoomViewController
import com.gardafen.members.sdk.controllers.healthassistant.HealthAssistantViewController
import com.gardafen.members.sdk.controllers.registration.EmployerSearchViewController
import com.gardafen.members.sdk.controllers.registration.HaveCodeViewController
import com.gardafen.members.sdk.controllers.registration.LoginViewController
import com.gardafen.members.sdk.controllers.shared.AllSetViewController
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.controllers.shared.CreditCardController
import com.gardafen.members.sdk.controllers.shared.PaymentScreenViewController

/**
 * The classes imported above live in subpackages. Every other controller named here is found by
 * its simple name in this same package, so moving one of them to another package means adding an
 * import.
 */
public class ViewControllers {
    /**
     * The indexing operator lets callers write viewControllers["LoginViewController"]. Matching is
     * exact and case-sensitive, so "loginViewController" or a name with a trailing space falls to
     * the else branch. That branch returns a plain BaseViewController instead of throwing, so a
     * missing branch shows up only as wrong behaviour at run time. Each literal key matches its
     * class's simple name, but renaming a class leaves the string unchanged. A new controller
     * needs its own branch, and the declared return type means it must be a BaseViewController
     * subtype.
     */
    public operator fun get(name: String): BaseViewController = when (name) {
        "AccountBillingEditViewController" -> AccountBillingEditViewController()
        "AccountContactPreferencesViewController" -> AccountContactPreferencesViewController()
        "AccountEmergencyContactEditViewController" -> AccountEmergencyContactEditViewController()
        "AccountInvoicesListViewController" -> AccountInvoicesListViewController()
        "AccountProfileEditViewController" -> AccountProfileEditViewController()
        "AccountSecurityEditViewController" -> AccountSecurityEditViewController()
        "ActivationAccountViewController" -> ActivationAccountViewController()
        "AddAllergyViewController" -> AddAllergyViewController()
        "AddMedicationViewController" -> AddMedicationViewController()
        "AddTreatmentViewController" -> AddTreatmentViewController()
        "AgreementViewController" -> AgreementViewController()
        "AllSetViewController" -> AllSetViewController()
        "AuthorizedConsenterEditViewController" -> AuthorizedConsenterEditViewController()
        "AuthorizedConsenterNewViewController" -> AuthorizedConsenterNewViewController()
        "AuthorizedConsentersListViewController" -> AuthorizedConsentersListViewController()
        "BhIntakeViewController" -> BhIntakeViewController()
        // This key comes from the controller's NAME constant rather than a literal, so its text is
        // whatever that constant holds. when checks branches from top to bottom and stops at the
        // first match. If the constant equalled any literal above it, that earlier branch would
        // win and this one would never run.
        BiometricsViewController.NAME -> BiometricsViewController()
        // This branch follows the same pattern, with its key tied to BlockingViewController.NAME.
        // Changing that constant changes the string callers must pass, and the branches further
        // down are tried only when the name differs from it.
        BlockingViewController.NAME -> BlockingViewController()
        "CareTeamMembersListController" -> CareTeamMembersListController()
        "CareTeamProfileDetailController" -> CareTeamProfileDetailController()
        "CaseDetailsViewController" -> CaseDetailsViewController()
        "ChatViewController" -> ChatViewController()
        "ConsultSearchViewController" -> ConsultSearchViewController()
        "ConsultationBhScheduleViewController" -> ConsultationBhScheduleViewController()
        "ConsultationConfirmationViewController" -> ConsultationConfirmationViewController()
        "ConsultationContactInfo" -> ConsultationContactInfo()
        "ConsultationDermIntakeViewController" -> ConsultationDermIntakeViewController()
        "ConsultationDetailViewController" -> ConsultationDetailViewController()
        "ConsultationImagesPcp" -> ConsultationImagesPcp()
        "ConsultationListViewController" -> ConsultationListViewController()
        "ConsultationScheduleViewController" -> ConsultationScheduleViewController()
        "ConsultationSuccessViewController" -> ConsultationSuccessViewController()
        "CreditCardController" -> CreditCardController()
        "CustomerServiceCategoryViewController" -> CustomerServiceCategoryViewController()
        "DetailViewController" -> DetailViewController()
        "DoctorDetailViewController" -> DoctorDetailViewController()
        "DoctorEditViewController" -> DoctorEditViewController()
        "DoctorNewViewController" -> DoctorNewViewController()
        "DoctorsListEHRViewController" -> DoctorsListEHRViewController()
        "DoctorsListViewController" -> DoctorsListViewController()
        "EmployerSearchViewController" -> EmployerSearchViewController()
        "FilesListViewController" -> FilesListViewController()
        "FilterViewController" -> FilterViewController()
        "HaveCodeViewController" -> HaveCodeViewController()
        "HealthAssistantViewController" -> HealthAssistantViewController()
        "HelpCenterSettingsViewController" -> HelpCenterSettingsViewController()
        "ImageUploadInfoViewController" -> ImageUploadInfoViewController()
        "ImagesListViewController" -> ImagesListViewController()
        "KinsaViewController" -> KinsaViewController()
        "ListViewController" -> ListViewController()
        "LocationNotificationsViewController" -> LocationNotificationsViewController()
        "LoginViewController" -> LoginViewController()
        "ManualPharmacyViewController" -> ManualPharmacyViewController()
        "MapViewController" -> MapViewController()
        "MedicalHistoryViewController" -> MedicalHistoryViewController()
        "MessageCenterDetailViewController" -> MessageCenterDetailViewController()
        "MessageCenterListViewController" -> MessageCenterListViewController()
        "MessageCenterReplyViewController" -> MessageCenterReplyViewController()
        "MessageRoomViewController" -> MessageRoomViewController()
        "ChatBarViewController" -> ChatBarViewController()
        "MyGardafenViewController" -> MyGardafenViewController()
        "NewPharmacyViewController" -> NewPharmacyViewController()
        "NewProviderListViewController" -> NewProviderListViewController()
        "PaymentScreenViewController" -> PaymentScreenViewController()
        "PermissionsViewController" -> PermissionsViewController()
        "PharmacyDetailViewController" -> PharmacyDetailViewController()
        "PharmacyListViewController" -> PharmacyListViewController()
        "PharmacyMapDetailViewController" -> PharmacyMapDetailViewController()
        "PharmacyMapTemplatedViewController" -> PharmacyMapTemplatedViewController()
        "PharmacyMapViewController" -> PharmacyMapViewController()
        "PharmacySearchViewController" -> PharmacySearchViewController()
        "PharmacySearchV2ViewController" -> PharmacySearchV2ViewController()
        "PhotoModalViewController" -> PhotoModalViewController()
        "PinTouchIDSettingsViewController" -> PinTouchIDSettingsViewController()
        "ProviderListViewController" -> ProviderListViewController()
        "SearchAllergyViewController" -> SearchAllergyViewController()
        "SearchMedicationViewController" -> SearchMedicationViewController()
        "SearchTreatmentViewController" -> SearchTreatmentViewController()
        "SectionedListViewController" -> SectionedListViewController()
        "SettingsLandingViewController" -> SettingsLandingViewController()
        "SwitchServerViewController" -> SwitchServerViewController()
        "TemplatedListViewController" -> TemplatedListViewController()
        "UpcomingConsultViewController" -> UpcomingConsultViewController()
        "VideoRoomViewController" -> VideoRoomViewController()
        "WaitingRoomViewController" -> WaitingRoomViewController()
        "CommSessionViewController" -> CommSessionViewController()
        else -> BaseViewController()
    }
}
