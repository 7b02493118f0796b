package auth.navigation;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel;
import com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel$verifyOTP$1;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import otp.OtpExceptionHandler;

/**
 * Watches the OTP field and sends a verification once the text is exactly six characters long.
 */
public final class OtpTextWatcher implements TextWatcher {
    public final VerifyOtpFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // Verify as soon as all six digits are entered
        if (editable.length() == 6) {
            VerifyOtpFragment verifyOtpFragment = this.fragment;
            String otp = editable.toString();
            // Skipped while the fragment is not attached to an activity.
            if (verifyOtpFragment.getActivity() != null) {
                int redirectType = verifyOtpFragment.getArgs().a;
                // Value 1 is logged as register, 3 as forget_password and 4 as linking_email.
                // Every other value falls to add_mobile_number.
                if (redirectType == 1) {
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "register")));
                    ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).verifyPhone(otp, null, null);
                } else if (redirectType == 3) {
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "forget_password")));
                    String str = verifyOtpFragment.getArgs().b;
                    // The event is logged first. Without a mobile number, no reset verification is
                    // launched.
                    if (str != null) {
                        VerifyOtpViewModel verifyOtpViewModel = (VerifyOtpViewModel) verifyOtpFragment.getViewModel();
                        Intrinsics.checkNotNullParameter(otp, "otp");
                        Intrinsics.checkNotNullParameter(str, "mobileNumber");
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(verifyOtpViewModel);
                        VerifyOtpViewModel$verifyOTP$1 verifyOtpBlock = new VerifyOtpViewModel$verifyOTP$1(verifyOtpViewModel, otp, str, null);
                        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                        // Runs in viewModelScope, so it is cancelled when the view model is
                        // cleared. Uncaught exceptions from the block go to OtpExceptionHandler.
                        BuildersKt.launch(viewModelScope, new OtpExceptionHandler(key, verifyOtpViewModel), CoroutineStart.DEFAULT, verifyOtpBlock);
                    }
                } else if (redirectType != 4) {
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "add_mobile_number")));
                    ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).verifyPhone(otp, null, null);
                } else {
                    verifyOtpFragment.logEvent("verify_otp", BundleKt.bundleOf(new Pair<>("ActionType", "linking_email")));
                    String str2 = verifyOtpFragment.getArgs().b;
                    // Email linking also needs a mobile number. Without one, nothing is sent after
                    // the event is logged.
                    if (str2 != null) {
                        ((VerifyOtpViewModel) verifyOtpFragment.getViewModel()).verifyPhone(otp, str2, verifyOtpFragment.getArgs().c);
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
