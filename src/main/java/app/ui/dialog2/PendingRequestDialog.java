/*
 * Shows a dialog with a dismiss button and a close image button, and it has no callbacks of its
 * own. inflateBinding looks up btn_dismiss and then ib_close, throws with the resource name of the
 * first missing id, and packs both with the card root into a CardImageButtonBinding. initViews
 * casts getBinding() back and sets a listener on each view.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.CardImageButtonBinding;
import app.click.ViewClickListener;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PendingRequestDialog extends BaseBindingDialog {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public PendingRequestDialog(Context context) {
        super(context);
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_pending_request, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_dismiss;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_dismiss);
        if (button != null) {
            missingId = R.id.ib_close;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
            if (imageButton != null) {
                return new CardImageButtonBinding((MaterialCardView) view, button, imageButton);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The two listener classes share a simple name but come from different packages: the image
     * button gets app.click.ViewClickListener and the button gets app.clicks.ViewClickListener,
     * each built with this dialog. setCancelable is not called, so the Dialog default applies.
     */
    @Override
    public void initViews() {
        ((CardImageButtonBinding) getBinding()).ivTop.setOnClickListener(new ViewClickListener(this));
        ((CardImageButtonBinding) getBinding()).btn.setOnClickListener(new app.clicks.ViewClickListener(this));
    }
}
