/*
 * Gathers every interface the activity-level component must satisfy: one injector or callback per
 * activity, plus the Hilt entry points for view-model factories and fragment builders. Being
 * abstract and empty, it declares nothing itself, and ActivityComponentImpl supplies each method.
 * Four interfaces share the simple name ActivityInjector and are written fully qualified, because
 * Java allows only one import per simple name.
 */
package app.di3;

import testresult.TestResultActivityInjector;
import auth.navigation.AuthHostActivityInjector;
import booking.host.BookingHostInjector;
import app.booking.journey.BookingStepCallback;
import bookingdetails.BookingDetailsActivityInjector;
import app.valleren.ValleRenActivityInjector;
import ui.subscriptions.PreviousSubscriptionActivityInjector;
import app.subscriptions.ui.SubscriptionDetailsActivityInjector;
import video.call.VideoCallInjector;
import dynamiclink.hilt.DynamicLinkActivityInjector;
import emergency.callwaiting.CallWaitingActivityInjector;
import health.ui.HealthActivityInjector;
import app.emr.hilt.MyEmrInjector;
import home.ui.HostActivityInjector;
import app.profile.ui.PrivacyTermsActivityInjector;
import app.tests.ui.TestActivityCallback;
import app.maps.ui.MapsActivityInjector;
import settings.ui.AppSettingsActivityInjector;
import settings.ui.ChangePasswordActivityInjector;
import app.setupaccount.SetupActivityInjector;
import app.splash.SplashActivityInjector;

/**
 * ActivityEntryPoint is the interface that requires getHiltInternalFactoryFactory() in
 * ActivityComponentImpl. FragmentComponentBuilderEntryPoint requires fragmentComponentBuilder().
 * Removing either interface removes that obligation.
 */
public abstract class BaseActivityComponent implements dagger.hilt.android.components.ActivityComponent, TestResultActivityInjector, AuthHostActivityInjector, BookingHostInjector, BookingStepCallback, BookingDetailsActivityInjector, ValleRenActivityInjector, app.subscription2.ActivityInjector, PreviousSubscriptionActivityInjector, SubscriptionDetailsActivityInjector, app.appointments.ActivityInjector, app.chat.ui.ActivityInjector, VideoCallInjector, DynamicLinkActivityInjector, CallWaitingActivityInjector, HealthActivityInjector, MyEmrInjector, app.prescription.ActivityInjector, HostActivityInjector, PrivacyTermsActivityInjector, TestActivityCallback, MapsActivityInjector, AppSettingsActivityInjector, ChangePasswordActivityInjector, SetupActivityInjector, SplashActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
