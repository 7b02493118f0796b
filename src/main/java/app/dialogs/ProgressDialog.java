/*
 * Dialog that inflates dialog_progress_layout into a FrameBinding, with the root cast to
 * FrameLayout. initViews then stretches the dialog's window to fill the screen.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.include.FrameBinding;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class ProgressDialog extends BaseBindingDialog {

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_progress_layout, null, false);
        Objects.requireNonNull(view, "rootView");
        return new FrameBinding((FrameLayout) view);
    }

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // checkNotNull throws if the dialog has no window yet, so initViews must run once the
        // window exists.
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // MATCH_PARENT in both directions makes the dialog window as large as its parent.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
