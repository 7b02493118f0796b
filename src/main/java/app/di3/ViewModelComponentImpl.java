/*
 * Resolves view models by class name. getHiltViewModelMap binds each fully qualified name to a
 * SwitchingProvider whose id picks one branch of its get() switch. Each branch builds its view
 * model's repositories, data sources and use cases by hand, taking the shared NetworkManager,
 * UserSession, ConfigRepo, database and other singletons from the AppComponent providers and
 * creating everything else anew. The static helpers at the end of SwitchingProvider build the
 * repositories several view models need, a fresh instance per call. Every branch passes its result
 * through withPrefRepo before returning it, so the shared PrefRepo is set before the factory hands
 * the view model out.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lorvonex.core.base.BaseViewModel;
import app.support2.DefaultLimitBase;
import com.lorvonex.se7etak.emr.diseases.domain.repo.DiseasesRepo;
import com.lorvonex.se7etak.emr.diseases.presentation.AddEditDeleteDiseasesViewModel;
import com.lorvonex.se7etak.emr.diseases.presentation.DiseasesViewModel;
import app.tpa.data.TpaEhrRepository;
import branchsource.BranchNetworkManagerHolder;
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.DigitalMedicalCardViewModel;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.TPADigitalMedicalCardRepoImpl;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.source.remote.TPADigitalMedicalCardRemoteDataSourceImpl;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardViewModel;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPAInsuranceDetailsViewModel;
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.viewmodel.ProviderBranchViewModel;
import com.lorvonex.se7etak.network_providers.provider_filter.data.remote.ProviderFilterCriteriaRemoteDataSourceImpl;
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteRepoImpl;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdViewModel;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel;
import com.lorvonex.se7etak.repo.TorvaDexRepo;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel;
import domain.ProviderBranchUseCase;
import location.lookup.LocationLookupRepository;
import remote.ProviderBranchRemoteDataSourceImpl;
import repository.ProviderBranchRepositoryImpl;
import staffid.ValidateStaffIdUseCase;
import usecase.GetInsuranceDetailsUseCase;
import usecase.SubmitApprovalRequestUseCase;
import app.area.AreaRepository;
import app.di6.NetworkManagerProvider;
import app.session.SettingsHolder;
import app.support.PriorityTask;
import app.sync.workers.DoctorRepo;
import app.sync.workers.DoctorSyncWorker;
import app.sync.workers.SpecialityRepo;
import app.sync.workers.SubscriptionsRepo;
import app.sync.workers.TitleSyncWorker;
import appointment.GetAppointmentDetailsUseCase;
import addcomplaint.AddComplaintRequestUseCase;
import call.StartCallUseCase;
import com.lorvonex.core.database.db.ConfigurationsDatabase;
import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityViewModel;
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;
import com.lorvonex.se7etak.call.repo.CallRepo;
import com.lorvonex.se7etak.call.repo.ChatRepo;
import com.lorvonex.se7etak.emergency.domain.EmergencyRepo;
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingViewModel;
import com.lorvonex.se7etak.call.ui.chat.ChatViewModel;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallViewModel;
import com.lorvonex.se7etak.notificationcenter.data.NotificationCenterRepoImpl;
import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterViewModel;
import com.lorvonex.se7etak.profile.presentation.ProfileViewModel;
import com.lorvonex.se7etak.repo.NotificationsRepo;
import com.lorvonex.se7etak.repo.ProfileRepo;
import com.lorvonex.se7etak.repo.SettingsRepo;
import com.lorvonex.se7etak.send_complaint.data.remote.ComplaintRequestRemoteDataSourceImpl;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsListViewModel;
import com.lorvonex.se7etak.settings.SettingsViewModel;
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;
import complaintreasons.ComplaintReasonsLocalDataSource;
import complaintreasons.ComplaintReasonsRepository;
import complaintreasons.ComplaintReasonsUseCase;
import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.bloodtypes.domain.BloodTypes;
import com.lorvonex.core.maritalstatus.domain.MaritalStatus;
import com.lorvonex.se7etak.auth.data.repository.AuthRepo;
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel;
import com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel;
import com.lorvonex.se7etak.auth.presentation.viewmodel.WelcomeViewModel;
import com.lorvonex.se7etak.emr.common_presentation.view_file.view.ViewFilesViewModel;
import com.lorvonex.se7etak.emr.medical_tests.domain.usecase.GarneRelUseCase;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel;
import com.lorvonex.se7etak.emr.personalinfo.data.PersonalInfoRepoImpl;
import com.lorvonex.se7etak.emr.personalinfo.data.source.remote_data_source.PersonalInfoRemoteDataSourceImpl;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoViewModel;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr.MyEMrViewModel;
import com.lorvonex.se7etak.home.domain.use_case.GetLcaHomeServicesUseCase;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaViewModel;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel;
import com.lorvonex.se7etak.lca_request.data.repository.LcaRequestsRepoImpl;
import com.lorvonex.se7etak.lca_request.domain.LcaRequestsUseCase;
import com.lorvonex.se7etak.lca_request.presentation.viewmodel.LcaRequestsViewModel;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel;
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteDataSourceImpl;
import com.lorvonex.se7etak.service.repo.TestsRepo;
import com.lorvonex.se7etak.service.ui.TestsViewModel;
import com.lorvonex.se7etak.service.ui.maps.MapViewModel;
import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailViewModel;
import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel;
import com.lorvonex.se7etak.validate_email.data.ValidateEmailRepoImpl;
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailViewModel;

import app.area.AreaHolder;
import app.holder.ProviderHolder;
import app.network.client.NetworkDependencies;
import app.services.network.ServicesRepositoryImpl;
import app.session.UserSession;
import areas.GetAreasUseCase;
import base.fixed.FixedFourBase;
import com.lorvonex.core.network.network.NetworkManager;
import com.lorvonex.se7etak.util.DataStoreManager;
import currentuser.CurrentUserUseCase;
import datasource.HospitalRequestDataSource;
import fetch.GetPersonalInfoUseCase;
import insurance.api.NetworkManagerHolder;
import logout.UserLogOutUseCase;
import network.provider.ProviderApiImpl;
import offers.OffersRemoteDataSourceImpl;
import prescriptions.api.PrescriptionDataSourceImpl;
import remote.UserRemoteDataSourceImpl;
import repo.UserRepoImpl;
import usecase.AddHospitalRequestUseCase;
import usecase.AddMedicalTestUseCase;
import usecase.EditMedicalTestUseCase;
import usecase.GetMedicalTestDetailsUseCase;
import usecase.GetMedicalTestsUseCase;
import usecase.GetOrangeCashFlagUseCase;
import usecase.MedicineRequestUseCase;
import usecase.PersonalInfoUseCase;

import java.util.ArrayList;
import java.util.List;
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase;
import com.lorvonex.se7etak.prominent_disclosure.data.ProminentDisclosureFetch;
import com.lorvonex.se7etak.splash.SplashViewModel;

import app.prefs2.SecurePreferences;
import app.state3.AppStateHolder;
import disclosure.SetProminentDisclosureUseCase;
import settings.SettingsRepositoryImpl;
import user.GetUserUseCase;

import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel;
import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel;
import com.lorvonex.se7etak.lab_test_request.data.LabTestRequestLocalRepoImpl;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.BaseServicesPaymentViewModel;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;
import com.lorvonex.se7etak.prilania.data.PrilaNiaLocalRepoImpl;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.RadiologyPrescriptionViewModel;
import com.lorvonex.se7etak.psp.presentation.viewmodel.ManagePspViewModel;
import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel;
import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel;
import com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionViewModel;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel;
import app.referral.ReferralCodeApi;
import app.session.SessionHolder;
import eligibility.PayWithWalletUseCase;
import labtest.data.LabTestRequestRepositoryHolder;
import lca.LcaDataSourceImpl;
import lca.LcaRepositoryImpl;
import preference.PspBaseActivity;
import radiology.api.RadiologyNetworkSource;
import subscription.PspApiDelegate;
import subscription.PspApiProvider;
import usecase.ApplyLcaSubscriptionUseCase;
import usecase.GetPaymobZaltevexFlagUseCase;
import usecase.SubscribeToProgramUseCase;
import com.lorvonex.se7etak.repo.ConfigRepo;
import com.lorvonex.se7etak.emr.health.presentation.HealthViewModel;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel;
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.EditPrescriptionViewModel;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.medication.MedicationsRepo;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisViewModel;
import emr.prescriptions.bridge.PrescriptionOperation;
import emr.prescriptions.bridge.PrescriptionSourceHolder;
import emr.prescriptions.bridge.PrescriptionStoreHolder;
import providers.ProviderWrapper;
import providers.VitalsDeleter;
import usecase.AddVitalUseCase;
import usecase.EditVitalUseCase;
import vitals.VitalsRepository;
import dagger.hilt.android.ViewModelLifecycle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: the map behind Hilt's view-model factory, from each view model's
 * class name (the keys ActivityComponentImpl lists) to the provider that builds it with its
 * dependencies. Each get() builds a new view model; the ViewModelStore keeps it.
 */
