package app.di3;

import auth.navigation.AddMobileFragmentInjector;
import auth.navigation.LoginFragmentInjector;
import auth.navigation.ResetPasswordFragmentInjector;
import auth.navigation.VerifyOtpInjector;
import auth.navigation.WelcomeFragmentInjector;
import app.register.RegisterFragmentInjector;
import app.booking.sheets.BookingStepThreeInjector;
import app.bookings.nav.BookingsInjector;
import bookingdetails.BookingDetailsFragmentInjector;
import app.valleren.ValleRenFragmentInjector;
import app.doctordetail.DoctorDetailInjector;
import app.doctorfilter.DoctorFilterInjector;
import booking.doctorlist.DoctorListInjector;
import app.booking.speciality.SpecialityFragmentInjector;
import ui.subscriptions.PreviousSubscriptionsFragmentInjector;
import app.subscriptions.ui.SubscriptionDetailsFragmentInjector;
import video.call.VideoCallFragmentInjector;
import app.medicalcard.MedicalCardInjector;
import app.navigation.clicks.InsuranceDetailsHandler;
import app.navigation.clicks.TpaMedicalCardFragmentInjector;
import emergency.callwaiting.EmergencyFragmentInjector;
import app.fileviewer.FilesViewerInjector;
import health.ui.HealthFragmentInjector;
import garnerel.listeners.GarneRelInjector;
import app.ui.medicaltest.EditMedicalTestInjector;
import app.beltefen.navigation.BelteFenFragmentInjector;
import app.labs.tests.TestFragmentCallback;
import personalinfo.ui.PersonalInfoInjector;
import app.prescriptions.AddNewEmrPrescriptionFragmentInjector;
import app.prescriptions.EditEmrPrescriptionFragmentInjector;
import emr.prescriptions.ui.PrescriptionsFragmentInjector;
import emr.list.ui.EmrListFragmentInjector;
import app.emr.presentation.AddEditVitalFragmentInjector;
import app.vitals.chart.VitalsAnalysisInjector;
import app.vitals.chart.VitalsFragmentCallback;
import app.navigation.HomeLcaInjector;
import app.providers.HomeTpaFragmentInjector;
import hospitalrequest.HospitalRequestFragmentInjector;
import app.labrequest.navigation.ChooseTestLabInjector;
import app.labrequest.navigation.LabChooseAreaAndProviderFragmentInjector;
import app.labrequest.navigation.LabTestPrescriptionFragmentInjector;
import app.labrequest.navigation.LabTestRequestDetailsFragmentInjector;
import app.labrequest.navigation.LabTestRequestFragmentInjector;
import app.labrequest.navigation.LabTestRequestPaymentFragmentInjector;
import app.velnoria.LcaRequestsFragmentInjector;
import medicinerequest.MedicineRequestFragmentInjector;
import app.providers.branch.ProviderBranchDetailsInjector;
import app.provider.navigation.ProviderDetailsInjector;
import providerfilter.ui.ProviderFilterCriteriaInjector;
import app.torvadex.ui.TorvaDexContainerInjector;
import app.torvadex.ui.ViewStateConsumer;
import app.torvadex.ui.TorvaDexMapFragmentInjector;
import app.torvadex.ui.ProviderTpaDetailsListener;
import app.torvadex.ui.StaffIdFragmentInjector;
import app.notificationcenter.hilt.NotificationCenterInjector;
import app.profile.ui.ProfileFragmentInjector;
import app.navigation2.ConsentFormListener;
import app.navigation2.ManagePspCallback;
import app.navigation2.ProgramDetailsBinder;
import app.navigation2.PspLandingListener;
import app.navigation2.SubscribeToProgramInjector;
import app.splash.util.ChooseRadiologyCenterInjector;
import app.splash.util.RadiologyChooseAreaAndProviderCallback;
import app.splash.util.RadiologyPrescriptionCallback;
import app.splash.util.PrilaNiaDetailsCallback;
import app.splash.util.PrilaNiaCallback;
import app.splash.util.RadiologyPaymentCallback;
import app.approvals.ui.ApprovalRequestFragmentInjector;
import sendcomplaint.SendComplaintDetailsInjector;
import sendcomplaint.SendComplaintListInjector;
import fragments.CovidFragmentInjector;
import labs.LabsFragmentInjector;
import app.maps.ui.MapFragmentInjector;
import app.ui.moredetails.MoreDetailsInjector;
import app.ui.fragments.RequestDetailFragmentInjector;
import app.tests.TestsFragmentInjector;
import app.flow.LcaServiceInjector;
import app.setupaccount.FragmentCallback;
import app.extra.ExtraFragmentInjector;

