/*
 * Routes one View click to one of thirty behaviours, each tied to one screen, dialog, sheet or
 * channel object. Each target class has its own constructor, which stores the object along with a
 * fixed integer code. onClick switches on that code, casts target back to the matching class and
 * acts on it. The actions are dismissing or finishing it, navigating with the Navigation
 * component, invoking its callbacks, or running short flows such as OTP redirects, promo-code
 * validation and booking date checks. Both fields are final, so a given instance performs the same
 * action on every click.
 */
package app.click;


import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.ui.file_viewer_args.FileViewerActivity;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.auth.presentation.view.AddMobileFragment;
import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;
import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpInitUiCallback;
import com.lorvonex.se7etak.auth.presentation.view.WelcomeFragment;
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel;
import com.lorvonex.se7etak.booking.domain.model.AppointmentModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListFragment;
import com.lorvonex.se7etak.call.model.DoctorModel;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.view.DigitalMedicalCardFragment;
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity;
import com.lorvonex.se7etak.emr.common_presentation.view_file.view.FilesViewerFragment;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;

import app.dialogs.ErrorDialog;
import app.booking.sheets.BookingConfirmationSheet;
import app.booking.sheets.PromoCodeSheet;
import app.bottomsheet.EditDeleteBottomSheet;
import app.ui.binding2.SearchBarBinding2;
import app.ui.dialog2.EmergencyDialog;
import app.ui.dialog2.LogoutDialog;
import app.ui.dialog2.PendingRequestDialog;
import auth.navigation.ActionVerifyOtpToResetPassword;
import auth.navigation.ActionWelcomeFragmentToSubscriptionRenewalFragment;
import auth.navigation.FunctionObserver;
import dialog.TwoActionBottomSheet;
import health.ui.StepsTrackerSheet;
import rate.call.RateCallBottomSheet;
import subscription2.SubscriptionSuccessBottomSheet;
import ui.dialog.FeedbackSubmittedDialog;
import video.call.VideoToggleRunnable;

import kotlin.jvm.functions.Function0;


import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ProducerScope;

import kotlin.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

