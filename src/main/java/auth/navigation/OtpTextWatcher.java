/*
 * Watches the OTP input and, once it holds six characters, logs a verify_otp event and asks the
 * view model to verify the code. The screen's redirect type picks the call. Type 1, and any type
 * other than 3 or 4, calls verifyPhone with the code only. Type 3 calls verifyOTP with the mobile
 * number, and type 4 calls verifyPhone with the mobile number and linking email. The other two
 * callbacks only check their argument.
 */
package auth.navigation;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.os.BundleKt;

import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;



public final class OtpTextWatcher implements TextWatcher {
    public final VerifyOtpFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // Verify as soon as all six digits are entered
        if (editable.length() == 6) {
            VerifyOtpFragment verifyOtpFragment = this.fragment;
            String otp = editable.toString();
            // Nothing is logged or sent while the fragment is not attached to an activity.
            if (verifyOtpFragment.getActivity() != null) {
                int redirectType = verifyOtpFragment.getArgs().redirectType;
                if (redirectType == 1) {
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "register")));
                    ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).verifyPhone(otp, null, null);
                } else if (redirectType == 3) {
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "forget_password")));
                    String mobileNumber = verifyOtpFragment.getArgs().mobileNumber;
                    // Without a mobile number in the arguments, the event is logged but no
                    // verification call is made.
                    if (mobileNumber != null) {
                        // Runs in viewModelScope; a failure goes to the view model's postError.
                        ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).verifyOTP(otp, mobileNumber);
                    }
                } else if (redirectType != 4) {
                    // Every other type lands here; for example, type 2 is neither 1, 3 nor 4 and
                    // is logged as add_mobile_number.
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "add_mobile_number")));
                    ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).verifyPhone(otp, null, null);
                } else {
                    // Type 4 links an email, so verifyPhone gets the code, the mobile number and
                    // linkingEmail from the arguments.
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "linking_email")));
                    String mobileNumber = verifyOtpFragment.getArgs().mobileNumber;
                    if (mobileNumber != null) {
                        ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).verifyPhone(otp, mobileNumber, verifyOtpFragment.getArgs().linkingEmail);
                    }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public OtpTextWatcher(VerifyOtpFragment verifyOtpFragment) {
        this.fragment = verifyOtpFragment;
    }
}
