/*
 * Routes click events from many screens and dialogs through one View.OnClickListener type. Each
 * constructor stores the object it was built for together with a fixed kind code. onClick switches
 * on that code, casts the stored target back to its type and runs that screen's action. Many
 * branches invoke a callback held by the target and then dismiss it. Others validate form input,
 * navigate, finish an activity, request a permission or toggle call audio. Both fields are final,
 * so a listener keeps one target for its lifetime; the only state shared across listeners is
 * VideoCallFragment's static audio flag.
 */
package app.clicks;

import app.common.LocalizationManager;
import app.common.TextInputUtils;
import app.common.RtcEngineHolder;
import app.ui.FileTypeSelectionSheet;
import app.ui.binding2.CardInputBinding;
import app.ui.binding2.ChipFilterBinding;
import app.ui.binding2.FormBinding;
import app.ui.binding2.FragmentResetPasswordBinding;
import app.ui.binding2.FragmentChoosePaymentMethodBinding;
import app.ui.binding2.RatingFormBinding;
import app.click.AlertDialog2;
import app.click.ProminentDisclosureDialog;
import app.click.SuccessDialog;
import app.ui.dialog.DateConfirmationDialog;
import app.ui.dialog2.EmergencyDialog;
import app.ui.dialog2.LogoutDialog;
import app.ui.dialog2.OptionalUpdateDialog;
import app.ui.dialog2.ShowEmrPopupDialog;
import app.ui.dialog3.CancelAppointmentDialog;
import app.dialogs.ActionDialog;
import app.booking.sheets.PromoCodeSheet;
import ui.dialog.EndCallDialog;
import rate.call.RateCallBottomSheet;
import choosepaymentmethod.navigation.ActionToSubscriptionByWalletFragment;
import doctorlist.DoctorsToFilterAction;
import bookingtype.BookingTypeBottomSheet;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.extensions.CalendarViewPager;
import com.lorvonex.core.shared_pref.model.UserPayload;
import com.lorvonex.core.ui.bottom_sheet.MultipleSelectItemsBottomSheet;
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.auth.presentation.view.AddMobileFragment;
import com.lorvonex.se7etak.auth.presentation.view.ResetPasswordErrorListener;
import com.lorvonex.se7etak.auth.presentation.view.ResetPasswordFragment;
import com.lorvonex.se7etak.auth.presentation.view.ResetPasswordSubmitAction;
import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionsFragment;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodFragment;

import kotlin.Pair;

