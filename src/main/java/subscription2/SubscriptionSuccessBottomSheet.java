/*
 * Non-cancellable bottom sheet that shows a title, a message and a button label. inflateBinding
 * binds the layout by hand, initViews fills in the texts and wires the buttons, and the custom
 * dialog reports a back press through onCancelButtonClicked. Both callbacks must be set: the
 * no-argument constructor, which the framework uses when it recreates fragments, leaves them null,
 * so initViews then dismisses the sheet at once. show adds the sheet with a state-loss-tolerant
 * commit instead of the default one.
 */
package subscription2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.ActionButtonsBinding;
import app.click.ViewClickListener;
import app.ui.BaseBindingBottomSheetFragment;

import com.lorvonex.se7etak.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionSuccessBottomSheet extends BaseBindingBottomSheetFragment {
    public final String title;
    public final String msg;
    public final String buttonText;
    /**
     * Mutable and possibly null; they are null when built through the no-argument constructor.
     */
    public Function0<Unit> onCancelButtonClicked;
    public Function0<Unit> onButtonClicked;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_subscription_success, null, false);
        // Tracks the view id to report if a required child is missing.
        int missingId = R.id.btn_my_medical;
        // Children are checked in order, and missingId moves ahead before each lookup so the error
        // names the first child missing. For example, if btn_my_medical and ib_cancel exist but
        // img_happy does not, the exception names img_happy.
        MaterialButton myMedicalButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_my_medical);
        if (myMedicalButton != null) {
            missingId = R.id.ib_cancel;
            AppCompatImageButton cancelButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ib_cancel);
            if (cancelButton != null) {
                missingId = R.id.img_happy;
                AppCompatImageView happyImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_happy);
                if (happyImage != null) {
                    missingId = R.id.text_enjoy_now;
                    TextView enjoyNowText = (TextView) ViewBindings.findChildViewById(view, R.id.text_enjoy_now);
                    if (enjoyNowText != null) {
                        missingId = R.id.text_success_renew;
                        TextView successRenewText = (TextView) ViewBindings.findChildViewById(view, R.id.text_success_renew);
                        if (successRenewText != null) {
                            return new ActionButtonsBinding((ConstraintLayout) view, myMedicalButton, cancelButton,
                                    happyImage, enjoyNowText, successRenewText);
                        }
                    }
                }
            }
        }
        // Reached only when some child was null; it throws with that child's resource name, so a
        // broken layout fails here at inflation rather than later.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SubscriptionSuccessBottomSheet() {
        this(null, null, null, null, null);
    }

    public SubscriptionSuccessBottomSheet(String title, String msg, String buttonText,
            Function0<Unit> onCancelButtonClicked, Function0<Unit> onButtonClicked) {
        super();
        this.title = title;
        this.msg = msg;
        this.buttonText = buttonText;
        this.onCancelButtonClicked = onCancelButtonClicked;
        this.onButtonClicked = onButtonClicked;
    }

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        // Three quarters of the screen height, truncated toward zero: a 2000 px screen gives 1500,
        // and 1001 px gives 750.
        return (int) (displayMetrics.heightPixels * 0.75);
    }

    @Override
    public void initViews() {
        // Null callbacks close the sheet right away; without this, a later back press would call
        // invoke on null.
        if (this.onCancelButtonClicked == null || this.onButtonClicked == null) {
            dismiss();
            return;
        }
        ((ActionButtonsBinding) getBinding()).subtitleText.setText(title);
        ((ActionButtonsBinding) getBinding()).titleText.setText(msg);
        ((ActionButtonsBinding) getBinding()).primaryButton.setText(buttonText);
        ((ActionButtonsBinding) getBinding()).closeButton.setOnClickListener(new ViewClickListener(this));
        ((ActionButtonsBinding) getBinding()).closeButton.setVisibility(View.GONE);
        ((ActionButtonsBinding) getBinding()).primaryButton.setOnClickListener(new app.clicks.ViewClickListener(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int theme = getTheme();
        // The anonymous dialog ignores the arguments to setCancelable and
        // setCanceledOnTouchOutside and always stores false, so callers cannot make the sheet
        // cancelable.
        return new BottomSheetDialog(context, theme) {
            @Override
            public void onBackPressed() {
                // The press goes to the dialog first and is then reported through
                // onCancelButtonClicked, which initViews has checked is not null.
                super.onBackPressed();
                SubscriptionSuccessBottomSheet.this.onCancelButtonClicked.invoke();
            }

            @Override
            public void setCancelable(boolean cancelable) {
                super.setCancelable(false);
            }

            @Override
            public void setCanceledOnTouchOutside(boolean cancel) {
                super.setCanceledOnTouchOutside(false);
            }
        };
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // commitAllowingStateLoss lets the sheet be added after the host has saved its state;
            // if the state is restored, the addition can be lost.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // An IllegalStateException from the transaction becomes a long toast instead of a
            // crash, shown only when both a message and a context exist.
            String message = e.getMessage();
            Context context = getContext();
            if (message != null && context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
