/*
 * Base bottom sheet built on view binding. Subclasses supply inflateBinding and initViews.
 * onCreateView stores the binding before calling initViews, so initViews can already use
 * getBinding. The dialog opens expanded and sized to its content. Each onStart then sets the
 * sheet's parent height from computeSheetHeight, which subclasses may override.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingBottomSheetFragment<V extends ViewBinding> extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; reading it through getBinding before then throws.
     */
    public V binding;

    public abstract V inflateBinding();

    public abstract void initViews();

    /**
     * Default is 95% of the display height, truncated to int: a 2000 px display gives 1900 px.
     */
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        return (int) (displayMetrics.heightPixels * 0.95d);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set here, before onCreateDialog, because that method builds the dialog
        // with getTheme().
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        bottomSheetDialog.getBehavior().setFitToContents(true);
        // Expanded, so the sheet opens fully rather than peeking.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        V inflateBinding = inflateBinding();
        // A subclass that returns null from inflateBinding fails here, before initViews runs.
        Intrinsics.checkNotNullParameter(inflateBinding, "<set-?>");
        this.binding = inflateBinding;
        initViews();
        return getBinding().getRoot();
    }

    public V getBinding() {
        V v = this.binding;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return v;
    }

    public void updateSheetHeight() {
        // The parent is the container the dialog places the view in. If it is not a ViewGroup, the
        // height is left as it is.
        ViewParent parent = requireView().getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            viewGroup.getLayoutParams().height = computeSheetHeight(displayMetrics);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, after the view is inside the dialog, so requireView() has a
        // parent and the height is set again each time the sheet is shown.
        updateSheetHeight();
    }
}
