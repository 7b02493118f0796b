/*
 * Base dialog built on view binding. onCreate inflates the subclass's binding and makes its root
 * the content. It then gives the window a transparent inset background, sizes the window to its
 * content and sets the layout direction from the saved language. initViews runs last, so
 * subclasses can use the binding and the configured window.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import app.common.LocaleHelper;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingDialog<V extends ViewBinding> extends Dialog {
    /**
     * Set in onCreate; before that getBinding throws.
     */
    public V binding;

    public abstract V inflateBinding();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        V inflateBinding = inflateBinding();
        Intrinsics.checkNotNullParameter(inflateBinding, "<set-?>");
        this.binding = inflateBinding;
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // A fully transparent colour, inset 40 px on every side, leaves a see-through margin
        // around the content.
        window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 40));
        Window layoutWindow = getWindow();
        Intrinsics.checkNotNull(layoutWindow);
        // -2 is WRAP_CONTENT for both width and height.
        layoutWindow.setLayout(-2, -2);
        // The saved language, else the device's if Arabic or English, else English.
        String selectedLanguage = LocaleHelper.getSavedLanguage(getContext().getApplicationContext());
        // The case-sensitive match means only exactly "ar" gives right-to-left (direction 1). Any
        // other value, including null, gives left-to-right (0).
        if (StringsKt.equals(selectedLanguage, "ar", false)) {
            Window rtlWindow = getWindow();
            Intrinsics.checkNotNull(rtlWindow);
            rtlWindow.getDecorView().setLayoutDirection(1);
        } else {
            Window ltrWindow = getWindow();
            Intrinsics.checkNotNull(ltrWindow);
            ltrWindow.getDecorView().setLayoutDirection(0);
        }
        initViews();
    }

    public BaseBindingDialog(Context context) {
        super(context);
    }

    /**
     * Throws if called before onCreate has set the binding.
     */
    public final V getBinding() {
        V binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
