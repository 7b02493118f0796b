/*
 * Shows a non-cancelable update prompt with an update button and a skip text. inflateBinding looks
 * up txt_skip_update first and update_btn second, names the first missing one in the thrown
 * exception, and wraps both with the card root in a CardButtonBinding4. initViews casts
 * getBinding() to that type and gives the button and the text listeners built with this dialog.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.CardButtonBinding4;
import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OptionalUpdateDialog extends BaseBindingDialog {
    public static final int DEFAULT_STATE;
    public final Function0<Unit> onSkip;
    public final Function0<Unit> onUpdate;

    static {
        DEFAULT_STATE = 0;
    }

    public OptionalUpdateDialog(Context context, Function0<Unit> onUpdateButtonClick, Function0<Unit> onSkip) {
        super(context);
        // Only the update callback is null-checked; context and onSkip are stored as given, null
        // included.
        Intrinsics.checkNotNullParameter(onUpdateButtonClick, "onUpdateButtonClick");
        this.onUpdate = onUpdateButtonClick;
        this.onSkip = onSkip;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_optional_update, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.txt_skip_update;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_skip_update);
        if (textView != null) {
            missingId = R.id.update_btn;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.update_btn);
            if (button != null) {
                return new CardButtonBinding4((MaterialCardView) view, textView, button);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Here the button gets ViewClickListener from app.clicks and the skip text gets
        // ClickDispatcher. With cancelable set to false, the back key and outside touches do not
        // close the dialog.
        setCancelable(false);
        ((CardButtonBinding4) getBinding()).btnPos.setOnClickListener(new ViewClickListener(this));
        ((CardButtonBinding4) getBinding()).tvMessageLogout.setOnClickListener(new ClickDispatcher(this));
    }
}
