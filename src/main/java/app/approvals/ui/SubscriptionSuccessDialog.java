/*
 * Provides a cancelable success dialog for approval requests by supplying the binding and view
 * setup hooks of BaseBindingDialog. The success layout's root card is wrapped in a CardBinding.
 */
package app.approvals.ui;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import app.ui.BaseBindingDialog;

import app.ui.binding2.CardBinding;

public final class SubscriptionSuccessDialog extends BaseBindingDialog {
    public SubscriptionSuccessDialog(Context context) {
        super(context);
    }

    @Override // app.ui.BaseBindingDialog
    public ViewBinding inflateBinding() {
        // Inflated with a null parent, so there is no container to attach to. The root view must
        // be a MaterialCardView, or the cast below throws.
        View view = getLayoutInflater().inflate(R.layout.dialog_success_requests_approvals_layout, null, false);
        Objects.requireNonNull(view, "rootView");
        return new CardBinding((MaterialCardView)view);
    }

    @Override // app.ui.BaseBindingDialog
    public void initViews() {
        setCancelable(true);
    }
}
