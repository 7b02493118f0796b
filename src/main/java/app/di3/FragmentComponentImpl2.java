/*
 * Gives fragments their dependencies by assigning fields straight onto each fragment passed to one
 * of its per-fragment callbacks. Most callbacks assign nothing. Those that do mainly set a
 * logEventManager built fresh by createPresenterFactory. The login, home-LCA and
 * booking-step-three callbacks also take one value from a provider on the app component. The only
 * shared state is the two component references fixed in the constructor: appComponent supplies the
 * context and the providers, and activityComponent supplies the view-model factory.
 */
package app.di3;

import androidx.fragment.app.Fragment;

import analytics.LogEventManager;
import com.lorvonex.se7etak.auth.presentation.view.AddMobileFragment;
import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;
import com.lorvonex.se7etak.auth.presentation.view.ResetPasswordFragment;
import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;
import com.lorvonex.se7etak.auth.presentation.view.WelcomeFragment;
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail.DoctorDetailFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionsFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsFragment;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.view.DigitalMedicalCardFragment;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.InsuranceDetailsFragment;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardFragment;
import com.lorvonex.se7etak.emergency.presentation.EmergencyFragment;
import com.lorvonex.se7etak.emr.common_presentation.view_file.view.FilesViewerFragment;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.view.BelteFenFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view.TestFragment;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.EditEmrPrescriptionFragment;
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments.EmrListFragment;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsLandScapeFragment;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.ChooseTestLabFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabChooseAreaAndProviderFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestPrescriptionFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestPaymentFragment;
import com.lorvonex.se7etak.lca_request.presentation.view.LcaRequestsFragment;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view.ProviderBranchDetailsFragment;
import com.lorvonex.se7etak.network_providers.provider_details.presentation.view.MultiProviderDetailsFragment;
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexContainerFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexListFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdFragment;
import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterFragment;
import com.lorvonex.se7etak.profile.presentation.ProfileFragment;
import com.lorvonex.se7etak.psp.presentation.view.ConsentFormFragment;
import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;
import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.ChooseRadiologyCenterFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyChooseAreaAndProviderFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyPrescriptionFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaDetailsFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaPaymentFragment;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintListFragment;
import com.lorvonex.se7etak.service.ui.covid.CovidFragment;
import com.lorvonex.se7etak.service.ui.labs.LabsFragment;
import com.lorvonex.se7etak.service.ui.maps.MapFragment;
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment;
import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailFragment;
import com.lorvonex.se7etak.service.ui.tests.TestsFragment;
import com.lorvonex.se7etak.service_lca.presentation.ServiceFragment;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;
import com.lorvonex.se7etak.util.FileViewerFragment;
import fragment.FragmentBinder;

/**
 * Each override fills in one callback declared by BaseSingletonComponent, and the callback names
 * vary (inject, injectFragment, handle, onFragmentReady, attachToFragment and others). A fragment
 * type is therefore wired through whichever method the base declares for it, not through one
 * uniform name, and adding a fragment means adding the matching override here.
 */
public final class FragmentComponentImpl2 extends BaseSingletonComponent {

