/*
 * Routes clicks from many screens, dialogs and bottom sheets through one View.OnClickListener.
 * Each constructor takes one owner object, stores it in target and fixes a type code. onClick
 * switches on that code, casts target back to the owner's class and runs that owner's action, such
 * as dismissing, invoking a callback, navigating, finishing the host activity or logging an
 * analytics event. Codes 0 to 28 each have a case, while the EditDeleteBottomSheet constructor
 * sets 29, which reaches the default branch. Besides these two final fields the listener keeps no
 * state, so one instance can serve repeated clicks.
 */
package app.clicks;

import app.common.LocalizationManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.extensions.CalendarViewPager;
import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.core.ui.bottom_sheet.MultipleSelectItemsBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;
import com.lorvonex.se7etak.auth.presentation.view.WelcomeFragment;
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;
import com.lorvonex.se7etak.booking.domain.model.FiltrationModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail.DoctorDetailFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsFragment;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodFragment;
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel;
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.view.DigitalMedicalCardFragment;
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity;
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingViewModel;
import com.lorvonex.se7etak.emergency.presentation.EmergencyFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.click.ProminentDisclosureDialog;
import app.click.SessionExpiredDialog;
import app.click.SuccessDialog;
import app.dialogs.ActionDialog;
import ui.fingerprint.FingerprintBottomSheet;
import app.booking.sheets.BookingConfirmationSheet;
import app.ui.dialog.DateConfirmationDialog;
import subscription2.SubscriptionSuccessBottomSheet;
import app.ui.dialog2.ForceUpdateDialog;
import app.ui.dialog2.OptionalUpdateDialog;
import app.ui.dialog2.PendingRequestDialog;
import app.bottomsheet.EditDeleteBottomSheet;
import app.medicalcard.ActionToSubscriptionRenewalDirections;
import emergency.callwaiting.HiltBaseFragment;

import java.util.Iterator;

import kotlin.Pair;



import app.ui.binding2.DoctorDetailBinding;
import com.lorvonex.se7etak.databinding.FragmentLimitlessChatBinding;

