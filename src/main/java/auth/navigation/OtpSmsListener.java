/*
 * Receives the outcome of an SMS code read and, on success, writes the code into the verify
 * screen's PIN input. Failures are ignored.
 */
package auth.navigation;

import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;
import com.lorvonex.se7etak.auth.presentation.view.register.SmsBroadcastReceiver;

import app.ui.binding2.PinCodeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OtpSmsListener implements SmsBroadcastReceiver.OtpCallback {
    public final VerifyOtpFragment fragment;

    @Override
    public void onSuccess(String otp) {
        Log.d("TAG", "onSuccess");
        // A null code is skipped; otherwise the binding must exist, since checkNotNull throws when
        // it is null.
        if (otp != null) {
            BaseFragment baseFragment = this.fragment;
            Log.d("TAG", "parseCode");
            // Fill the received code into the input field
            ViewBinding viewBinding = baseFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((PinCodeBinding) viewBinding).pinView.setText(otp);
        }
    }

    /**
     * Keeps the verify fragment so the received code can reach its binding.
     */
    public OtpSmsListener(VerifyOtpFragment verifyOtpFragment) {
        this.fragment = verifyOtpFragment;
    }

    @Override
    public void onFailure() {
    }
}