/**
 * Each constructor overload is the only place a kind is chosen, so the kind and the runtime type
 * of target always match and the cast in onClick succeeds. The overloads assign kinds 0 through
 * 29. Kind 29 has no case label of its own and is handled by the default branch.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // Selects which target type's click handling runs in onClick.
    public final int kind;
    /**
     * Held as Object because the targets share no common type; each switch branch casts it to the
     * one type its kind was paired with.
     */
    public final Object target;

    /**
     * Kind 0: a calendar whose click moves its pager forward one page.
     */
    public ClickDispatcher(CalendarView target) { this.kind = 0; this.target = target; }
    public ClickDispatcher(FileTypeSelectionSheet target) { this.kind = 1; this.target = target; }
    public ClickDispatcher(AlertDialog2 target) { this.kind = 2; this.target = target; }
    public ClickDispatcher(ProminentDisclosureDialog target) { this.kind = 3; this.target = target; }
    public ClickDispatcher(SuccessDialog target) { this.kind = 4; this.target = target; }
    public ClickDispatcher(MultipleSelectItemsBottomSheet target) { this.kind = 5; this.target = target; }
    public ClickDispatcher(SelectItemBottomSheet target) { this.kind = 6; this.target = target; }
    public ClickDispatcher(ActionDialog target) { this.kind = 7; this.target = target; }
    public ClickDispatcher(AddMobileFragment target) { this.kind = 8; this.target = target; }
    public ClickDispatcher(ResetPasswordFragment target) { this.kind = 9; this.target = target; }
    public ClickDispatcher(VerifyOtpFragment target) { this.kind = 10; this.target = target; }
    public ClickDispatcher(RegisterFragment target) { this.kind = 11; this.target = target; }
    public ClickDispatcher(BookingJourneyActivity target) { this.kind = 12; this.target = target; }
    public ClickDispatcher(BookingStepThreeFragment target) { this.kind = 13; this.target = target; }
    public ClickDispatcher(PromoCodeSheet target) { this.kind = 14; this.target = target; }
    public ClickDispatcher(DateConfirmationDialog target) { this.kind = 15; this.target = target; }
    public ClickDispatcher(CancelAppointmentDialog target) { this.kind = 16; this.target = target; }
    public ClickDispatcher(BookingTypeBottomSheet target) { this.kind = 17; this.target = target; }
    public ClickDispatcher(DoctorFilterFragment target) { this.kind = 18; this.target = target; }
    public ClickDispatcher(DoctorListFragment target) { this.kind = 19; this.target = target; }
    public ClickDispatcher(PreviousSubscriptionsFragment target) { this.kind = 20; this.target = target; }
    public ClickDispatcher(LimitlessChatFragment target) { this.kind = 21; this.target = target; }
    public ClickDispatcher(VideoCallFragment target) { this.kind = 22; this.target = target; }
    public ClickDispatcher(RateCallBottomSheet target) { this.kind = 23; this.target = target; }
    public ClickDispatcher(EndCallDialog target) { this.kind = 24; this.target = target; }
    public ClickDispatcher(ChoosePaymentMethodFragment target) { this.kind = 25; this.target = target; }
    public ClickDispatcher(EmergencyDialog target) { this.kind = 26; this.target = target; }
    public ClickDispatcher(LogoutDialog target) { this.kind = 27; this.target = target; }
    public ClickDispatcher(OptionalUpdateDialog target) { this.kind = 28; this.target = target; }
    public ClickDispatcher(ShowEmrPopupDialog target) { this.kind = 29; this.target = target; }

    @Override
    public final void onClick(View v) {
        // Every branch returns after its own work, so exactly one target's action runs per click.
        switch (kind) {
            case 0: {
                // Reads the pager's current page and sets the next one, so a pager showing page 5
                // moves to page 6.
                CalendarView calendarView = (CalendarView) target;
                ((CalendarViewPager) calendarView._$_findCachedViewById(R.id.calendarViewPager)).setCurrentItem(((CalendarViewPager) calendarView._$_findCachedViewById(R.id.calendarViewPager)).getCurrentItem() + 1);
                return;
            }
            case 1: {
                FileTypeSelectionSheet fileTypeSelectionSheet = (FileTypeSelectionSheet) target;
                // The option callback runs before dismiss, so it executes while the sheet is still
                // showing.
                fileTypeSelectionSheet.onSecondOptionSelected.invoke();
                fileTypeSelectionSheet.dismiss();
                return;
            }
            case 2: {
                AlertDialog2 alertDialog2 = (AlertDialog2) target;
                // onPositiveClick may be null; the dialog is dismissed either way, so a dialog
                // without a positive action just closes.
                Function0<Unit> onPositiveClick = alertDialog2.onPositiveClick;
                if (onPositiveClick != null) onPositiveClick.invoke();
                alertDialog2.dismiss();
                return;
            }
            case 3: {
                ProminentDisclosureDialog prominentDisclosureDialog = (ProminentDisclosureDialog) target;
                // The deny callback runs first, then the dialog closes.
                prominentDisclosureDialog.onDenyClick.invoke();
                prominentDisclosureDialog.dismiss();
                return;
            }
            case 4: {
                SuccessDialog successDialog = (SuccessDialog) target;
                // The dialog dismisses itself only when showCancel is set; otherwise it stays open
                // while onConfirmClick runs, and closing it is left to that callback.
                if (successDialog.showCancel) successDialog.dismiss();
                successDialog.onConfirmClick.invoke();
                return;
            }
            case 5: {
                MultipleSelectItemsBottomSheet multipleSelectItemsBottomSheet = (MultipleSelectItemsBottomSheet) target;
                // The current selection is read and passed to the confirmation callback before
                // dismiss, so the callback gets the items the user had checked at the moment of
                // the click.
                multipleSelectItemsBottomSheet.getOnSelectionConfirmed().invoke(multipleSelectItemsBottomSheet.getSelectedItems());
                multipleSelectItemsBottomSheet.dismiss();
                return;
            }
            case 6: {
                SelectItemBottomSheet selectItemBottomSheet = (SelectItemBottomSheet) target;
                // Closes the sheet without invoking any selection callback.
                selectItemBottomSheet.dismiss();
                return;
            }
            case 7: {
                ActionDialog actionDialog = (ActionDialog) target;
                // Only dismisses; no callback is invoked from this branch.
                actionDialog.dismiss();
                return;
            }
            case 8: {
                AddMobileFragment addMobileFragment = (AddMobileFragment) target;
                CardInputBinding cardInputBinding = (CardInputBinding) addMobileFragment.binding;
                // validate returns a Pair whose first element is a Boolean pass flag and whose
                // second is a string resource id for the error message, read only on failure.
                Pair validate = ValidationUtil.validate(String.valueOf(cardInputBinding.inputField.getText()), ValidationUtil.ValidationType.MOBILE_NUMBER);
                if (((Boolean) validate.getFirst()).booleanValue()) {
                    // redirectType selects the request: 2 or 3 calls forgetPassword, 4 stores the
                    // number and watches account status, and any other value sends an OTP.
                    int addMobileAction = addMobileFragment.getNavArgs().redirectType;
                    // A second check on the same raw text, made after ValidationUtil passes; when
                    // it reports not a mobile number the user sees the generic enter_valid_phone
                    // message instead of the validator's own error.
                    if (!TextInputUtils.isNotMobileNumber(String.valueOf(((CardInputBinding) addMobileFragment.binding).inputField.getText()))) {
                        if (addMobileAction == 2 || addMobileAction == 3) {
                            AuthHostViewModel authHostViewModel = (AuthHostViewModel) addMobileFragment.getViewModel();
                            String mobileNumber = String.valueOf(((CardInputBinding) addMobileFragment.binding).inputField.getText());
                            // The forgetPassword path sends the untrimmed field text, while the
                            // OTP path below sends trimmed text. The LiveData is observed with the
                            // fragment as owner, so the observer is removed when the fragment is
                            // destroyed.
                            authHostViewModel.forgetPassword(mobileNumber).observe(addMobileFragment, addMobileFragment::handleUserResponse);
                        } else if (addMobileAction == 4) {
                            addMobileFragment.setPhoneNumber(String.valueOf(((CardInputBinding) addMobileFragment.binding).inputField.getText()));
                            // The coroutine runs in the fragment's lifecycle scope with default
                            // start, so it begins at once and is cancelled with that scope;
                            // setPhoneNumber runs first so the account-status check can use the
                            // number.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addMobileFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> addMobileFragment.observeAccountStatus(continuation));
                        } else {
                            AuthHostViewModel authHostViewModel = (AuthHostViewModel) addMobileFragment.getViewModel();
                            String mobileNumber = TextInputUtils.trimmedText(((CardInputBinding) addMobileFragment.binding).inputField);
                            // Uses the trimmed number, so surrounding spaces are not sent with the
                            // OTP request.
                            authHostViewModel.sendOtp(mobileNumber).observe(addMobileFragment, addMobileFragment::handleSendOtpResponse);
                        }
                    } else {
                        // Shown when ValidationUtil accepts the number but TextInputUtils rejects
                        // it.
                        addMobileFragment.showError(LocalizationManager.instance.getString(R.string.enter_valid_phone));
                    }
                } else {
                    // Shows the validator's own message, looked up from the resource id in the
                    // Pair's second element.
                    addMobileFragment.showError(LocalizationManager.instance.getString(((Number) validate.getSecond()).intValue()));
                }
                return;
            }
            case 9: {
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) target;
                resetPasswordFragment.getViewModel();
                // Both fields are read raw, not trimmed, so a trailing space counts as part of the
                // password.
                String password = String.valueOf(((FragmentResetPasswordBinding) resetPasswordFragment.binding).editCreatePassword.getText());
                String confirmPassword = String.valueOf(((FragmentResetPasswordBinding) resetPasswordFragment.binding).editConfirmPassword.getText());
                // The submit action and the error listener are built before validation; only one
                // of them is invoked, and only once per click.
                ResetPasswordSubmitAction submitAction = new ResetPasswordSubmitAction(resetPasswordFragment);
                ResetPasswordErrorListener errorListener = new ResetPasswordErrorListener(resetPasswordFragment);
                // The password rules are checked first; the confirmation is compared only when
                // they pass. The comparison is exact and case-sensitive, so abc123 and abc123
                // followed by a space do not match and report password_fields_dont_match.
                Pair validate = ValidationUtil.validate(password, ValidationUtil.ValidationType.PASSWORD);
                if (!((Boolean) validate.getFirst()).booleanValue()) {
                    errorListener.invoke(LocalizationManager.instance.getString(((Number) validate.getSecond()).intValue()));
                    return;
                } else if (password.equals(confirmPassword)) {
                    submitAction.invoke();
                    return;
                } else {
                    errorListener.invoke(LocalizationManager.instance.getString(R.string.password_fields_dont_match));
                    return;
                }
            }
            case 10: {
                VerifyOtpFragment verifyOtpFragment = (VerifyOtpFragment) target;
                // Returns to the previous destination on the navigation back stack.
                FragmentKt.findNavController(verifyOtpFragment).navigateUp();
                return;
            }
            case 11: {
                RegisterFragment registerFragment = (RegisterFragment) target;
                // Phone and password are trimmed before being placed in the payload.
                String phone = TextInputUtils.trimmedText(((FormBinding) registerFragment.binding).editMobileNumber);
                String password = TextInputUtils.trimmedText(((FormBinding) registerFragment.binding).editCreatePassword);
                // The payload takes name, password and phone in that order, each trimmed.
                UserPayload userPayload = new UserPayload(TextInputUtils.trimmedText(((FormBinding) registerFragment.binding).editName), password, phone, "", "", null, "", "");
                // The phone stored on the fragment comes from the payload, so it is the same
                // trimmed value sent on registration.
                registerFragment.setEmailOrPhone(userPayload.getPhone());
                // The check runs in the view lifecycle scope, so it is cancelled if the view is
                // destroyed before it completes. An account without a password is offered the
                // reset; any other status registers.
                registerFragment.checkAccountStatus(() -> {
                    registerFragment.showEmptyPasswordDialog();
                    return Unit.INSTANCE;
                }, () -> {
                    registerFragment.registerUser(userPayload);
                    return Unit.INSTANCE;
                });
                return;
            }
            case 12: {
                BookingJourneyActivity bookingJourneyActivity = (BookingJourneyActivity) target;
                ((BookingJourneyViewModel) bookingJourneyActivity.getViewModel()).goBackToStep(0);
                return;
            }
            case 13: {
                BookingStepThreeFragment bookingStepThreeFragment = (BookingStepThreeFragment) target;
                DialogFragment dialogFragment = bookingStepThreeFragment.promoCodeBottomSheet;
                // show is called only while the sheet is not added, so a second tap while it is
                // open does nothing instead of adding the same fragment instance twice, which
                // FragmentManager rejects.
                if (!dialogFragment.isAdded()) {
                    DialogFragment dialogFragment2 = bookingStepThreeFragment.promoCodeBottomSheet;
                    FragmentManager childFragmentManager = bookingStepThreeFragment.getChildFragmentManager();
                    DialogFragment dialogFragment3 = bookingStepThreeFragment.promoCodeBottomSheet;
                    // Uses the child fragment manager, so the sheet belongs to the step-three
                    // fragment; its current tag is reused as the transaction tag.
                    dialogFragment2.show(childFragmentManager, dialogFragment3.getTag());
                }
                return;
            }
            case 14: {
                PromoCodeSheet promoCodeSheet = (PromoCodeSheet) target;
                promoCodeSheet.dismiss();
                return;
            }
            case 15: {
                DateConfirmationDialog dateConfirmationDialog = (DateConfirmationDialog) target;
                // Reports a false result to the caller before closing.
                dateConfirmationDialog.onConfirm.invoke(Boolean.FALSE);
                dateConfirmationDialog.dismiss();
                return;
            }
            case 16: {
                CancelAppointmentDialog cancelAppointmentDialog = (CancelAppointmentDialog) target;
                // The caller's callback runs first, then the dialog closes.
                cancelAppointmentDialog.callbackProvider.invoke();
                cancelAppointmentDialog.dismiss();
                return;
            }
            case 17: {
                BookingTypeBottomSheet bookingTypeBottomSheet = (BookingTypeBottomSheet) target;
                // Passes the fixed value 3 to the selection callback, then closes the sheet.
                bookingTypeBottomSheet.getOnTypeSelected().invoke(3);
                bookingTypeBottomSheet.dismiss();
                return;
            }
            case 18: {
                // Clears all seven chip groups so no filter option stays checked on screen.
                DoctorFilterFragment doctorFilterFragment = (DoctorFilterFragment) target;
                ((ChipFilterBinding) doctorFilterFragment.binding).chipGroup1.clearCheck();
                ((ChipFilterBinding) doctorFilterFragment.binding).chipGroup5.clearCheck();
                ((ChipFilterBinding) doctorFilterFragment.binding).chipGroup2.clearCheck();
                ((ChipFilterBinding) doctorFilterFragment.binding).chipGroup3.clearCheck();
                ((ChipFilterBinding) doctorFilterFragment.binding).chipGroup4.clearCheck();
                ((ChipFilterBinding) doctorFilterFragment.binding).chipGroup6.clearCheck();
                ((ChipFilterBinding) doctorFilterFragment.binding).chipGroup7.clearCheck();
                // Removes the stored filter_key from the previous screen's saved state, so the
                // screen below no longer sees a filter result. When there is no previous
                // back-stack entry, nothing is removed.
                NavBackStackEntry previousBackStackEntry = FragmentKt.findNavController(doctorFilterFragment).getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) savedStateHandle.remove("filter_key");
                }
                return;
            }
            case 19: {
                DoctorListFragment doctorListFragment = (DoctorListFragment) target;
                // The filter screen starts from no filter.
                FragmentKt.findNavController(doctorListFragment).navigate(new DoctorsToFilterAction());
                return;
            }
            case 20: {
                PreviousSubscriptionsFragment previousSubscriptionsFragment = (PreviousSubscriptionsFragment) target;
                // getActivity is null when the fragment is detached, in which case the click does
                // nothing.
                Activity activity = previousSubscriptionsFragment.getActivity();
                if (activity != null) activity.finish();
                return;
            }
            case 21: {
                LimitlessChatFragment limitlessChatFragment = (LimitlessChatFragment) target;
                // Requests READ_MEDIA_IMAGES through the fragment's launcher; the grant or denial
                // is delivered to that launcher's registered callback, not here.
                limitlessChatFragment.getPermissionLauncher().launch("android.permission.READ_MEDIA_IMAGES");
                return;
            }
            case 22: {
                VideoCallFragment videoCallFragment = (VideoCallFragment) target;
                // When audio is on, this mutes the local stream; when off, it unmutes. Example:
                // with isLocalAudioOn true the engine gets muteLocalAudioStream(true) and the flag
                // then becomes false.
                if (VideoCallFragment.isLocalAudioOn) {
                    Activity activity = videoCallFragment.getActivity();
                    // `runOnUiThread` runs the runnable at once when called on the UI thread,
                    // where clicks arrive. So the runnable still sees the old `isLocalAudioOn` value,
                    // before the flip below.
                    if (activity != null) activity.runOnUiThread(() -> { if (RtcEngineHolder.engine != null) RtcEngineHolder.engine.muteLocalAudioStream(true); });
                } else {
                    Activity activity = videoCallFragment.getActivity();
                    // With no engine in RtcEngineHolder the stream call is skipped, yet the flag
                    // below still flips.
                    if (activity != null) activity.runOnUiThread(() -> { if (RtcEngineHolder.engine != null) RtcEngineHolder.engine.muteLocalAudioStream(false); });
                }
                // `isLocalAudioOn` is static, so its state is shared by every `VideoCallFragment`
                // instance. It flips even when `getActivity()` is null and no runnable was posted.
                VideoCallFragment.isLocalAudioOn = !VideoCallFragment.isLocalAudioOn;
                return;
            }
            case 23: {
                RateCallBottomSheet rateCallBottomSheet = (RateCallBottomSheet) target;
                AppCompatEditText noteInput = ((RatingFormBinding) rateCallBottomSheet.getBinding()).noteInput;
                // The note is validated as free text on its raw value before anything is
                // submitted.
                Pair validation = ValidationUtil.validate(String.valueOf(noteInput.getText()), ValidationUtil.ValidationType.FREE);
                if (((Boolean) validation.getFirst()).booleanValue()) {
                    // Submits the trimmed note and the rating cast to int, which drops the
                    // fraction, so a 3.5 star rating is sent as 3.
                    rateCallBottomSheet.onSubmit.invoke(((RatingFormBinding) rateCallBottomSheet.getBinding()).noteInput.getText().toString().trim(), Integer.valueOf((int) ((RatingFormBinding) rateCallBottomSheet.getBinding()).ratingBar.getRating()));
                } else {
                    // The validator's message is shown as a short toast, and returning here skips
                    // the dismiss below.
                    Toast.makeText(rateCallBottomSheet.requireContext(), LocalizationManager.instance.getString(((Number) validation.getSecond()).intValue()), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The sheet is dismissed only after a valid note is submitted, so an invalid note
                // keeps the sheet open for correction.
                rateCallBottomSheet.dismiss();
                return;
            }
            case 24: {
                EndCallDialog endCallDialog = (EndCallDialog) target;
                // Closes the dialog only; no callback is invoked.
                endCallDialog.dismiss();
                return;
            }
            case 25: {
                ChoosePaymentMethodFragment choosePaymentMethodFragment = (ChoosePaymentMethodFragment) target;
                // The selected method value picks the action: 2 goes to wallet payment, 1, 3 and 4
                // apply a code, and any other value does nothing.
                int i = choosePaymentMethodFragment.getSelectedPaymentMethod();
                if (i == 2) {
                    // Logs the wallet choice with a provider entry before navigating, then passes
                    // the price from the fragment's navigation arguments on to the wallet screen.
                    choosePaymentMethodFragment.logEvent("check_payment_method", BundleKt.bundleOf(new Pair<>("provider", "mobile_wallet")));
                    NavController findNavController = FragmentKt.findNavController(choosePaymentMethodFragment);
                    String price = choosePaymentMethodFragment.getArgs().price;
                    findNavController.navigate(new ActionToSubscriptionByWalletFragment(price));
                } else if (i == 1 || i == 3 || i == 4) {
                    // For methods 3 and 4 the toolbar title is set to pay_now before applyCode
                    // runs; method 1 keeps its current title.
                    if (i != 1) {
                        FragmentChoosePaymentMethodBinding listWebBinding = (FragmentChoosePaymentMethodBinding) choosePaymentMethodFragment.binding;
                        listWebBinding.layoutAppBar.toolbar.setTitle(choosePaymentMethodFragment.getString(R.string.pay_now));
                    }
                    choosePaymentMethodFragment.applyCode(i);
                }
                return;
            }
            case 26: {
                EmergencyDialog emergencyDialog = (EmergencyDialog) target;
                // Closes the dialog only.
                emergencyDialog.dismiss();
                return;
            }
            case 27: {
                LogoutDialog logoutDialog = (LogoutDialog) target;
                // Runs the keep-account callback, then closes the dialog.
                logoutDialog.onKeepAccount.invoke();
                logoutDialog.dismiss();
                return;
            }
            case 28: {
                OptionalUpdateDialog optionalUpdateDialog = (OptionalUpdateDialog) target;
                // Runs the skip callback, then closes the dialog.
                optionalUpdateDialog.onSkip.invoke();
                optionalUpdateDialog.dismiss();
                return;
            }
            default: {
                // Reached for kind 29, the last constructor, and for any kind without its own
                // case; runs the check callback, then closes the dialog.
                ShowEmrPopupDialog showEmrPopupDialog = (ShowEmrPopupDialog) target;
                showEmrPopupDialog.onCheck.invoke();
                showEmrPopupDialog.dismiss();
            }
        }
    }
}