    /**
     * Read on every injection, not captured ahead of time. Its context() feeds each
     * LogEventManager built here, and its provider fields feed the login, home-LCA and
     * booking-step-three callbacks.
     */
    public final AppComponent appComponent;
    /**
     * Read only by getHiltInternalFactoryFactory, which forwards the call to it; no
     * field-injection callback touches it.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * Only the app and activity components are kept. The retained-component and fragment arguments
     * are not stored, so no callback can reach them later.
     */
    public FragmentComponentImpl2(
            AppComponent app,
            ActivityRetainedComponent activityRetainedComponent,
            ActivityComponentImpl activityComponentImpl,
            Fragment fragmentImpl) {

        // Both fields are final and set once here. A null argument is not rejected at this point;
        // it would fail with a NullPointerException only at the first callback or factory call
        // that dereferences it.
        this.appComponent = app;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public void injectChooseRadiologyCenter(ChooseRadiologyCenterFragment chooseRadiologyCenterFragment) {
        // Each call assigns a newly built LogEventManager. Injecting the same fragment again
        // replaces its earlier instance instead of reusing it.
        chooseRadiologyCenterFragment.logEventManager = createPresenterFactory();
    }

    /**
     * Like most callbacks in this class, the body is empty. The fragment gets no field from this
     * component, and calling this has no effect on the component or the fragment.
     */
    @Override
    public void inject(ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2) {

    }

    @Override
    public void inject(AddEditVitalFragment addEditVitalFragment) {

    }

    @Override
    public void injectBelteFenFragment(BelteFenFragment belteFenFragment) {

    }

    @Override
    public void injectLabsFragment(LabsFragment labsFragment) {

    }

    @Override
    public void inject(TorvaDexContainerFragment torvaDexContainerFragment) {

    }


    @Override
    public void injectFragment(EmergencyFragment emergencyFragment) {

    }

    @Override
    public void injectFragment(BookingStepOneFragment bookingStepOneFragment) {

    }

    @Override
    public void handle(PrilaNiaDetailsFragment prilaNiaDetailsFragment) {
        // Same shape as the other logEventManager callbacks. The field is overwritten with a new
        // instance, so the value the fragment held before injection is discarded.
        prilaNiaDetailsFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectProgramDetailsFragment(ProgramDetailsFragment programDetailsFragment) {

    }

    @Override
    public void inject(DigitalMedicalCardFragment digitalMedicalCardFragment) {

    }

    @Override
    public void injectVerifyOtpFragment(VerifyOtpFragment verifyOtpFragment) {

    }

    @Override
    public void injectFragment(MySubscriptionsFragment mySubscriptionsFragment) {

    }

    @Override
    public void inject(FilesViewerFragment filesViewerFragment) {

    }

    @Override
    public void inject(PrescriptionsFragment prescriptionsFragment) {

    }

    @Override
    public void injectManagePspFragment(ManagePspFragment managePspFragment) {

    }

    @Override
    public void injectFragment(MoreDetailsFragment moreDetailsFragment) {

    }

    @Override
    public void inject(LabTestRequestPaymentFragment labTestRequestPaymentFragment) {
        // The payment screen gets its own LogEventManager. It shares no instance with the lab-test
        // request, details or area-and-provider fragments, even though all four are injected
        // through this same component.
        labTestRequestPaymentFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void inject(HomeTpaFragment homeTpaFragment) {
        // Only logEventManager is set for the TPA home screen. Unlike the LCA home callback, it
        // reads nothing from the app component's providers.
        homeTpaFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectDoctorDetail(DoctorDetailFragment doctorDetailFragment) {

    }

    @Override
    public void injectVitalsAnalysisFragment(VitalsAnalysisFragment vitalsAnalysisFragment) {

    }

    @Override
    public void injectFragment(EditMedicalTestFragment editMedicalTestFragment) {

    }

    @Override
    public void onFragmentReady(SetupAccountFragment setupAccountFragment) {

    }

    @Override
    public void attachToFragment(VitalsLandScapeFragment vitalsLandScapeFragment) {

    }

    @Override
    public void injectProviderDetailsFragment(MultiProviderDetailsFragment multiProviderDetailsFragment) {

    }

    @Override
    public void injectDoctorListFragment(DoctorListFragment doctorListFragment) {

    }

    @Override
    public void injectSpecialityFragment(SpecialityFragment specialityFragment) {

    }

    @Override
    public void inject(SendComplaintListFragment sendComplaintListFragment) {
        // The complaint list and complaint details fragments each get a separate LogEventManager.
        // For example, opening both gives two distinct instances built from the same app context.
        sendComplaintListFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectAddMobileFragment(AddMobileFragment addMobileFragment) {

    }

    @Override
    public void inject(TPADigitalMedicalCardFragment tpaDigitalMedicalCardFragment) {

    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {

    }

    @Override
    public void inject(VitalsFragment vitalsFragment) {

    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {

    }

    @Override
    public void injectValleRenFragment(ValleRenFragment valleRenFragment) {

    }

    @Override
    public void injectServiceFragment(ServiceFragment serviceFragment) {

    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, so fragments get whatever view-model factory that
        // component builds. This class adds no bindings of its own to it.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(GarneRelFragment garneRelFragment) {

    }

    @Override
    public void injectFragment(AddNewEmrPrescriptionFragment addNewEmrPrescriptionFragment) {

    }

    @Override
    public void injectSubscribeToProgramFragment(SubscribeToProgramFragment subscribeToProgramFragment) {

    }

    @Override
    public void inject(ChooseTestLabFragment chooseTestLabFragment) {
        // Builds the LogEventManager from appComponent.context() at the moment of injection, so
        // the fragment's instance is tied to the application-level context rather than to any
        // fragment or activity.
        chooseTestLabFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectPspLandingPageFragment(PspLandingPageFragment pspLandingPageFragment) {

    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        // Profile is the only account-area fragment here that receives a LogEventManager. The
        // login, register, reset-password, OTP and welcome callbacks set no field.
        profileFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectProviderFilterCriteria(ProviderFilterCriteriaFragment providerFilterCriteriaFragment) {

    }

    @Override
    public void handle(InsuranceDetailsFragment insuranceDetailsFragment) {

    }

    @Override
    public void injectFragment(MedicineRequestFragment medicineRequestFragment) {

    }

    @Override
    public void inject(TorvaDexMapFragment torvaDexMapFragment) {

    }

    @Override
    public void inject(ProviderBranchDetailsFragment providerBranchDetailsFragment) {

    }

    @Override
    public void inject(TestsFragment testsFragment) {

    }

    @Override
    public void inject(VideoCallFragment videoCallFragment) {

    }

    @Override
    public void injectFragment(LimitlessChatFragment limitlessChatFragment) {

    }

    @Override
    public void injectFragment(FragmentBinder fragmentBinder) {

    }

    @Override
    public void inject(HospitalRequestFragment hospitalRequestFragment) {

    }

    @Override
    public void onRequestPaymentFragment(PrilaNiaPaymentFragment prilaNiaPaymentFragment) {
        // The radiology payment fragment is injected through a callback named
        // onRequestPaymentFragment. It still receives a new LogEventManager like its lab-test
        // counterpart at the LabTestRequestPaymentFragment callback.
        prilaNiaPaymentFragment.logEventManager = createPresenterFactory();
    }


    @Override
    public void inject(HealthFragment healthFragment) {

    }

    @Override
    public void injectFragment(LcaRequestsFragment lcaRequestsFragment) {
        createPresenterFactory();
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {

    }

    @Override
    public void injectStaffIdFragment(StaffIdFragment staffIdFragment) {

    }

    @Override
    public void inject(PreviousAppointmentsFragment previousAppointmentsFragment) {

    }

    @Override
    public void injectFragment(NotificationCenterFragment notificationCenterFragment) {

    }

    @Override
    public void injectCovidFragment(CovidFragment covidFragment) {

    }

    @Override
    public void injectFragment(BookingStepTwoFragment bookingStepTwoFragment) {

    }

    @Override
    public void injectBookingDetailsFragment(BookingDetailsFragment bookingDetailsFragment) {

    }

    @Override
    public void inject(DoctorFilterFragment doctorFilterFragment) {

    }

    @Override
    public void injectFragment(EditEmrPrescriptionFragment editEmrPrescriptionFragment) {

    }

    @Override
    public void injectFragment(SubscriptionDetailsFragment subscriptionDetailsFragment) {

    }

    @Override
    public void handle(RadiologyChooseAreaAndProviderFragment radiologyChooseAreaAndProviderFragment) {
        // Of the radiology fragments, only the area-and-provider, details, payment and main
        // screens get a LogEventManager. The radiology prescription callback sets nothing.
        radiologyChooseAreaAndProviderFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void inject(SendComplaintDetailsFragment sendComplaintDetailsFragment) {
        // Paired with the complaint list callback. The two fragments never share a logger instance
        // through this component.
        sendComplaintDetailsFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectConsentFormFragment(ConsentFormFragment consentFormFragment) {

    }

    @Override
    public void injectFragment(PreviousSubscriptionsFragment previousSubscriptionsFragment) {

    }

    @Override
    public void onProviderDetailsRequested(ProviderTpaDetailsFragment providerTpaDetailsFragment) {

    }

    @Override
    public void onTestFragment(TestFragment testFragment) {

    }

    @Override
    public void handle(PrilaNiaFragment prilaNiaFragment) {
        // Gets a fresh handler per injection, so no two PrilaNiaFragment instances share
        // it through this component.
        prilaNiaFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void inject(TorvaDexListFragment torvaDexListFragment) {

    }

    @Override
    public void injectPersonalInfoFragment(PersonalInfoFragment personalInfoFragment) {

    }

    @Override
    public void inject(LabTestRequestDetailsFragment labTestRequestDetailsFragment) {
        // Every callback in the lab-test request flow except the prescription one assigns a
        // logEventManager. A fragment whose callback is empty keeps whatever its field held
        // before.
        labTestRequestDetailsFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectFileViewerFragment(FileViewerFragment fileViewerFragment) {

    }

    @Override
    public void inject(LabChooseAreaAndProviderFragment labChooseAreaAndProviderFragment) {
        // Each call constructs a new object, so moving between lab-test screens creates one
        // LogEventManager per fragment injection.
        labChooseAreaAndProviderFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectBookings(BookingsFragment bookingsFragment) {

    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {

    }

    @Override
    public void injectRequestDetailFragment(RequestDetailFragment requestDetailFragment) {

    }

    @Override
    public void inject(BookingStepThreeFragment bookingStepThreeFragment) {
        // The field named versionPref receives the value returned by configStoreProvider.get() at
        // injection time. The provider decides whether that is a shared or a new object. This
        // fragment gets no LogEventManager here.
        bookingStepThreeFragment.versionPref = appComponent.configStoreProvider.get();
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        // The login fragment receives only remoteConfigManager, read from the app component's
        // provider when the fragment is injected. No logger is assigned.
        loginFragment.remoteConfigManager = appComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void inject(LabTestRequestFragment labTestRequestFragment) {
        // Same rule as the other lab-test callbacks: a new LogEventManager on each call, built
        // from the app context.
        labTestRequestFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void injectHomeLca(HomeLcaFragment homeLcaFragment) {
        // The two assignments are independent, and their order does not change the result.
        // dataStoreManager comes from the app component's provider, while logEventManager is
        // always built new. A second injection therefore gets a fresh logger and whatever the
        // provider returns again.
        homeLcaFragment.dataStoreManager = appComponent.dataStoreManagerProvider.get();
        // This is the only callback here that sets two fields.
        homeLcaFragment.logEventManager = createPresenterFactory();
    }

    @Override
    public void inject(LabTestPrescriptionFragment labTestPrescriptionFragment) {

    }

    @Override
    public void inject(EmrListFragment emrListFragment) {

    }


    /**
     * The callback takes the name handle, like the other radiology callbacks, but assigns no
     * field.
     */
    @Override
    public void handle(RadiologyPrescriptionFragment radiologyPrescriptionFragment) {

    }

    /**
     * Builds a new LogEventManager on every call, with nothing cached. Each fragment that uses
     * it gets its own instance, so injecting two fragments yields two instances.
     */
    public final LogEventManager createPresenterFactory() {
        // Requires appComponent to be set before any fragment is injected.
        return new LogEventManager(appComponent.context());
    }
}
