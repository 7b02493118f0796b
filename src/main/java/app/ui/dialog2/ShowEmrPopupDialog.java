/*
 * Shows a popup with one check button whose click listener, a ClickDispatcher, is built with this
 * dialog. inflateBinding requires btn_check under the card root and wraps both in a
 * CardButtonBinding6; it throws a NullPointerException with the resource name when the button is
 * absent.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.CardButtonBinding6;
import app.clicks.ClickDispatcher;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowEmrPopupDialog extends BaseBindingDialog {
    public static final int DEFAULT_STATE;
    public final Function0<Unit> onCheck;

    static {
        DEFAULT_STATE = 0;
    }

    public ShowEmrPopupDialog(Context context, Function0<Unit> onCheck) {
        super(context);
        // onCheck is stored without a null check. The dialog keeps the Dialog default for
        // cancelability because setCancelable is not called.
        this.onCheck = onCheck;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_show_emr_popup, null, false);
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_check);
        if (button == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_check);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CardButtonBinding6((MaterialCardView) view, button);
    }

    @Override
    public void initViews() {
        ((CardButtonBinding6) getBinding()).actionButton.setOnClickListener(new ClickDispatcher(this));
    }
}