/**
 * Implements View.OnClickListener so an instance can be handed straight to
 * View.setOnClickListener; the clicked view passed to onClick is never read by any branch.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick, set once by whichever constructor matched the target,
     * following the mapping in the comment below. It must agree with the runtime class of target,
     * because each branch casts target to its own class and a mismatch would throw
     * ClassCastException.
     */
    public final int type;
    /**
     * Type:
     * 0 - AlertDialog2
     * 1 - SessionExpiredDialog
     * 2 - SuccessDialog
     * 3 - ErrorDialog
     * 4 - FileViewerActivity
     * 5 - receiver of Unit on each click
     * 6 - AddMobileFragment
     * 7 - VerifyOtpFragment
     * 8 - WelcomeFragment
     * 9 - RegisterFragment
     * 10 - BookingJourneyActivity
     * 11 - BookingStepOneFragment
     * 12 - BookingConfirmationSheet
     * 13 - BookingStepThreeFragment (book appointment button click)
     * 14 - PromoCodeSheet
     * 15 - DoctorFilterFragment
     * 16 - DoctorListFragment (back navigation)
     * 17 - VideoCallFragment
     * 18 - RateCallBottomSheet (dismiss)
     * 19 - FeedbackSubmittedDialog
     * 20 - SubscriptionSuccessBottomSheet
     * 21 - EmergencyDialog
     * 22 - LogoutDialog
     * 23 - PendingRequestDialog
     * 24 - DigitalMedicalCardFragment (call support)
     * 25 - EmergencyCallWaitingActivity (show dialog)
     * 26 - EditDeleteBottomSheet (dismiss)
     * 27 - FilesViewerFragment
     * 28 - HealthFragment (show steps tracker bottom sheet)
     * 29 - TwoActionBottomSheet (dismiss)
     */
    public final Object target;

    /**
     * Reads type once, casts target to that branch's class and performs a single action; every
     * branch ends in return or throw, so only one branch ever runs per click. Each
     * checkNotNullParameter call throws if target is null, reporting it under the name this$0.
     */
    @Override
    public final void onClick(View view) {
        String appointmentType;
        String appointmentType2;
        int i = this.type;
        // bool is written only by the follow-up and subscription branches of case 11, and stays
        // null there unless a date comparison or a parse failure sets it.
        Boolean bool = null;
        switch (i) {
            // The optional negative callback runs before dismissal, so it still sees the dialog on
            // screen; when no callback is set the click only dismisses.
            case 0:
                AlertDialog2 alertDialog2 = (AlertDialog2) this.target;
                Intrinsics.checkNotNullParameter(alertDialog2, "this$0");
                Function0<Unit> onNegativeClick = alertDialog2.onNegativeClick;
                if (onNegativeClick != null) {
                    onNegativeClick.invoke();
                }
                alertDialog2.dismiss();
                return;
            case 1:
                SessionExpiredDialog sessionExpiredDialog = (SessionExpiredDialog) this.target;
                Intrinsics.checkNotNullParameter(sessionExpiredDialog, "this$0");
                // Unlike cases 0 and 2, onContinueAsGuest is invoked without a null check before
                // the dialog is dismissed.
                sessionExpiredDialog.onContinueAsGuest.invoke();
                sessionExpiredDialog.dismiss();
                return;
            case 2:
                SuccessDialog successDialog = (SuccessDialog) this.target;
                Intrinsics.checkNotNullParameter(successDialog, "this$0");
                // Same pattern as case 0: an optional cancel callback runs first, then the dialog
                // is dismissed either way.
                Function0<Unit> onCancelClick = successDialog.onCancelClick;
                if (onCancelClick != null) {
                    onCancelClick.invoke();
                }
                successDialog.dismiss();
                return;
            case 3:
                ErrorDialog errorDialog = (ErrorDialog) this.target;
                Intrinsics.checkNotNullParameter(errorDialog, "this$0");
                errorDialog.dismiss();
                return;
            case 4:
                FileViewerActivity fileViewerActivity = (FileViewerActivity) this.target;
                Intrinsics.checkNotNullParameter(fileViewerActivity, "this$0");
                fileViewerActivity.finish();
                return;
            // Emits Unit into the producer's channel, which turns view clicks into a stream of
            // events; offer's result is ignored, so a click the channel does not take at once is
            // not waited for.
            case 5:
                ((ProducerScope) this.target).offer(Unit.INSTANCE);
                return;
            case 6:
                AddMobileFragment addMobileFragment = (AddMobileFragment) this.target;
                Intrinsics.checkNotNullParameter(addMobileFragment, "this$0");
                // Pops this fragment off the navigation back stack; cases 9, 15 and 27 do the same
                // for their fragments.
                FragmentKt.findNavController(addMobileFragment).navigateUp();
                return;
            case 7:
                VerifyOtpFragment verifyOtpFragment = (VerifyOtpFragment) this.target;
                Intrinsics.checkNotNullParameter(verifyOtpFragment, "this$0");
                // Only states 2 and 4 act; any other current state makes the click a no-op.
                int otpState = verifyOtpFragment.getCurrentState();
                // State 2 shows loading and calls sendOtp for the number from the fragment
                // arguments, but only while the fragment has an activity and the number is
                // non-null. The LiveData is observed with the view lifecycle owner, so observation
                // ends when the fragment's view is destroyed.
                if (otpState == 2) {
                    if (verifyOtpFragment.getActivity() != null) {
                        String mobileNumber = verifyOtpFragment.getArgs().mobileNumber;
                        if (mobileNumber != null) {
                            verifyOtpFragment.showLoading();
                            LiveData liveData = ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).sendOtp(mobileNumber);
                            liveData.observe(verifyOtpFragment.getViewLifecycleOwner(), new FunctionObserver(new VerifyOtpInitUiCallback(verifyOtpFragment), 2));
                        }
                    }
                    return;
                }
                // State 4 chooses a follow-up from redirectType. Types 1 and 3 assign
                // navController and directions and fall through to the single navigate call after
                // the chain; types 2 and 4 return early, and any other value returns without
                // acting.
                if (otpState == 4) {
                    int flowType = verifyOtpFragment.getArgs().redirectType;
                    NavController navController;
                    NavDirections directions;
                    if (flowType == 1) {
                        ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).resetState();
                        navController = FragmentKt.findNavController(verifyOtpFragment);
                        directions = new ActionOnlyNavDirections(R.id.action_verifyOtpFragment_to_welcomeFragment);
                    } else if (flowType == 2) {
                        ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).resetState();
                        // Type 2 closes the hosting activity instead of navigating; when the
                        // fragment is detached there is nothing to finish and the branch simply
                        // returns.
                        Activity hostActivity = verifyOtpFragment.getActivity();
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                        return;
                    } else if (flowType == 3) {
                        // Type 3 is the only redirect that does not call resetState before leaving
                        // this screen.
                        navController = FragmentKt.findNavController(verifyOtpFragment);
                        directions = new ActionVerifyOtpToResetPassword(true);
                    } else if (flowType == 4) {
                        ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).resetState();
                        // Type 4 shows a short confirmation toast, then logs the linking event
                        // before switching screens, so the event is recorded even though the
                        // activity is finished right after.
                        Toast.makeText(verifyOtpFragment.requireContext(),
                                verifyOtpFragment.getString(R.string.your_account_has_been_linked), Toast.LENGTH_SHORT).show();
                        // These three pairs form the event bundle. The linking email and the phone
                        // come from the fragment arguments.
                        Pair[] pairs = new Pair[3];
                        pairs[0] = new Pair<>("LinkingEmail", verifyOtpFragment.getArgs().linkingEmail);
                        pairs[1] = new Pair<>("LinkingPhone", verifyOtpFragment.getArgs().mobileNumber);
                        pairs[2] = new Pair<>("LinkingAction", "linking_completed");
                        verifyOtpFragment.logEvent("linking_email", BundleKt.bundleOf(pairs));
                        // Opens the main screen by action string, limited to this app's package,
                        // in a fresh task that clears the existing one, then finishes the current
                        // activity too so it cannot be returned to.
                        Intent intent = new Intent("com.lorvonex.se7etak.ui.main.open")
                                .setPackage(verifyOtpFragment.requireActivity().getPackageName());
                        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Constants.HOST_AC\u2026reActivity().packageName)");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        verifyOtpFragment.startActivity(intent);
                        verifyOtpFragment.requireActivity().finish();
                        return;
                    } else {
                        return;
                    }
                    // Reached only for redirect types 1 and 3, the two branches that assign both
                    // navController and directions.
                    navController.navigate(directions);
                }
                return;
            case 8:
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                // Navigates to the subscription renewal destination, passing null as the action's
                // single argument.
                FragmentKt.findNavController(welcomeFragment).navigate(new ActionWelcomeFragmentToSubscriptionRenewalFragment(null));
                return;
            case 9:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                FragmentKt.findNavController(registerFragment).navigateUp();
                return;
            case 10:
                BookingJourneyActivity bookingJourneyActivity = (BookingJourneyActivity) this.target;
                Intrinsics.checkNotNullParameter(bookingJourneyActivity, "this$0");
                ((BookingJourneyViewModel) bookingJourneyActivity.getViewModel()).goBackToStep(1);
                return;
            case 11:
                BookingStepOneFragment bookingStepOneFragment = (BookingStepOneFragment) this.target;
                Intrinsics.checkNotNullParameter(bookingStepOneFragment, "this$0");
                // Booking type 1 sets step state 1 with no date check. Types 2 and 3 compare the
                // selected slot with an expiry date from doctorModel. Any other type returns
                // early, so publishAppointmentChoice is not called.
                int i2 = bookingStepOneFragment.getBookingType();
                if (i2 == 1) {
                    ((BookingJourneyViewModel) bookingStepOneFragment.getViewModel()).setStepState(1);
                    appointmentType2 = "SingleAppointment";
                } else {
                    if (i2 == 2) {
                        AppointmentModel appointmentModel = bookingStepOneFragment.selectedAppointment;
                        if (appointmentModel == null) {
                            // selectedAppointment and doctorModel behave as lateinit values:
                            // reading either before it is assigned throws
                            // UninitializedPropertyAccessException instead of continuing with
                            // null.
                            Intrinsics.throwUninitializedPropertyAccessException("selectedAppointment");
                            throw null;
                        }
                        String appointmentDate = appointmentModel.date;
                        DoctorModel doctorModel = bookingStepOneFragment.doctorModel;
                        if (doctorModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("doctorModel");
                            throw null;
                        }
                        String followupToDate = doctorModel.followUpExpiryDate;
                        // Both dates are parsed with the device's default locale and time zone.
                        // DateFormat.parse(String) ignores any text after the part the pattern
                        // matches, so a trailing fraction or zone offset is dropped rather than
                        // rejected.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        if (appointmentDate != null) {
                            try {
                                Date parse = simpleDateFormat.parse(appointmentDate);
                                if (parse != null) {
                                    // The result is true only when the appointment falls strictly
                                    // after the follow-up end date. An equal instant or no end date
                                    // gives false.
                                    bool = followupToDate != null && parse.after(simpleDateFormat.parse(followupToDate));
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                // A failure to parse either date sets the flag to true, the same
                                // result as a slot that falls after the expiry date.
                                bool = Boolean.TRUE;
                            }
                        }
                        // The flag stays null when the appointment date is missing or does not
                        // parse to a Date. In that case showDateConfirmation receives null.
                        bookingStepOneFragment.showDateConfirmation(bool, 2);
                        appointmentType2 = "FollowUp";
                    } else {
                        if (i2 != 3) {
                            return;
                        }
                        AppointmentModel appointmentModel2 = bookingStepOneFragment.selectedAppointment;
                        if (appointmentModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedAppointment");
                            throw null;
                        }
                        String appointmentDate2 = appointmentModel2.date;
                        DoctorModel doctorModel2 = bookingStepOneFragment.doctorModel;
                        if (doctorModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("doctorModel");
                            throw null;
                        }
                        // Same check as the follow-up branch, but against subscribeExpiryDate,
                        // with code 3 passed on and the label Subscription published.
                        String prescriptionToDate = doctorModel2.subscribeExpiryDate;
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        if (appointmentDate2 != null) {
                            try {
                                Date parse2 = simpleDateFormat2.parse(appointmentDate2);
                                if (parse2 != null) {
                                    bool = prescriptionToDate != null && parse2.after(simpleDateFormat2.parse(prescriptionToDate));
                                }
                            } catch (ParseException e2) {
                                e2.printStackTrace();
                                bool = Boolean.TRUE;
                            }
                        }
                        bookingStepOneFragment.showDateConfirmation(bool, 3);
                        appointmentType2 = "Subscription";
                    }
                }
                // Reached only by booking types 1, 2 and 3, each carrying the label set in its own
                // branch.
                bookingStepOneFragment.publishAppointmentChoice(appointmentType2);
                return;
            case 12:
                BookingConfirmationSheet bookingConfirmationSheet = (BookingConfirmationSheet) this.target;
                Intrinsics.checkNotNullParameter(bookingConfirmationSheet, "this$0");
                // The fixed label is passed to onViewBooking before the sheet is dismissed, so the
                // callback runs while the sheet is still showing.
                bookingConfirmationSheet.onViewBooking.invoke("ViewInBookings");
                bookingConfirmationSheet.dismiss();
                return;
            case 13:
                BookingStepThreeFragment bookingStepThreeFragment = (BookingStepThreeFragment) this.target;
                Intrinsics.checkNotNullParameter(bookingStepThreeFragment, "this$0");
                // The fragment logs the chosen type, books the slot and observes the result.
                bookingStepThreeFragment.onBookAppointment();
                return;
            case 14:
                PromoCodeSheet promoCodeSheet = (PromoCodeSheet) this.target;
                Intrinsics.checkNotNullParameter(promoCodeSheet, "this$0");
                // The trimmed text of the input is both validated and handed to
                // onApplyPromo, so the callback receives the same string that passed.
                String promoCode = StringsKt.trim(((SearchBarBinding2) promoCodeSheet.getBinding()).inputField.getText().toString()).toString();
                // validate returns a pair: whether the code passed, and a string resource id used
                // only when it fails.
                Pair<Boolean, Integer> validation = ValidationUtil.validate(promoCode, ValidationUtil.ValidationType.PROMO_CODE);
                if (validation.getFirst().booleanValue()) {
                    promoCodeSheet.onApplyPromo.invoke(promoCode);
                    return;
                } else {
                    // On failure, the second value is used as a string resource id for a short toast,
                    // and onApplyPromo is not called.
                    Toast.makeText(promoCodeSheet.requireContext(), promoCodeSheet.getString(validation.getSecond().intValue()), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 15:
                DoctorFilterFragment doctorFilterFragment = (DoctorFilterFragment) this.target;
                Intrinsics.checkNotNullParameter(doctorFilterFragment, "this$0");
                FragmentKt.findNavController(doctorFilterFragment).navigateUp();
                return;
            case 16:
                DoctorListFragment doctorListFragment = (DoctorListFragment) this.target;
                Intrinsics.checkNotNullParameter(doctorListFragment, "this$0");
                NavController findNavController = FragmentKt.findNavController(doctorListFragment);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                // True only when a current destination exists and it is the graph's start
                // destination. In that case there is no earlier destination in this graph, so the
                // host activity is finished instead. A null current destination falls through to
                // navigateUp.
                if ((currentDestination == null || findNavController.getGraph().getStartDestination() != currentDestination.getId()) ? false : true) {
                    Activity activity = doctorListFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // Any destination other than the graph's start is popped normally, returning to
                // the previous screen in the graph.
                FragmentKt.findNavController(doctorListFragment).navigateUp();
                return;
            case 17:
                VideoCallFragment videoCallFragment = (VideoCallFragment) this.target;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                // isRemoteVideoOn is static, so every VideoCallFragment instance shares it. Each click
                // flips it before the UI update is chosen.
                VideoCallFragment.isRemoteVideoOn = !VideoCallFragment.isRemoteVideoOn;
                // VideoToggleRunnable is built with 1 when the flag turns on and 0 when it turns
                // off, and is posted with runOnUiThread. When the fragment has no activity the
                // flag still flips, but no runnable is posted.
                if (VideoCallFragment.isRemoteVideoOn) {
                    Activity activity = videoCallFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new VideoToggleRunnable(videoCallFragment, 1));
                        return;
                    }
                    return;
                }
                Activity activity = videoCallFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new VideoToggleRunnable(videoCallFragment, 0));
                    return;
                }
                return;
            case 18:
                RateCallBottomSheet rateCallBottomSheet = (RateCallBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(rateCallBottomSheet, "this$0");
                // The sheet is dismissed before onDismiss runs, the opposite order from case 19,
                // where the callback runs first.
                rateCallBottomSheet.dismiss();
                rateCallBottomSheet.onDismiss.invoke();
                return;
            case 19:
                FeedbackSubmittedDialog feedbackSubmittedDialog = (FeedbackSubmittedDialog) this.target;
                Intrinsics.checkNotNullParameter(feedbackSubmittedDialog, "this$0");
                // callback is invoked while the dialog is still shown, and the dialog is dismissed
                // afterwards.
                feedbackSubmittedDialog.callback.invoke();
                feedbackSubmittedDialog.dismiss();
                return;
            case 20:
                SubscriptionSuccessBottomSheet subscriptionSuccessBottomSheet = (SubscriptionSuccessBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(subscriptionSuccessBottomSheet, "this$0");
                // As in case 18, the sheet is dismissed first and onCancelButtonClicked runs
                // afterwards.
                subscriptionSuccessBottomSheet.dismiss();
                subscriptionSuccessBottomSheet.onCancelButtonClicked.invoke();
                return;
            case 21:
                EmergencyDialog emergencyDialog = (EmergencyDialog) this.target;
                Intrinsics.checkNotNullParameter(emergencyDialog, "this$0");
                // This branch only invokes onConfirm and does not dismiss the dialog itself.
                emergencyDialog.onConfirm.invoke();
                return;
            case 22:
                LogoutDialog logoutDialog = (LogoutDialog) this.target;
                Intrinsics.checkNotNullParameter(logoutDialog, "this$0");
                // Like case 21, only the callback runs here; the dialog is not dismissed by this
                // listener.
                logoutDialog.onLogout.invoke();
                return;
            case 23:
                PendingRequestDialog pendingRequestDialog = (PendingRequestDialog) this.target;
                Intrinsics.checkNotNullParameter(pendingRequestDialog, "this$0");
                pendingRequestDialog.dismiss();
                return;
            case 24:
                DigitalMedicalCardFragment digitalMedicalCardFragment = (DigitalMedicalCardFragment) this.target;
                Intrinsics.checkNotNullParameter(digitalMedicalCardFragment, "this$0");
                try {
                    // ACTION_DIAL only fills the number into a dialer and needs no call
                    // permission. The event is logged only after startActivity returns. On a
                    // device with no dialer, ActivityNotFoundException skips the logging and is
                    // swallowed, so the click has no visible effect.
                    digitalMedicalCardFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:12345")));
                    digitalMedicalCardFragment.logEvent("call_support", BundleKt.bundleOf(new Pair("Source", "digitalMedicalCard")));
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            case 25:
                EmergencyCallWaitingActivity emergencyCallWaitingActivity = (EmergencyCallWaitingActivity) this.target;
                Intrinsics.checkNotNullParameter(emergencyCallWaitingActivity, "this$0");
                // emergencyDialog must be assigned before this click; if it is still null the
                // branch throws UninitializedPropertyAccessException instead of showing anything.
                Dialog dialog = emergencyCallWaitingActivity.emergencyDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emergencyDialog");
                    throw null;
                }
            case 26:
                EditDeleteBottomSheet editDeleteBottomSheet = (EditDeleteBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(editDeleteBottomSheet, "this$0");
                editDeleteBottomSheet.dismiss();
                return;
            case 27:
                FilesViewerFragment filesViewerFragment = (FilesViewerFragment) this.target;
                Intrinsics.checkNotNullParameter(filesViewerFragment, "this$0");
                FragmentKt.findNavController(filesViewerFragment).navigateUp();
                return;
            case 28:
                HealthFragment healthFragment = (HealthFragment) this.target;
                Intrinsics.checkNotNullParameter(healthFragment, "this$0");
                // A new sheet is created and stored on each click while no earlier sheet is
                // still added, replacing any earlier instance.
                if (healthFragment.stepsTrackerBottomSheet != null && healthFragment.stepsTrackerBottomSheet.isAdded()) {
                    return;
                }
                // The sheet's callback forwards each duration to onDurationChangeListener and
                // returns Unit, as the Kotlin function type requires.
                healthFragment.stepsTrackerBottomSheet = new StepsTrackerSheet(duration -> {
                    healthFragment.onDurationChangeListener(duration);
                    return Unit.INSTANCE;
                });
                DialogFragment dialogFragment = healthFragment.stepsTrackerBottomSheet;
                // These null checks follow the lateinit pattern of the other branches; the field
                // was assigned just above, so they pass on this path.
                if (dialogFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stepsTrackerBottomSheet");
                    throw null;
                }
                FragmentManager childFragmentManager = healthFragment.getChildFragmentManager();
                Fragment fragment = healthFragment.stepsTrackerBottomSheet;
                if (fragment != null) {
                    // showNow adds the sheet to the child fragment manager and runs the
                    // transaction at once, so isAdded is already true if the next click arrives
                    // while the sheet is open. The tag is read from the newly created sheet before
                    // it is added.
                    dialogFragment.showNow(childFragmentManager, fragment.getTag());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stepsTrackerBottomSheet");
                    throw null;
                }
            default:
                // Reached for type 29, the only code no case above lists; the constructors assign
                // no code outside 0 to 29.
                TwoActionBottomSheet twoActionBottomSheet = (TwoActionBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(twoActionBottomSheet, "this$0");
                // Dismisses the sheet without invoking any of its callbacks.
                twoActionBottomSheet.dismiss();
                return;
        }
    }

    /**
     * Each constructor fixes type to the code its target class maps to. Java chooses the overload
     * from the argument's static type, which is what keeps type and target's class in step.
     */
    public ViewClickListener(FileViewerActivity target) {
        this.type = 4;
        this.target = target;
    }

    /**
     * Code 6 makes a click navigate up from this fragment.
     */
    public ViewClickListener(AddMobileFragment target) {
        this.type = 6;
        this.target = target;
    }

    /**
     * Code 7 selects the OTP branch, which reads the fragment's current state and arguments at
     * click time, not when the listener is built.
     */
    public ViewClickListener(VerifyOtpFragment target) {
        this.type = 7;
        this.target = target;
    }

    public ViewClickListener(WelcomeFragment target) {
        this.type = 8;
        this.target = target;
    }

    public ViewClickListener(RegisterFragment target) {
        this.type = 9;
        this.target = target;
    }

    public ViewClickListener(BookingJourneyActivity target) {
        this.type = 10;
        this.target = target;
    }

    /**
     * Code 11 selects the booking-type branch; selectedAppointment and doctorModel must be set
     * before a follow-up or subscription click.
     */
    public ViewClickListener(BookingStepOneFragment target) {
        this.type = 11;
        this.target = target;
    }

    public ViewClickListener(BookingStepThreeFragment target) {
        this.type = 13;
        this.target = target;
    }

    public ViewClickListener(DoctorFilterFragment target) {
        this.type = 15;
        this.target = target;
    }

    /**
     * Code 16 selects the branch that either finishes the host activity or navigates up, depending
     * on the current destination.
     */
    public ViewClickListener(DoctorListFragment target) {
        this.type = 16;
        this.target = target;
    }

    /**
     * Code 17 toggles the static remote-video flag shared by all VideoCallFragment instances.
     */
    public ViewClickListener(VideoCallFragment target) {
        this.type = 17;
        this.target = target;
    }

    public ViewClickListener(DigitalMedicalCardFragment target) {
        this.type = 24;
        this.target = target;
    }

    /**
     * Code 25 needs emergencyDialog assigned before the first click.
     */
    public ViewClickListener(EmergencyCallWaitingActivity target) {
        this.type = 25;
        this.target = target;
    }

    public ViewClickListener(FilesViewerFragment target) {
        this.type = 27;
        this.target = target;
    }

    /**
     * Code 28 shows the steps tracker sheet, creating a new one when none is currently added.
     */
    public ViewClickListener(HealthFragment target) {
        this.type = 28;
        this.target = target;
    }

    /**
     * Codes 0 to 2 are dialogs whose branches run a callback before dismissing.
     */
    public ViewClickListener(AlertDialog2 target) {
        this.type = 0;
        this.target = target;
    }

    public ViewClickListener(SessionExpiredDialog target) {
        this.type = 1;
        this.target = target;
    }

    public ViewClickListener(SuccessDialog target) {
        this.type = 2;
        this.target = target;
    }

    public ViewClickListener(EditDeleteBottomSheet target) {
        this.type = 26;
        this.target = target;
    }

    public ViewClickListener(RateCallBottomSheet target) {
        this.type = 18;
        this.target = target;
    }

    public ViewClickListener(FeedbackSubmittedDialog target) {
        this.type = 19;
        this.target = target;
    }

    /**
     * Code 5 is the only target that is a coroutine channel scope rather than a UI object.
     */
    public ViewClickListener(ProducerScope target) {
        this.type = 5;
        this.target = target;
    }

    public ViewClickListener(BookingConfirmationSheet target) {
        this.type = 12;
        this.target = target;
    }

    /**
     * Code 14 validates the trimmed input before calling onApplyPromo.
     */
    public ViewClickListener(PromoCodeSheet target) {
        this.type = 14;
        this.target = target;
    }

    public ViewClickListener(ErrorDialog target) {
        this.type = 3;
        this.target = target;
    }

    public ViewClickListener(SubscriptionSuccessBottomSheet target) {
        this.type = 20;
        this.target = target;
    }

    /**
     * Code 29 falls to the default branch in onClick.
     */
    public ViewClickListener(TwoActionBottomSheet target) {
        this.type = 29;
        this.target = target;
    }

    public ViewClickListener(EmergencyDialog target) {
        this.type = 21;
        this.target = target;
    }

    /**
     * Code 22 only invokes onLogout, without dismissing the dialog.
     */
    public ViewClickListener(LogoutDialog target) {
        this.type = 22;
        this.target = target;
    }

    public ViewClickListener(PendingRequestDialog target) {
        this.type = 23;
        this.target = target;
    }
}