public final class ViewModelComponentImpl extends BaseViewComponent {
  /**
   * Source of every application-scoped object the branches use. All reads go through its
   * DoubleCheck providers, so repeated get() calls across view models return the same
   * NetworkManager, UserSession, database and ConfigRepo.
   */
  public final AppComponent singletonComponent;

  /**
   * The activity-retained component of the activity this view model belongs to, as passed in by
   * ViewModelComponentBuilder.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * Per-view-model values. ViewModelComponentBuilder.build rejects a missing value, so this
   * constructor receives both set.
   */
  public final SavedStateHandle savedStateHandle;

  public final ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentImpl(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
  }

  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    // These providers have no caching wrapper, so each get() builds a new view model and new
    // non-singleton dependencies. Ids run from 0 here to 69 at the last entry, and each must have
    // a matching case in SwitchingProvider.get.
    map.put("com.lorvonex.se7etak.splash.SplashViewModel", new SwitchingProvider<>(this, 0));
    map.put("com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel", new SwitchingProvider<>(this, 1));
    map.put("com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel", new SwitchingProvider<>(this, 2));
    map.put("com.lorvonex.se7etak.auth.presentation.viewmodel.WelcomeViewModel", new SwitchingProvider<>(this, 3));
    map.put("com.lorvonex.core.base.AnyViewModel", new SwitchingProvider<>(this, 4));
    map.put("com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel", new SwitchingProvider<>(this, 5));
    map.put("com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaViewModel", new SwitchingProvider<>(this, 6));
    map.put("com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel", new SwitchingProvider<>(this, 7));
    map.put("com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailViewModel", new SwitchingProvider<>(this, 8));
    map.put("com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel", new SwitchingProvider<>(this, 9));
    map.put("com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel", new SwitchingProvider<>(this, 10));
    map.put("com.lorvonex.se7etak.lca_request.presentation.viewmodel.LcaRequestsViewModel", new SwitchingProvider<>(this, 11));
    map.put("com.lorvonex.se7etak.service.ui.request_detail.RequestDetailViewModel", new SwitchingProvider<>(this, 12));
    map.put("com.lorvonex.se7etak.service.ui.maps.MapViewModel", new SwitchingProvider<>(this, 13));
    map.put("com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr.MyEMrViewModel", new SwitchingProvider<>(this, 14));
    map.put("com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoViewModel", new SwitchingProvider<>(this, 15));
    map.put("com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel", new SwitchingProvider<>(this, 16));
    map.put("com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel", new SwitchingProvider<>(this, 17));
    map.put("com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel", new SwitchingProvider<>(this, 18));
    map.put("com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel", new SwitchingProvider<>(this, 19));
    map.put("com.lorvonex.se7etak.emr.common_presentation.view_file.view.ViewFilesViewModel", new SwitchingProvider<>(this, 20));
    map.put("com.lorvonex.se7etak.booking.ui.booking_host.BookingHostViewModel", new SwitchingProvider<>(this, 21));
    map.put("com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityViewModel", new SwitchingProvider<>(this, 22));
    map.put("com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel", new SwitchingProvider<>(this, 23));
    map.put("com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterViewModel", new SwitchingProvider<>(this, 24));
    map.put("com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel", new SwitchingProvider<>(this, 25));
    map.put("com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel", new SwitchingProvider<>(this, 26));
    map.put("com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsViewModel", new SwitchingProvider<>(this, 27));
    map.put("com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel", new SwitchingProvider<>(this, 28));
    map.put("com.lorvonex.se7etak.call.ui.chat.ChatViewModel", new SwitchingProvider<>(this, 29));
    map.put("com.lorvonex.se7etak.call.ui.video_call.VideoCallViewModel", new SwitchingProvider<>(this, 30));
    map.put("com.lorvonex.se7etak.profile.presentation.ProfileViewModel", new SwitchingProvider<>(this, 31));
    map.put("com.lorvonex.se7etak.settings.SettingsViewModel", new SwitchingProvider<>(this, 32));
    map.put("com.lorvonex.se7etak.setup_account.SetupAccountViewModel", new SwitchingProvider<>(this, 33));
    map.put("com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterViewModel", new SwitchingProvider<>(this, 34));
    map.put("com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsListViewModel", new SwitchingProvider<>(this, 35));
    map.put("com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel", new SwitchingProvider<>(this, 36));
    map.put("com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingViewModel", new SwitchingProvider<>(this, 37));
    map.put("com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdViewModel", new SwitchingProvider<>(this, 38));
    map.put("com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel", new SwitchingProvider<>(this, 39));
    map.put("com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.viewmodel.ProviderBranchViewModel", new SwitchingProvider<>(this, 40));
    map.put("com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.DigitalMedicalCardViewModel", new SwitchingProvider<>(this, 41));
    map.put("com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardViewModel", new SwitchingProvider<>(this, 42));
    map.put("com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPAInsuranceDetailsViewModel", new SwitchingProvider<>(this, 43));
    map.put("com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel", new SwitchingProvider<>(this, 44));
    map.put("com.lorvonex.se7etak.lab_test_request.presentation.viewModel.BaseServicesPaymentViewModel", new SwitchingProvider<>(this, 45));
    map.put("com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel", new SwitchingProvider<>(this, 46));
    map.put("com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel", new SwitchingProvider<>(this, 47));
    map.put("com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel", new SwitchingProvider<>(this, 48));
    map.put("com.lorvonex.se7etak.prilania.presentation.viewmodel.RadiologyPrescriptionViewModel", new SwitchingProvider<>(this, 49));
    map.put("com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel", new SwitchingProvider<>(this, 50));
    map.put("com.lorvonex.se7etak.psp.presentation.viewmodel.ManagePspViewModel", new SwitchingProvider<>(this, 51));
    map.put("com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel", new SwitchingProvider<>(this, 52));
    map.put("com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel", new SwitchingProvider<>(this, 53));
    map.put("com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel", new SwitchingProvider<>(this, 54));
    map.put("com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionViewModel", new SwitchingProvider<>(this, 55));
    map.put("com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel", new SwitchingProvider<>(this, 56));
    map.put("com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel", new SwitchingProvider<>(this, 57));
    map.put("com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel", new SwitchingProvider<>(this, 58));
    map.put("com.lorvonex.se7etak.service.ui.TestsViewModel", new SwitchingProvider<>(this, 59));
    map.put("com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel", new SwitchingProvider<>(this, 60));
    map.put("com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel", new SwitchingProvider<>(this, 61));
    map.put("com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisViewModel", new SwitchingProvider<>(this, 62));
    map.put("com.lorvonex.se7etak.emr.health.presentation.HealthViewModel", new SwitchingProvider<>(this, 63));
    // Two different classes share the simple name PrescriptionViewModel; their package prefixes
    // keep the keys for ids 64 and 67 apart.
    map.put("com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel", new SwitchingProvider<>(this, 64));
    map.put("com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel", new SwitchingProvider<>(this, 65));
    map.put("com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.EditPrescriptionViewModel", new SwitchingProvider<>(this, 66));
    map.put("com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel", new SwitchingProvider<>(this, 67));
    map.put("com.lorvonex.se7etak.emr.diseases.presentation.DiseasesViewModel", new SwitchingProvider<>(this, 68));
    map.put("com.lorvonex.se7etak.emr.diseases.presentation.AddEditDeleteDiseasesViewModel", new SwitchingProvider<>(this, 69));
    // A key added here without a matching case in get() would fall to the default branch and throw
    // AssertionError when that view model is first requested.
    return Collections.unmodifiableMap(map);
  }

  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Every BaseViewModel the graph makes gets the shared PrefRepo, as its screens expect.
   */
  public <T extends BaseViewModel> T withPrefRepo(T viewModel) {
    // Assigned after the constructor returns, so the view model's constructor and field
    // initializers run before prefRepo holds the shared instance.
    viewModel.prefRepo = singletonComponent.prefRepoProvider.get();
    return viewModel;
  }

  /**
   * Builds one view model per get() call for the id it was created with. The same id asked twice
   * gives two distinct view models with distinct non-singleton dependencies.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ViewModelComponentImpl component;
    public final int id;

    public SwitchingProvider(ViewModelComponentImpl component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Shortcut to the singleton component; each branch reads the shared objects through its
      // providers rather than keeping them in fields.
      AppComponent app = component.singletonComponent;
      switch (id) {
        case 0: {
          // One SecurePreferences from a new AppStateHolder backs both GetUserUseCase instances,
          // while ProminentDisclosureFetch is given its own separate AppStateHolder.
          SecurePreferences settings = new AppStateHolder().state;
          return (T) component.withPrefRepo(new SplashViewModel(
              app.configRepoProvider.get(),
              new FirebaseAnonymousLoginUseCase(app.prefRepoProvider.get()),
              new SetProminentDisclosureUseCase(new GetUserUseCase(new SettingsRepositoryImpl(settings))),
              new ProminentDisclosureFetch(new AppStateHolder()),
              new GetUserUseCase(new SettingsRepositoryImpl(settings))));
        }
        case 1:
          // authRepo(app) builds a fresh AuthRepo for this view model. The ConfigRepo, and the
          // PrefRepo inside FirebaseAnonymousLoginUseCase, are the shared singletons.
          return (T) component.withPrefRepo(new AuthHostViewModel(authRepo(app),
              new FirebaseAnonymousLoginUseCase(app.prefRepoProvider.get()), app.configRepoProvider.get()));
        case 2:
          // Same dependency shape as AuthHostViewModel, but every repository and use case is a new
          // object for this instance.
          return (T) component.withPrefRepo(new VerifyOtpViewModel(authRepo(app),
              new FirebaseAnonymousLoginUseCase(app.prefRepoProvider.get()), app.configRepoProvider.get()));
        case 3:
          // The flag use case reads the shared ConfigRepo singleton, so its value matches what the
          // splash and payment screens read.
          return (T) component.withPrefRepo(new WelcomeViewModel(new GetOrangeCashFlagUseCase(app.configRepoProvider.get())));
        case 4:
          return (T) component.withPrefRepo(new AnyViewModel());
        case 5: {
          // The one UserSession instance fills five of HomeLcaViewModel's parameters and the
          // DataStoreManager two. Two separate ProviderApiImpl objects are made over the same
          // NetworkManager.
          UserSession session = app.userSessionProvider.get();
          NetworkManager network = app.networkManagerProvider.get();
          DataStoreManager ds = app.dataStoreManagerProvider.get();
          return (T) component.withPrefRepo(new HomeLcaViewModel(app.prefRepoProvider.get(),
              new GetLcaHomeServicesUseCase(new ServicesRepositoryImpl(network)), new ProviderApiImpl(network), session, session,
              new OffersRemoteDataSourceImpl(network), new StaffIdRemoteDataSourceImpl(network), session,
              new ProviderApiImpl(network), session, app.remoteConfigManagerProvider.get(), session, ds, ds, network));
        }
        case 6: {
          // ServicesRepositoryImpl, ProviderApiImpl and OffersRemoteDataSourceImpl share this
          // NetworkManager, and the same UserSession fills two parameters.
          UserSession session = app.userSessionProvider.get();
          NetworkManager network = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new HomeTpaViewModel(app.prefRepoProvider.get(), new ServicesRepositoryImpl(network),
              new ProviderApiImpl(network), session, session, new OffersRemoteDataSourceImpl(network),
              app.remoteConfigManagerProvider.get(), network));
        }
        case 7: {
          // The same UserSession object fills two parameters, and the services repository shares
          // the NetworkManager passed last.
          UserSession session = app.userSessionProvider.get();
          NetworkManager network = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new LcaServiceViewModel(session, new ServicesRepositoryImpl(network), session,
              app.prefRepoProvider.get(), network));
        }
        case 8: {
          // CurrentUserUseCase wraps the same UserSession that is also passed directly, so both
          // paths read one session.
          UserSession session = app.userSessionProvider.get();
          return (T) component.withPrefRepo(new ValidateEmailViewModel(new CurrentUserUseCase(session), session,
              new ValidateEmailRepoImpl(app.networkManagerProvider.get())));
        }
        case 9: {
          // One MedicineRequestUseCase serves two constructor parameters. The city and area DAOs
          // come from the same database, since databaseProvider returns the cached instance each
          // time.
          MedicineRequestUseCase medicine = new MedicineRequestUseCase(app.databaseProvider.get().cityDao(),
              new NetworkManagerHolder(app.networkManagerProvider.get()));
          return (T) component.withPrefRepo(new MedicineRequestViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              medicine, new GetAreasUseCase(app.databaseProvider.get().areaDao()), medicine));
        }
        case 10:
          // The repository and data source are nested inside the use case; only the NetworkManager
          // at the bottom is shared with other view models.
          return (T) component.withPrefRepo(new HospitalRequestViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new AddHospitalRequestUseCase(new AddHospitalRequestUseCase.Repository(
                  new HospitalRequestDataSource(app.networkManagerProvider.get())))));
        case 11: {
          // requests fills two parameters. AreaHolder is set up field by field here, so both
          // fields are assigned before the view model receives it.
          LcaRequestsUseCase requests = new LcaRequestsUseCase(new LcaRequestsRepoImpl(app.networkManagerProvider.get()));
          AreaHolder hostRepo = new AreaHolder();
          hostRepo.networkManager = app.networkManagerProvider.get();
          hostRepo.holder = app.userSessionProvider.get();
          return (T) component.withPrefRepo(new LcaRequestsViewModel(hostRepo, requests, requests,
              new CurrentUserUseCase(app.userSessionProvider.get()),
              new UserLogOutUseCase(new UserRepoImpl(new UserRemoteDataSourceImpl(app.networkManagerProvider.get())))));
        }
        case 12: {
          // Only the network manager is set on this TestsRepo; the TestsViewModel branch, id 59,
          // also fills its DAOs.
          TestsRepo testsRepo = new TestsRepo();
          testsRepo.networkManager = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new RequestDetailViewModel(testsRepo));
        }
        case 13:
          // MapViewModel takes no constructor dependencies; its only injected value is the
          // PrefRepo.
          return (T) component.withPrefRepo(new MapViewModel());
        case 14:
          return (T) component.withPrefRepo(new MyEMrViewModel(new FixedFourBase()));
        case 15: {
          // One PersonalInfoRepoImpl backs both the fetch use case and the first
          // PersonalInfoUseCase, which is given an empty label list.
          PersonalInfoRepoImpl info = new PersonalInfoRepoImpl(new PersonalInfoRemoteDataSourceImpl(app.networkManagerProvider.get()));
          List<String> blood = new ArrayList<>();
          // Labels follow the enum declaration order, so the list order matches
          // BloodTypes.values(); marital statuses are collected the same way.
          for (BloodTypes type : BloodTypes.values()) blood.add(type.label);
          List<String> marital = new ArrayList<>();
          for (MaritalStatus status : MaritalStatus.values()) marital.add(status.label);
          // The blood-type and marital-status PersonalInfoUseCase instances receive no repository,
          // only their label lists.
          return (T) component.withPrefRepo(new PersonalInfoViewModel(new GetPersonalInfoUseCase(info),
              new PersonalInfoUseCase(info, java.util.Collections.emptyList()), new PersonalInfoUseCase(null, blood),
              new PersonalInfoUseCase(null, marital)));
        }
        case 16:
          // Each tests(app) call creates its own NetworkDependencies, so the two use cases hold
          // separate objects over the same NetworkManager and lab DAO.
          return (T) component.withPrefRepo(new BelteFenViewModel(new GetMedicalTestsUseCase(tests(app)),
              new usecase.DeleteMedicalTestUseCase(tests(app))));
        case 17:
          return (T) component.withPrefRepo(new AddTestViewModel(new AddMedicalTestUseCase(tests(app))));
        case 18:
          return (T) component.withPrefRepo(new EditTestViewModel(new EditMedicalTestUseCase(tests(app)),
              new GetMedicalTestDetailsUseCase(tests(app))));
        case 19:
          // This DeleteMedicalTestUseCase is the medical-tests domain class. It is written in full
          // because the usecase package has a class with the same simple name, used by ids 16 and
          // 20.
          return (T) component.withPrefRepo(new TestLabViewModel(new GarneRelUseCase(tests(app)),
              new com.lorvonex.se7etak.emr.medical_tests.domain.usecase.DeleteMedicalTestUseCase(tests(app))));
        case 20:
          // Pairs a ProviderHolder over a prescriptions data source with the usecase-package
          // delete use case, each over the shared NetworkManager.
          return (T) component.withPrefRepo(new ViewFilesViewModel(
              new ProviderHolder(new PrescriptionDataSourceImpl(app.networkManagerProvider.get())),
              new usecase.DeleteMedicalTestUseCase(tests(app))));
        case 21:
          // Each booking view model gets its own DoctorRepo from doctorRepo(app); only the
          // NetworkManager and the DAOs inside it are shared.
          return (T) component.withPrefRepo(new BookingHostViewModel(doctorRepo(app)));
        case 22:
          return (T) component.withPrefRepo(new SpecialityViewModel(specialityRepo(app)));
        case 23:
          return (T) component.withPrefRepo(new DoctorListViewModel(doctorRepo(app)));
        case 24:
          return (T) component.withPrefRepo(new DoctorFilterViewModel(doctorRepo(app)));
        case 25:
          // bookingRepo(app) returns a DoctorSyncWorker holding only the network manager, and a
          // second, separate DoctorRepo is built for the same view model.
          return (T) component.withPrefRepo(new BookingJourneyViewModel(bookingRepo(app), doctorRepo(app)));
        case 26:
          // bookingsRepo(app) returns a TitleSyncWorker, and callRepo(app) returns a new CallRepo;
          // both carry the shared NetworkManager.
          return (T) component.withPrefRepo(new BookingsViewModel(bookingsRepo(app), callRepo(app)));
        case 27:
          // Three separately built dependencies: a TitleSyncWorker, an appointment-details use
          // case over NetworkManagerProvider, and a call-start use case over its own CallRepo.
          return (T) component.withPrefRepo(new BookingDetailsViewModel(bookingsRepo(app),
              new GetAppointmentDetailsUseCase(new NetworkManagerProvider(app.networkManagerProvider.get())), new StartCallUseCase(callRepo(app))));
        case 28:
          return (T) component.withPrefRepo(new SubscriptionsViewModel(subscriptionsRepo(app), callRepo(app)));
        case 29:
          // ChatRepo is created with no fields set here; the network manager arrives through the
          // PriorityTask.
          return (T) component.withPrefRepo(new ChatViewModel(new ChatRepo(), priorityTask(app)));
        case 30:
          // callRepo(app) returns a new CallRepo per call, so VideoCallViewModel,
          // BookingsViewModel and EmergencyCallWaitingViewModel each hold a different one.
          return (T) component.withPrefRepo(new VideoCallViewModel(callRepo(app)));
        case 31:
          // The logout use case runs through UserRepoImpl to UserRemoteDataSourceImpl. The
          // RemoteConfigManager is the same instance the application received in inject().
          return (T) component.withPrefRepo(new ProfileViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new UserLogOutUseCase(new UserRepoImpl(new UserRemoteDataSourceImpl(app.networkManagerProvider.get()))),
              app.remoteConfigManagerProvider.get()));
        case 32:
          // Shares the singleton DataStoreManager with the other branches that read
          // dataStoreManagerProvider: ids 5, 56 and 57.
          return (T) component.withPrefRepo(new SettingsViewModel(settingsRepo(app), app.dataStoreManagerProvider.get()));
        case 33:
          // areaRepository(app) reads the area, city and country DAOs from the database;
          // profileRepo(app) carries only the network manager.
          return (T) component.withPrefRepo(new SetupAccountViewModel(profileRepo(app), areaRepository(app)));
        case 34:
          // Two notification sources, NotificationsRepo and NotificationCenterRepoImpl, are built
          // over the same NetworkManager.
          return (T) component.withPrefRepo(new NotificationCenterViewModel(notificationsRepo(app),
              new NotificationCenterRepoImpl(app.networkManagerProvider.get())));
        case 35:
          // Complaint reasons come from the preferences of a SettingsHolder created here, a
          // different object from the one ConfigRepo keeps.
          return (T) component.withPrefRepo(new ComplaintsListViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new ComplaintReasonsUseCase(new ComplaintReasonsRepository(
                  new ComplaintReasonsLocalDataSource(new SettingsHolder().preferences)))));
        case 36:
          // Sending a complaint goes from the use case to the remote data source over the shared
          // NetworkManager.
          return (T) component.withPrefRepo(new ComplaintsDetailsViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new AddComplaintRequestUseCase(new ComplaintRequestRemoteDataSourceImpl(app.networkManagerProvider.get()))));
        case 37: {
          // EmergencyRepo is filled by field assignment before the view model receives it. The
          // call repository is a separate CallRepo from callRepo(app).
          EmergencyRepo emergencyRepo = new EmergencyRepo();
          emergencyRepo.networkManager = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new EmergencyCallWaitingViewModel(emergencyRepo, callRepo(app)));
        }
        case 38:
          // Staff ID validation runs from the use case to StaffIdRemoteRepoImpl to
          // StaffIdRemoteDataSourceImpl. The logout chain is built apart from it over its own
          // UserRepoImpl.
          return (T) component.withPrefRepo(new StaffIdViewModel(new ValidateStaffIdUseCase(new StaffIdRemoteRepoImpl(
              new StaffIdRemoteDataSourceImpl(app.networkManagerProvider.get()))),
              new UserLogOutUseCase(new UserRepoImpl(new UserRemoteDataSourceImpl(app.networkManagerProvider.get())))));
        case 39:
          // Three helper-built dependencies: a TorvaDexRepo, the filter-criteria source, and the
          // location lookup, which reads only DAOs.
          return (T) component.withPrefRepo(new TorvaDexViewModel(torvaDexRepo(app), filterCriteria(app), locationLookup(app)));
        case 40:
          // Layers from the view model down: use case, ProviderBranchRepositoryImpl, remote data
          // source, then the BranchNetworkManagerHolder that carries the NetworkManager.
          return (T) component.withPrefRepo(new ProviderBranchViewModel(new ProviderBranchUseCase(new ProviderBranchRepositoryImpl(
              new ProviderBranchRemoteDataSourceImpl(branchHolder(app))))));
        case 41:
          // This NetworkManagerHolder is the insurance.api class, not the network.injection class
          // of the same simple name that ids 46 to 48 use.
          return (T) component.withPrefRepo(new DigitalMedicalCardViewModel(new NetworkManagerHolder(app.networkManagerProvider.get())));
        case 42:
          // tpaCardRepo(app) is called separately for ids 42 and 43, so the two view models hold
          // different TPADigitalMedicalCardRepoImpl objects.
          return (T) component.withPrefRepo(new TPADigitalMedicalCardViewModel(tpaCardRepo(app),
              new NetworkManagerHolder(app.networkManagerProvider.get())));
        case 43:
          return (T) component.withPrefRepo(new TPAInsuranceDetailsViewModel(new GetInsuranceDetailsUseCase(tpaCardRepo(app))));
        case 44:
          // The approval request is submitted through a TpaEhrRepository over the shared
          // NetworkManager.
          return (T) component.withPrefRepo(new ApprovalsOrReimbursementRequestViewModel(new SubmitApprovalRequestUseCase(
              new TpaEhrRepository(app.networkManagerProvider.get()))));
        case 45: {
          // One ConfigRepo read serves both payment flag use cases. app.context() is the
          // application context, which outlives the view model's activity.
          ConfigRepo config = app.configRepoProvider.get();
          return (T) component.withPrefRepo(new BaseServicesPaymentViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new GetPaymobZaltevexFlagUseCase(config), new GetOrangeCashFlagUseCase(config), app.context()));
        }
        case 46: {
          ConfigRepo config = app.configRepoProvider.get();
          // The same NetworkManagerHolder fills three parameters and the same
          // PrilaNiaLocalRepoImpl two, so each group reads one object.
          network.injection.NetworkManagerHolder remote = new network.injection.NetworkManagerHolder(app.networkManagerProvider.get());
          PrilaNiaLocalRepoImpl local = new PrilaNiaLocalRepoImpl(config);
          return (T) component.withPrefRepo(new LabTestRequestViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new LabTestRequestLocalRepoImpl(config), local, local, remote, remote, new GetPaymobZaltevexFlagUseCase(config),
              new GetOrangeCashFlagUseCase(config), remote, app.context()));
        }
        case 47:
          // LabTestPrescriptionViewModel needs only the current user and a repository holder over
          // a network.injection NetworkManagerHolder.
          return (T) component.withPrefRepo(new LabTestPrescriptionViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new LabTestRequestRepositoryHolder(new network.injection.NetworkManagerHolder(app.networkManagerProvider.get()), 1)));
        case 48: {
          // The radiology source and the NetworkManagerHolder both use the NetworkManager read
          // above; the two flag use cases share the ConfigRepo.
          ConfigRepo config = app.configRepoProvider.get();
          NetworkManager network = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new PrilaNiaViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new PrilaNiaLocalRepoImpl(config), new RadiologyNetworkSource(network),
              new network.injection.NetworkManagerHolder(network), new GetPaymobZaltevexFlagUseCase(config),
              new GetOrangeCashFlagUseCase(config), app.context()));
        }
        case 49:
          // Builds its own RadiologyNetworkSource, a different object from the one inside
          // PrilaNiaViewModel.
          return (T) component.withPrefRepo(new RadiologyPrescriptionViewModel(new CurrentUserUseCase(app.userSessionProvider.get()),
              new RadiologyNetworkSource(app.networkManagerProvider.get())));
        case 50:
          // pspRepo(app) returns a new PspBaseActivity per call, so each of the four program view
          // models, ids 50 to 53, gets its own.
          return (T) component.withPrefRepo(new PspLandingPageViewModel(pspRepo(app)));
        case 51:
          return (T) component.withPrefRepo(new ManagePspViewModel(pspRepo(app)));
        case 52:
          return (T) component.withPrefRepo(new ProgramDetaisViewModel(pspRepo(app)));
        case 53:
          // The subscribe use case calls through PspApiDelegate and PspApiProvider, a chain kept
          // apart from the PspBaseActivity passed first.
          return (T) component.withPrefRepo(new SubscribeToProgramViewModel(pspRepo(app), new SubscribeToProgramUseCase(
              new PspApiDelegate(new PspApiProvider(app.networkManagerProvider.get())))));
        case 54:
          return (T) component.withPrefRepo(new DynamicLinkViewModel(app.configRepoProvider.get()));
        case 55:
          return (T) component.withPrefRepo(new LCASubscriptionViewModel());
        case 56: {
          // Two LcaDataSourceImpl objects are built here, one inside the promocode eligibility use
          // case and one passed directly. Both use the same NetworkManager, and the
          // DataStoreManager fills two parameters.
          NetworkManager network = app.networkManagerProvider.get();
          DataStoreManager ds = app.dataStoreManagerProvider.get();
          return (T) component.withPrefRepo(new SubscriptionRenewalViewModel(
              new promocode.CheckEligibilityUseCase(new LcaDataSourceImpl(network)),
              new ReferralCodeApi(new NetworkManagerProvider(network), 0), new LcaDataSourceImpl(network), ds, ds,
              app.userSessionProvider.get()));
        }
        case 57: {
          // ApplyLcaSubscriptionUseCase goes through LcaRepositoryImpl to a new LcaDataSourceImpl.
          // The referral API and the flag use cases share this NetworkManager and ConfigRepo.
          NetworkManager network = app.networkManagerProvider.get();
          ConfigRepo config = app.configRepoProvider.get();
          return (T) component.withPrefRepo(new ChoosePaymentMethodViewModel(
              new ApplyLcaSubscriptionUseCase(new LcaRepositoryImpl(new LcaDataSourceImpl(network))),
              new GetOrangeCashFlagUseCase(config), new GetPaymobZaltevexFlagUseCase(config),
              new ReferralCodeApi(new NetworkManagerProvider(network), 0), app.dataStoreManagerProvider.get(), app.context()));
        }
        case 58: {
          NetworkManager network = app.networkManagerProvider.get();
          UserSession session = app.userSessionProvider.get();
          // This CheckEligibilityUseCase is from the eligibility package; id 56 uses the promocode
          // class with the same simple name.
          return (T) component.withPrefRepo(new SubscribeByWalletViewModel(new CurrentUserUseCase(session),
              new eligibility.CheckEligibilityUseCase(new NetworkManagerProvider(network)),
              new PayWithWalletUseCase(new NetworkManagerProvider(network)), session));
        }
        case 59: {
          TestsRepo testsRepo = new TestsRepo();
          // Unlike id 12, this TestsRepo also gets the city, area, lab, bundle and covid DAOs, all
          // from the one cached database.
          ConfigurationsDatabase db = app.databaseProvider.get();
          testsRepo.networkManager = app.networkManagerProvider.get();
          testsRepo.citiesDao = db.cityDao();
          testsRepo.areaDao = db.areaDao();
          testsRepo.labDao = db.labDao();
          testsRepo.bundleDao = db.bundleDao();
          testsRepo.covidDao = db.covidDao();
          return (T) component.withPrefRepo(new TestsViewModel(testsRepo, new CurrentUserUseCase(app.userSessionProvider.get())));
        }
        case 60: {
          // Each vitals branch, ids 60 to 62, makes its own VitalsRepository; within one view
          // model the wrappers and use cases share it.
          VitalsRepository vitals = new VitalsRepository(app.networkManagerProvider.get());
          return (T) component.withPrefRepo(new VitalsViewModel(new ProviderWrapper(vitals, 0), new VitalsDeleter(vitals, 0)));
        }
        case 61: {
          VitalsRepository vitals = new VitalsRepository(app.networkManagerProvider.get());
          return (T) component.withPrefRepo(new AddEditVitalViewModel(new AddVitalUseCase(vitals), new EditVitalUseCase(vitals),
              new VitalsDeleter(vitals, 0)));
        }
        case 62: {
          VitalsRepository vitals = new VitalsRepository(app.networkManagerProvider.get());
          // providers.ProviderHolder is written in full because the imported ProviderHolder is
          // app.holder.ProviderHolder, which the prescription branches use.
          return (T) component.withPrefRepo(new VitalsAnalysisViewModel(new providers.ProviderHolder(vitals, 0),
              new VitalsDeleter(vitals, 0)));
        }
        case 63: {
          // HealthViewModel receives a FixedFourBase with its network manager set by field.
          FixedFourBase userRepo = new FixedFourBase();
          userRepo.networkManager = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new HealthViewModel(userRepo));
        }
        case 64: {
          // All four wrappers share one ProviderHolder, and through it one
          // PrescriptionDataSourceImpl over the shared NetworkManager.
          ProviderHolder prescriptions = prescriptions(app);
          // Written in full because id 67 builds another class with the simple name
          // PrescriptionViewModel.
          return (T) component.withPrefRepo(new com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel(
              new PrescriptionOperation(prescriptions, 2), new PrescriptionStoreHolder(prescriptions, 0),
              new PrescriptionStoreHolder(prescriptions, 1), new PrescriptionSourceHolder(prescriptions, 1)));
        }
        case 65:
          // The add screen receives only a PrescriptionOperation over a fresh ProviderHolder from
          // prescriptions(app).
          return (T) component.withPrefRepo(new AddNewPrescriptionViewModel(new PrescriptionOperation(prescriptions(app), 0)));
        case 66: {
          // The operation and the source holder wrap this same ProviderHolder, so edits and reads
          // go through one data source.
          ProviderHolder prescriptions = prescriptions(app);
          return (T) component.withPrefRepo(new EditPrescriptionViewModel(new PrescriptionOperation(prescriptions, 1),
              new PrescriptionSourceHolder(prescriptions, 0)));
        }
        case 67: {
          // MedicationsRepo is filled by field assignment before this PrescriptionViewModel
          // receives it.
          MedicationsRepo medications = new MedicationsRepo();
          medications.networkManager = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(
              new com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel(medications));
        }
        case 68: {
          DiseasesRepo diseases = new DiseasesRepo();
          diseases.networkManager = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new DiseasesViewModel(diseases));
        }
        case 69: {
          // AddEditDeleteDiseasesViewModel receives a DefaultLimitBase rather than a DiseasesRepo;
          // both are set up with only the network manager.
          DefaultLimitBase diseases = new DefaultLimitBase();
          diseases.networkManager = app.networkManagerProvider.get();
          return (T) component.withPrefRepo(new AddEditDeleteDiseasesViewModel(diseases));
        }
        default:
          // Reached only for an id outside 0 to 69, which getHiltViewModelMap never creates.
          throw new AssertionError(id);
      }
    }

    /**
     * The helpers below build a new object on every call. Only what they read from the singleton
     * providers is shared: the NetworkManager, UserSession, database and its DAOs.
     */
    static DoctorRepo doctorRepo(AppComponent app) {
      ConfigurationsDatabase db = app.databaseProvider.get();
      DoctorRepo repo = new DoctorRepo();
      repo.networkManager = app.networkManagerProvider.get();
      repo.doctorTitleDao = db.doctorTitleDao();
      repo.doctorTypeDao = db.doctorTypeDao();
      return repo;
    }

    static SpecialityRepo specialityRepo(AppComponent app) {
      SpecialityRepo repo = new SpecialityRepo();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    /**
     * Returns a DoctorSyncWorker holding only the network manager; id 25 passes it as
     * BookingJourneyViewModel's first argument.
     */
    static DoctorSyncWorker bookingRepo(AppComponent app) {
      DoctorSyncWorker repo = new DoctorSyncWorker();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    /**
     * Returns a TitleSyncWorker. Ids 26 and 27 each call it, so the bookings list and the booking
     * details hold different instances.
     */
    static TitleSyncWorker bookingsRepo(AppComponent app) {
      TitleSyncWorker repo = new TitleSyncWorker();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    static CallRepo callRepo(AppComponent app) {
      CallRepo repo = new CallRepo();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    static SubscriptionsRepo subscriptionsRepo(AppComponent app) {
      SubscriptionsRepo repo = new SubscriptionsRepo();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    /**
     * ChatViewModel takes this PriorityTask as its second argument; only the network manager is
     * set.
     */
    static PriorityTask priorityTask(AppComponent app) {
      PriorityTask task = new PriorityTask();
      task.networkManager = app.networkManagerProvider.get();
      return task;
    }

    static SettingsRepo settingsRepo(AppComponent app) {
      SettingsRepo repo = new SettingsRepo();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    static ProfileRepo profileRepo(AppComponent app) {
      ProfileRepo repo = new ProfileRepo();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    static NotificationsRepo notificationsRepo(AppComponent app) {
      NotificationsRepo repo = new NotificationsRepo();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    /**
     * AreaRepository takes the area DAO in its constructor and the city and country DAOs by field,
     * all from one database.
     */
    static AreaRepository areaRepository(AppComponent app) {
      ConfigurationsDatabase db = app.databaseProvider.get();
      AreaRepository repo = new AreaRepository(db.areaDao());
      repo.citiesDao = db.cityDao();
      repo.countriesDao = db.countryDao();
      return repo;
    }

    static TorvaDexRepo torvaDexRepo(AppComponent app) {
      TorvaDexRepo repo = new TorvaDexRepo();
      repo.networkManager = app.networkManagerProvider.get();
      return repo;
    }

    static ProviderFilterCriteriaRemoteDataSourceImpl filterCriteria(AppComponent app) {
      ProviderFilterCriteriaRemoteDataSourceImpl source = new ProviderFilterCriteriaRemoteDataSourceImpl();
      source.networkManager = app.networkManagerProvider.get();
      return source;
    }

    /**
     * Sets no network manager: only the city and area DAOs, both from the cached database
     * instance.
     */
    static LocationLookupRepository locationLookup(AppComponent app) {
      LocationLookupRepository places = new LocationLookupRepository();
      places.citiesDao = app.databaseProvider.get().cityDao();
      places.areaDao = app.databaseProvider.get().areaDao();
      return places;
    }

    static BranchNetworkManagerHolder branchHolder(AppComponent app) {
      BranchNetworkManagerHolder holder = new BranchNetworkManagerHolder();
      holder.networkManager = app.networkManagerProvider.get();
      return holder;
    }

    static TPADigitalMedicalCardRepoImpl tpaCardRepo(AppComponent app) {
      return new TPADigitalMedicalCardRepoImpl(new TPADigitalMedicalCardRemoteDataSourceImpl(app.networkManagerProvider.get()));
    }

    /**
     * AuthRepo gets both the NetworkManager and the UserSession singleton; ids 1 and 2 each build
     * their own AuthRepo.
     */
    static AuthRepo authRepo(AppComponent app) {
      AuthRepo repo = new AuthRepo();
      repo.networkManager = app.networkManagerProvider.get();
      repo.userPref = app.userSessionProvider.get();
      return repo;
    }

    /**
     * Besides the network manager, it gets a new SessionHolder as pspPref and the relation DAO
     * from the database.
     */
    static PspBaseActivity pspRepo(AppComponent app) {
      PspBaseActivity repo = new PspBaseActivity();
      repo.networkManager = app.networkManagerProvider.get();
      repo.pspPref = new SessionHolder();
      repo.relationDao = app.databaseProvider.get().relationDao();
      return repo;
    }

    /**
     * Used by ids 64 to 66. Each call wraps a new PrescriptionDataSourceImpl in a new app.holder
     * ProviderHolder.
     */
    static ProviderHolder prescriptions(AppComponent app) {
      return new ProviderHolder(new PrescriptionDataSourceImpl(app.networkManagerProvider.get()));
    }

    /**
     * Pairs the NetworkManager with the lab DAO. The medical-test branches, ids 16 to 20, call it
     * once per use case, so a view model with two use cases holds two of these.
     */
    static NetworkDependencies tests(AppComponent app) {
      return new NetworkDependencies(app.networkManagerProvider.get(), app.databaseProvider.get().labDao());
    }
  }
}
