/*
 * Shows a non-cancelable dialog whose single update_btn button gets a click listener built with
 * this dialog. inflateBinding wraps the card-rooted layout and that button in a
 * CardButtonBinding3, and initViews casts getBinding() back to that type.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.CardButtonBinding3;
import app.clicks.ViewClickListener;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ForceUpdateDialog extends BaseBindingDialog {
    public static final int DEFAULT_STATE;
    public final Function0<Unit> onUpdate;

    static {
        DEFAULT_STATE = 0;
    }

    public ForceUpdateDialog(Context context, Function0<Unit> onButtonClick) {
        super(context);
        // Both checks throw when their argument is null, naming the parameter, before any field is
        // set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        onUpdate = onButtonClick;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_force_update, null, false);
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.update_btn);
        // A missing button fails at once with its full resource name, in the package:type/entry
        // form that getResourceName returns, rather than later during listener setup.
        if (button == null) {
            String resourceName = view.getResources().getResourceName(R.id.update_btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CardButtonBinding3((MaterialCardView) view, button);
    }

    @Override
    public void initViews() {
        setCancelable(false);
        ((CardButtonBinding3) getBinding()).actionButton.setOnClickListener(new ViewClickListener(this));
    }
}