/**
 * Click listener shared by many screens and dialogs: {@link #type} selects the handler
 * and {@link #target} holds the object that owns the clicked view.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Each constructor sets it once to a code unique to its owner
     * class.
     */
    public final int type;
    /**
     * Only constructors set it, each with the class that its type's case casts to, so the cast in
     * onClick matches; a mismatched pair would throw ClassCastException on the click.
     */
    public final Object target; // owner of the clicked view; cast according to type

    /**
     * Type 0 belongs to the calendar's arrow that moves the month pager one page back.
     */
    public ViewClickListener(CalendarView onClick) {
        this.type = 0;
        this.target = onClick;
    }


    /**
     * Exactly one case runs for each click and then breaks, so no action falls through into the
     * next one.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // Reads the current page and sets it one lower in the same statement, so for
                // example page 5 becomes page 4.
                CalendarView calendarView = (CalendarView) target;
                // Go to the previous calendar page
                ((CalendarViewPager) calendarView._$_findCachedViewById(R.id.calendarViewPager)).setCurrentItem(((CalendarViewPager) calendarView._$_findCachedViewById(R.id.calendarViewPager)).getCurrentItem() - 1);
                break;
            }
            case 1: {
                // The allow callback runs before dismiss, so it runs while the dialog is still
                // shown; cases 3 and 22 use the opposite order.
                ProminentDisclosureDialog dialog = (ProminentDisclosureDialog) target;
                dialog.onAllowClick.invoke();
                dialog.dismiss();
                break;
            }
            case 2: {
                // Only closes the dialog; no callback runs from this branch.
                Dialog dialog = (SessionExpiredDialog) target;
                dialog.dismiss();
                break;
            }
            case 3: {
                SuccessDialog dialog = (SuccessDialog) target;
                dialog.dismiss();
                // Here the order is reversed: the dialog is dismissed first and onChatWithUsClicked runs after
                // it.
                dialog.onChatWithUsClicked.invoke();
                break;
            }
            case 4: {
                // Closes the multi-select sheet; this branch reads nothing from it.
                BottomSheetDialogFragment bottomSheet = (MultipleSelectItemsBottomSheet) target;
                bottomSheet.dismiss();
                break;
            }
            case 5: {
                // Only the confirm callback runs here; unlike cases 1 and 13, no dismiss is
                // called.
                ActionDialog dialog = (ActionDialog) target;
                dialog.onConfirmed.invoke();
                break;
            }
            case 6: {
                BottomSheetDialogFragment bottomSheet = (FingerprintBottomSheet) target;
                bottomSheet.dismiss();
                break;
            }
            case 7: {
                // Moves up one level in the fragment's navigation graph instead of finishing the
                // activity.
                VerifyOtpFragment fragment = (VerifyOtpFragment) target;
                FragmentKt.findNavController(fragment).navigateUp();
                break;
            }
            case 8: {
                Fragment fragment = (WelcomeFragment) target;
                // The implicit action is limited to this app's own package, so only a component of
                // this app can receive it.
                Intent intent = new Intent("com.lorvonex.se7etak.ui.main.open").setPackage(fragment.requireActivity().getPackageName());
                // The existing task is cleared, so Back cannot return to the welcome screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
                break;
            }
            case 9: {
                Fragment fragment = (RegisterFragment) target;
                // Same package-limited launch as case 8, but the current task is kept, so Back
                // returns to registration; the int extra type is set to 2.
                Intent intent = new Intent("com.lorvonex.se7etak.ui.privacyPolicy.open").setPackage(fragment.requireActivity().getPackageName());
                intent.putExtra("type", 2);
                fragment.startActivity(intent);
                break;
            }
            case 10: {
                // Returns the booking journey to step 2 through the activity's view model rather
                // than through navigation calls here.
                BaseActivity activity = (BookingJourneyActivity) target;
                ((BookingJourneyViewModel) activity.getViewModel()).goBackToStep(2);
                break;
            }
            case 11: {
                BookingConfirmationSheet sheet = (BookingConfirmationSheet) target;
                // onViewBooking receives "Close" before the sheet is dismissed.
                sheet.onViewBooking.invoke("Close");
                sheet.dismiss();
                break;
            }
            case 12: {
                // Marks step 2 in the shared journey view model before reporting the chosen time.
                BookingStepTwoFragment fragment = (BookingStepTwoFragment) target;
                ((BookingJourneyViewModel) fragment.getViewModel()).setStepState(2);
                ((BookingJourneyViewModel) fragment.getViewModel()).setStepState(2);
                // Maps booking type 1 to SingleAppointment, 2 to FollowUp and 3 to Subscription.
                // Any other value gives null and no result is sent, so for example type 4 only
                // updates the step state.
                String bookingKind = fragment.getBookingType() != 1 ? fragment.getBookingType() != 2 ? fragment.getBookingType() != 3 ? null : "Subscription" : "FollowUp" : "SingleAppointment";
                if (bookingKind != null) {
                    fragment.sendChooseAppointmentTimeResult(bookingKind);
                }
                break;
            }
            case 13: {
                // Passes TRUE to the confirm callback before closing, so the callback runs while
                // the dialog is still attached.
                DateConfirmationDialog dialog = (DateConfirmationDialog) target;
                dialog.onConfirm.invoke(Boolean.TRUE);
                dialog.dismiss();
                break;
            }
            case 14: {
                Fragment fragment = (ValleRenFragment) target;
                // getActivity is null once the fragment is detached; in that case the finish is
                // skipped instead of throwing. Cases 18 and 19 do the same.
                Activity nestedActivity = fragment.getActivity();
                if (nestedActivity != null) {
                    nestedActivity.finish();
                }
                break;
            }
            case 15: {
                // Hides the large doctor image container with GONE, so it also stops taking layout
                // space.
                BaseFragment fragment = (DoctorDetailFragment) target;
                ((DoctorDetailBinding) fragment.binding).clLargeDoctorImage.setVisibility(View.GONE);
                break;
            }
            case 16: {
                // Applies the doctor filter: it logs the filter, resets paging, hands the model
                // back to the previous screen and pops this one.
                DoctorFilterFragment fragment = (DoctorFilterFragment) target;
                String sortNamesString = "";
                String titleNamesString = "";
                String typeNamesString = "";
                String availabilityString = "";
                Integer num = fragment.filtrationModel.availability;
                // Only an availability of exactly 0 reads as nearest, while null or any other
                // number reads as furthest. The null check comes first because comparing the
                // Integer with 0 unboxes it.
                if (num != null && num == 0) {
                    availabilityString = LocalizationManager.instance.getString(R.string.nearest);
                } else {
                    availabilityString = LocalizationManager.instance.getString(R.string.furthest);
                }
                // Each name is followed by a slash, so [A, B] gives A/B/ and an empty list gives
                // an empty string. The type and sort loops below work the same way.
                for (String titleName : fragment.titleNames) {
                    titleNamesString = titleNamesString + titleName + "/";

                }
                Iterator typeIterator = fragment.typeNames.iterator();
                while (typeIterator.hasNext()) {
                    String typeName = (String) typeIterator.next();
                    typeNamesString = typeNamesString + typeName + "/";
                }
                Iterator sortIterator = fragment.sortNames.iterator();
                while (sortIterator.hasNext()) {
                    String sortName = (String) sortIterator.next();
                    sortNamesString = sortNamesString + sortName + "/";
                }
                Pair[] pairArr = new Pair[5];
                FiltrationModel filtrationModel = fragment.getNavArgs().filter;
                // DoctorTitle comes from the filter in the navigation arguments, not from
                // filtrationModel, and is null when no filter was passed.
                pairArr[0] = new Pair("DoctorTitle", filtrationModel != null ? filtrationModel.titleIds : null);
                pairArr[1] = new Pair("DoctorGender", sortNamesString);
                pairArr[2] = new Pair("availableDate", availabilityString);
                pairArr[3] = new Pair("ConsultationFees", titleNamesString);
                pairArr[4] = new Pair("DoctorType", typeNamesString);
                // bundleOf uses each Pair's first value as the key and its second as the value,
                // null values included.
                fragment.logEvent("filter_doctors", BundleKt.bundleOf(pairArr));
                // The model handed back starts again at page 1.
                fragment.filtrationModel.currentPage = 1;
                // The filter is stored under filter_key on the previous back stack entry, where
                // that screen can read it after the pop. With no previous entry nothing is stored,
                // and the pop still runs.
                NavBackStackEntry previousBackStackEntry = FragmentKt.findNavController(fragment).getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("filter_key", fragment.filtrationModel);
                    }
                }
                FragmentKt.findNavController(fragment).popBackStack();
                break;
            }
            case 17: {
                SpecialityFragment fragment = (SpecialityFragment) target;
                fragment.closeScreen();
                break;
            }
            case 18: {
                Fragment fragment = (MySubscriptionsFragment) target;
                Activity nestedActivity = fragment.getActivity();
                if (nestedActivity != null) {
                    nestedActivity.finish();
                }
                break;
            }
            case 19: {
                Fragment fragment = (PreviousAppointmentsFragment) target;
                Activity nestedActivity = fragment.getActivity();
                if (nestedActivity != null) {
                    nestedActivity.finish();
                }
                break;
            }
            case 20: {
                LimitlessChatFragment fragment = (LimitlessChatFragment) target;
                ViewBinding viewBinding = fragment.binding;
                AppCompatEditText messageInput = ((FragmentLimitlessChatBinding) viewBinding).layoutChatInput.etMsg;
                String text = messageInput.getText().toString();
                // Strip characters up to ' ' from both ends of the message
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }
                // For empty or all-blank text, start passes end and the result is empty. For
                // example three spaces end with start 3 and end 2, which gives subSequence(3, 3).
                String comment = text.subSequence(start, end + 1).toString();
                // Only a non-empty message is sent, typed as text, with the fragment's patient and
                // doctor ids; the input box is cleared afterwards in either case.
                if (!comment.equals("")) {
                    fragment.sendMessage(fragment.getPatientId(), fragment.getDoctorId(), comment, "text");
                }
                ((FragmentLimitlessChatBinding) fragment.binding).layoutChatInput.etMsg.setText("");
                break;
            }
            case 21: {
                // Resets the view model state and empties its payment method list before
                // navigating back, so neither is left behind when this screen closes.
                ChoosePaymentMethodFragment fragment = (ChoosePaymentMethodFragment) target;
                ((ChoosePaymentMethodViewModel) fragment.getViewModel()).resetState();
                ((ChoosePaymentMethodViewModel) fragment.getViewModel()).getPaymentMethods().clear();
                fragment.navigateBack();
                break;
            }
            case 22: {
                // Dismisses first and then runs the button callback, as in case 3.
                SubscriptionSuccessBottomSheet bottomSheet = (SubscriptionSuccessBottomSheet) target;
                bottomSheet.dismiss();
                bottomSheet.onButtonClicked.invoke();
                break;
            }
            case 23: {
                ForceUpdateDialog dialog = (ForceUpdateDialog) target;
                // Unlike the optional update dialog, this one stays open: the update is forced.
                dialog.onUpdate.invoke();
                break;
            }
            case 24: {
                // Runs the update callback, then closes the dialog.
                OptionalUpdateDialog dialog = (OptionalUpdateDialog) target;
                dialog.onUpdate.invoke();
                dialog.dismiss();
                break;
            }
            case 25: {
                // Closes the pending-request dialog with no callback, like case 2.
                Dialog dialog = (PendingRequestDialog) target;
                dialog.dismiss();
                break;
            }
            case 26: {
                DigitalMedicalCardFragment fragment = (DigitalMedicalCardFragment) target;
                // Navigates to subscription renewal and passes the card's expiry date as the
                // action argument.
                FragmentKt.findNavController(fragment).navigate(new ActionToSubscriptionRenewalDirections(fragment.getExpireDate()));
                break;
            }
            case 27: {
                EmergencyCallWaitingActivity activity = (EmergencyCallWaitingActivity) target;
                // The activity starts the call request for its appointment, if one is known, and
                // observes the answer. The start_emergency_call event below is logged either way.
                activity.onStartCall();
                Pair[] pairArr = new Pair[2];
                // UserId is null when no user model is stored in preferences; City comes from the
                // view model.
                UserModel userModel = ((EmergencyCallWaitingViewModel) activity.getViewModel()).getPrefRepo().getUserPref().getUserModel();
                pairArr[0] = new Pair("UserId", userModel != null ? userModel.getPatientId() : null);
                pairArr[1] = new Pair("City", ((EmergencyCallWaitingViewModel) activity.getViewModel()).getCityName());
                activity.logEvent("start_emergency_call", BundleKt.bundleOf(pairArr));
                break;
            }
            case 28: {
                HiltBaseFragment fragment = (EmergencyFragment) target;
                // getContext is null when the fragment is detached. Every use of context below is
                // guarded, so a click on a detached fragment starts nothing and shows nothing.
                Context context = fragment.getContext();
                try {
                    PackageManager packageManager = null;
                    if (context != null) {
                        packageManager = context.getPackageManager();
                    }
                    // Throws NameNotFoundException when WhatsApp is not installed
                    if (packageManager != null) {
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    }
                    // Reached only when the package lookup succeeded or was skipped. The view
                    // intent for the wa.me link is started from the fragment's context.
                    Intent goIntent = new Intent("android.intent.action.VIEW");
                    goIntent.setData(Uri.parse("https://wa.me/$0200000000000"));
                    if (context != null) {
                        context.startActivity(goIntent);
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    // When the app is missing, the user sees a long toast. Only
                    // NameNotFoundException is caught here; other exceptions from startActivity
                    // pass through.
                    ex.printStackTrace();
                    if (context != null) {
                        android.widget.Toast.makeText(context, LocalizationManager.instance.getString(R.string.please_install_whatsapp), android.widget.Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default: {
                // Reached by type 29 from the EditDeleteBottomSheet constructor and by any other
                // unmatched code. The delete callback runs before the sheet is dismissed.
                EditDeleteBottomSheet sheet = (EditDeleteBottomSheet) target;
                sheet.onDeleteClick.invoke();
                sheet.dismiss();
                break;
            }
        }
    }

    /**
     * Each constructor pairs its owner class with one fixed type code. The codes are not in order
     * in this list, so check the matching case in onClick when adding one.
     */
    public ViewClickListener(MultipleSelectItemsBottomSheet bottomSheet) {
        this.type = 4;
        this.target = bottomSheet;
    }

    public ViewClickListener(VerifyOtpFragment fragment) {
        this.type = 7;
        this.target = fragment;
    }

    public ViewClickListener(WelcomeFragment fragment) {
        this.type = 8;
        this.target = fragment;
    }

    public ViewClickListener(RegisterFragment fragment) {
        this.type = 9;
        this.target = fragment;
    }

    public ViewClickListener(BookingJourneyActivity activity) {
        this.type = 10;
        this.target = activity;
    }

    public ViewClickListener(BookingStepTwoFragment fragment) {
        this.type = 12;
        this.target = fragment;
    }

    public ViewClickListener(ValleRenFragment fragment) {
        this.type = 14;
        this.target = fragment;
    }

    public ViewClickListener(DoctorDetailFragment fragment) {
        this.type = 15;
        this.target = fragment;
    }

    public ViewClickListener(DoctorFilterFragment fragment) {
        this.type = 16;
        this.target = fragment;
    }

    public ViewClickListener(SpecialityFragment fragment) {
        this.type = 17;
        this.target = fragment;
    }

    public ViewClickListener(MySubscriptionsFragment fragment) {
        this.type = 18;
        this.target = fragment;
    }

    public ViewClickListener(PreviousAppointmentsFragment fragment) {
        this.type = 19;
        this.target = fragment;
    }

    public ViewClickListener(LimitlessChatFragment fragment) {
        this.type = 20;
        this.target = fragment;
    }

    public ViewClickListener(ChoosePaymentMethodFragment fragment) {
        this.type = 21;
        this.target = fragment;
    }

    public ViewClickListener(DigitalMedicalCardFragment fragment) {
        this.type = 26;
        this.target = fragment;
    }

    /**
     * Type 27 is the start-call button, which also logs start_emergency_call.
     */
    public ViewClickListener(EmergencyCallWaitingActivity activity) {
        this.type = 27;
        this.target = activity;
    }

    /**
     * Type 28 opens the WhatsApp link or, if WhatsApp is not installed, shows a toast.
     */
    public ViewClickListener(EmergencyFragment fragment) {
        this.type = 28;
        this.target = fragment;
    }

    public ViewClickListener(FingerprintBottomSheet bottomSheet) {
        this.type = 6;
        this.target = bottomSheet;
    }

    public ViewClickListener(ProminentDisclosureDialog dialog) {
        this.type = 1;
        this.target = dialog;
    }

    public ViewClickListener(SessionExpiredDialog dialog) {
        this.type = 2;
        this.target = dialog;
    }

    public ViewClickListener(SuccessDialog dialog) {
        this.type = 3;
        this.target = dialog;
    }

    /**
     * Code 29 has no case label, so onClick handles it in the default branch.
     */
    public ViewClickListener(EditDeleteBottomSheet sheet) {
        this.type = 29;
        this.target = sheet;
    }

    public ViewClickListener(BookingConfirmationSheet sheet) {
        this.type = 11;
        this.target = sheet;
    }

    public ViewClickListener(DateConfirmationDialog dialog) {
        this.type = 13;
        this.target = dialog;
    }

    public ViewClickListener(ActionDialog dialog) {
        this.type = 5;
        this.target = dialog;
    }

    public ViewClickListener(SubscriptionSuccessBottomSheet bottomSheet) {
        this.type = 22;
        this.target = bottomSheet;
    }

    /**
     * Type 23 runs the update callback and leaves the dialog open.
     */
    public ViewClickListener(ForceUpdateDialog dialog) {
        this.type = 23;
        this.target = dialog;
    }

    public ViewClickListener(OptionalUpdateDialog dialog) {
        this.type = 24;
        this.target = dialog;
    }

    /**
     * Type 25 closes the pending-request dialog with no callback.
     */
    public ViewClickListener(PendingRequestDialog dialog) {
        this.type = 25;
        this.target = dialog;
    }

}
