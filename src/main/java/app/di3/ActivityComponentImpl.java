/*
 * Serves as the activity-level Hilt component: it fills fields of the app's activities from
 * providers in the shared AppComponent, creates the view-model factory for an activity, and
 * creates fragment builders that point back to it. ActivityComponentBuilder.build() constructs it
 * with the app-wide and retained components. It keeps both and passes them down to each
 * ViewModelComponentBuilder and FragmentComponentImpl it creates. Field values are read from
 * singleton providers at injection time, so an activity must be injected before it reads them.
 */
package app.di3;

import android.app.Activity;

import com.lorvonex.core.ui.TestResultActivity;
import com.lorvonex.se7etak.auth.presentation.view.AuthHostActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenActivity;
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionActivity;
import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionActivity;
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsActivity;
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsActivity;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatActivity;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity;
import com.lorvonex.se7etak.dynamic_link.DynamicLinkActivity;
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity;
import com.lorvonex.se7etak.emr.health.presentation.HealthActivity;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr.MyEMRActivity;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity;
import com.lorvonex.se7etak.home.presentaion.HostActivity;
import com.lorvonex.se7etak.profile.presentation.PrivacyTermsActivity;
import com.lorvonex.se7etak.service.ui.TestActivity;
import com.lorvonex.se7etak.service.ui.maps.MapsActivity;
import com.lorvonex.se7etak.settings.AppSettingsActivity;
import com.lorvonex.se7etak.settings.ChangePasswordActivity;
import com.lorvonex.se7etak.setup_account.SetupAccountActivity;
import com.lorvonex.se7etak.splash.SplashActivity;

import app.common.DeviceManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * BaseActivityComponent lists every injector interface this class must implement, so each activity
 * type added there needs a matching method here or this class will not compile.
 */
public final class ActivityComponentImpl extends BaseActivityComponent {
  /**
   * App-wide component whose providers and appModule supply the values set by the injection
   * methods below.
   */
  public final AppComponent singletonComponent;

  /**
   * Not used directly here, only passed unchanged to the view-model and fragment builders this
   * component creates.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * Always the same object as this. fragmentComponentBuilder() passes it so fragment components
   * can reach this activity component.
   */
  public final ActivityComponentImpl componentSelf = this;