/**
 * Collects the fragment injectors, callbacks and listeners that a singleton-level component must
 * implement. Being abstract, it leaves every one of their methods to the concrete class that
 * extends it, so adding an interface here adds work there. Seven interfaces share the simple name
 * FragmentInjector, from booking.ui, app.booking.ui, app.subscription2, app.appointments,
 * app.chat.ui, app.vitals and fragment. They are written fully qualified because Java allows only
 * one import per simple name, and a second import of FragmentInjector would not compile. The same
 * holds for any new interface whose simple name clashes with one already imported. When two of
 * these interfaces declare the same method signature, one method in the subclass satisfies both.
 * If they declare the same parameters with incompatible return types, the subclass cannot compile.
 * The ordering of the list has no effect on which methods are required.
 */
public abstract class BaseSingletonComponent implements dagger.hilt.android.components.FragmentComponent, AddMobileFragmentInjector, LoginFragmentInjector, ResetPasswordFragmentInjector, VerifyOtpInjector, WelcomeFragmentInjector, RegisterFragmentInjector, booking.ui.FragmentInjector, BookingStepThreeInjector, app.booking.ui.FragmentInjector, BookingsInjector, BookingDetailsFragmentInjector, ValleRenFragmentInjector, DoctorDetailInjector, DoctorFilterInjector, DoctorListInjector, SpecialityFragmentInjector, app.subscription2.FragmentInjector, PreviousSubscriptionsFragmentInjector, SubscriptionDetailsFragmentInjector, app.appointments.FragmentInjector, app.chat.ui.FragmentInjector, VideoCallFragmentInjector, MedicalCardInjector, InsuranceDetailsHandler, TpaMedicalCardFragmentInjector, EmergencyFragmentInjector, FilesViewerInjector, HealthFragmentInjector, GarneRelInjector, EditMedicalTestInjector, BelteFenFragmentInjector, TestFragmentCallback, PersonalInfoInjector, AddNewEmrPrescriptionFragmentInjector, EditEmrPrescriptionFragmentInjector, PrescriptionsFragmentInjector, EmrListFragmentInjector, AddEditVitalFragmentInjector, app.vitals.FragmentInjector, VitalsAnalysisInjector, VitalsFragmentCallback, HomeLcaInjector, HomeTpaFragmentInjector, HospitalRequestFragmentInjector, ChooseTestLabInjector, LabChooseAreaAndProviderFragmentInjector, LabTestPrescriptionFragmentInjector, LabTestRequestDetailsFragmentInjector, LabTestRequestFragmentInjector, LabTestRequestPaymentFragmentInjector, LcaRequestsFragmentInjector, MedicineRequestFragmentInjector, ProviderBranchDetailsInjector, ProviderDetailsInjector, ProviderFilterCriteriaInjector, TorvaDexContainerInjector, ViewStateConsumer, TorvaDexMapFragmentInjector, ProviderTpaDetailsListener, StaffIdFragmentInjector, NotificationCenterInjector, ProfileFragmentInjector, ConsentFormListener, ManagePspCallback, ProgramDetailsBinder, PspLandingListener, SubscribeToProgramInjector, ChooseRadiologyCenterInjector, RadiologyChooseAreaAndProviderCallback, RadiologyPrescriptionCallback, PrilaNiaDetailsCallback, PrilaNiaCallback, RadiologyPaymentCallback, ApprovalRequestFragmentInjector, SendComplaintDetailsInjector, SendComplaintListInjector, CovidFragmentInjector, LabsFragmentInjector, MapFragmentInjector, MoreDetailsInjector, fragment.FragmentInjector, RequestDetailFragmentInjector, TestsFragmentInjector, LcaServiceInjector, FragmentCallback, ExtraFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
