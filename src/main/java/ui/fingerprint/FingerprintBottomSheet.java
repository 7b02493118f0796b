/*
 * Builds the fingerprint bottom sheet's view binding by hand and wires its cancel button to a
 * click listener.
 */
package ui.fingerprint;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseBindingBottomSheetFragment;

import com.lorvonex.se7etak.R;

import app.clicks.ViewClickListener;

import app.ui.binding2.ImageButtonBinding;

public final class FingerprintBottomSheet extends BaseBindingBottomSheetFragment {


    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_finger_print, null, false);
        // ib_cancel is the only required child. Without it the sheet cannot be built, and the
        // NullPointerException names that ID.
        AppCompatImageButton button = ViewBindings.findChildViewById(view, R.id.ib_cancel);
        if (button == null) {
            String resourceName = view.getResources().getResourceName(R.id.ib_cancel);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ImageButtonBinding((ConstraintLayout) view, button);
    }

    /**
     * Relies on getBinding() returning the ImageButtonBinding built in inflateBinding. Any other
     * binding type fails the cast.
     */
    @Override
    public void initViews() {
        ((ImageButtonBinding) getBinding()).enlargeButton.setOnClickListener(new ViewClickListener(this));
    }

    public static final int DEFAULT_MODE = 0;

}
