/*
 * Error dialog built on error_dialog_layout: inflateBinding finds the OK button, warning icon,
 * title and description one after another, throws with the resource name of the first view that is
 * missing, and wraps the four views in CardSimpleButtonBinding. initViews only hands taps on the
 * OK button to a ViewClickListener for this dialog and sets no text.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.CardSimpleButtonBinding;
import app.click.ViewClickListener;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class ErrorDialog extends BaseBindingDialog {
    public static final int VARIANT_ERROR = 0;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.error_dialog_layout, null, false);
        // id tracks the lookup in progress, so the exception after the chain names the view that
        // was not found.
        int id = R.id.btn_OK;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_OK);
        if (button != null) {
            id = R.id.ic_worning;
            ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_worning);
            if (warningIcon != null) {
                id = R.id.txtTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                if (titleView != null) {
                    id = R.id.txtdesc;
                    TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.txtdesc);
                    if (descriptionView != null) {
                        // The root must be a MaterialCardView for this cast to succeed.
                        return new CardSimpleButtonBinding((MaterialCardView) view, button, warningIcon, titleView, descriptionView);
                    }
                }
            }
        }
        // Reports the first view that is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes only a context; nothing in this class sets the title or description text.
     */
    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        ((CardSimpleButtonBinding) getBinding()).button.setOnClickListener(new ViewClickListener(this));
    }
}