  public ActivityComponentImpl(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, Activity activity) {


    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public void injectAuthHostActivity(AuthHostActivity activity) {

  }

  @Override
  public void inject(BookingHostActivity activity) {

  }

  @Override
  public void inject(HostActivity activity) {
    // The value is read from the singleton component's provider on each call, so dataStoreManager
    // stays unset until Hilt injects the activity.
    activity.dataStoreManager = singletonComponent.dataStoreManagerProvider.get();
  }

  @Override
  public void injectSplashActivity(SplashActivity activity) {
    // Builds a new DeviceManager on each injection. Its Context is the application context from
    // ApplicationContextModule, not the activity, so the DeviceManager does not hold a reference
    // to the activity.
    activity.deviceManager = new DeviceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
  }

  @Override
  public void injectPrivacyTermsActivity(PrivacyTermsActivity activity) {
    // The field is named versionPref, but its value comes from configStoreProvider. A search for
    // one name will not find the other.
    activity.versionPref = singletonComponent.configStoreProvider.get();
  }

  @Override
  public void attach(BookingJourneyActivity activity) {

  }

  @Override
  public void injectActivity(MySubscriptionActivity activity) {

  }

  /**
   * Builds the factory Hilt uses when an activity requests a view model. The key set lists which
   * view-model classes, by fully qualified name, Hilt should construct, and the builder makes the
   * component for each view model it creates. Each call makes a new list, set and builder.
   */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Keys of the view models that can be created for this activity.
    ArrayList<String> list = new ArrayList<>(70);
    list.add("com.lorvonex.se7etak.emr.diseases.presentation.AddEditDeleteDiseasesViewModel");
    list.add("com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel");
    list.add("com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel");
    list.add("com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel");
    list.add("com.lorvonex.core.base.AnyViewModel");
    list.add("com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel");
    list.add("com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel");
    list.add("com.lorvonex.se7etak.lab_test_request.presentation.viewModel.BaseServicesPaymentViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.booking_host.BookingHostViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel");
    list.add("com.lorvonex.se7etak.call.ui.chat.ChatViewModel");
    list.add("com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel");
    list.add("com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel");
    list.add("com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsListViewModel");
    list.add("com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.DigitalMedicalCardViewModel");
    list.add("com.lorvonex.se7etak.emr.diseases.presentation.DiseasesViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel");
    list.add("com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel");
    list.add("com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.EditPrescriptionViewModel");
    list.add("com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel");
    list.add("com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingViewModel");
    list.add("com.lorvonex.se7etak.emr.health.presentation.HealthViewModel");
    list.add("com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel");
    list.add("com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaViewModel");
    list.add("com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel");
    list.add("com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionViewModel");
    list.add("com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel");
    list.add("com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel");
    list.add("com.lorvonex.se7etak.lca_request.presentation.viewmodel.LcaRequestsViewModel");
    list.add("com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel");
    list.add("com.lorvonex.se7etak.psp.presentation.viewmodel.ManagePspViewModel");
    list.add("com.lorvonex.se7etak.service.ui.maps.MapViewModel");
    list.add("com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel");
    list.add("com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel");
    list.add("com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr.MyEMrViewModel");
    list.add("com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel");
    list.add("com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterViewModel");
    list.add("com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoViewModel");
    list.add("com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel");
    list.add("com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel");
    list.add("com.lorvonex.se7etak.profile.presentation.ProfileViewModel");
    list.add("com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel");
    list.add("com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.viewmodel.ProviderBranchViewModel");
    list.add("com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel");
    list.add("com.lorvonex.se7etak.prilania.presentation.viewmodel.RadiologyPrescriptionViewModel");
    list.add("com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel");
    list.add("com.lorvonex.se7etak.service.ui.request_detail.RequestDetailViewModel");
    list.add("com.lorvonex.se7etak.settings.SettingsViewModel");
    list.add("com.lorvonex.se7etak.setup_account.SetupAccountViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityViewModel");
    list.add("com.lorvonex.se7etak.splash.SplashViewModel");
    list.add("com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdViewModel");
    list.add("com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel");
    list.add("com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel");
    list.add("com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel");
    list.add("com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel");
    list.add("com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardViewModel");
    list.add("com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPAInsuranceDetailsViewModel");
    list.add("com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel");
    list.add("com.lorvonex.se7etak.service.ui.TestsViewModel");
    list.add("com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailViewModel");
    list.add("com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel");
    list.add("com.lorvonex.se7etak.call.ui.video_call.VideoCallViewModel");
    list.add("com.lorvonex.se7etak.emr.common_presentation.view_file.view.ViewFilesViewModel");
    list.add("com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisViewModel");
    list.add("com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel");
    list.add("com.lorvonex.se7etak.auth.presentation.viewmodel.WelcomeViewModel");
    // With the 70 names added above, neither the empty nor the single-element branch applies, so
    // the result is an unmodifiable HashSet. Duplicate names would collapse into one key. The two
    // entries ending in PrescriptionViewModel stay separate because their package names differ.
    Set<String> set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    // Gets the same two parent components this activity component holds. The third argument is
    // null.
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent, null);
    // newInstance pairs the key set with the builder. Nothing is cached, so repeated calls return
    // separate factories.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
  }

  @Override
  public void injectActivity(BookingDetailsActivity activity) {

  }

  @Override
  public void inject(PreviousAppointmentsActivity activity) {

  }

  @Override
  public void injectActivity(LimitlessChatActivity activity) {

  }

  @Override
  public void inject(VideoCallActivity activity) {

  }

  @Override
  public void injectActivity(DynamicLinkActivity activity) {

  }

  @Override
  public void injectActivity(
      EmergencyCallWaitingActivity EmergencyCallWaitingActivity) {

  }

  @Override
  public void inject(HealthActivity activity) {

  }

  @Override
  public void injectActivity(MyEMRActivity activity) {

  }

  @Override
  public void inject(PrescriptionActivity activity) {

  }

  @Override
  public void injectTestResultActivity(TestResultActivity activity) {

  }

  @Override
  public void onActivityAvailable(TestActivity activity) {

  }

  @Override
  public void injectActivity(SubscriptionDetailsActivity activity) {

  }

  @Override
  public void injectMapsActivity(MapsActivity activity) {

  }

  @Override
  public void inject(AppSettingsActivity activity) {

  }

  @Override
  public void inject(SetupAccountActivity activity) {

  }

  @Override
  public void injectActivity(PreviousSubscriptionActivity activity) {

  }

  @Override
  public void injectActivity(ValleRenActivity activity) {

  }

  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // Returns a new builder on every call, so a fragment set on one builder never carries over to
    // another. componentSelf lets the resulting fragment components see this activity component.
    return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, componentSelf, null);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {

  }
}
