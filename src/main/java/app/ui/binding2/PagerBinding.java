/*
 * Binds a paged screen: a ViewPager2 together with an included top app bar and an included step
 * indicator, both held as bindings, under a LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.include.StepIndicatorBinding;
import app.ui.include.TopAppBarBinding;

public final class PagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TopAppBarBinding layoutFragmentTitle;

    @NonNull
    public final StepIndicatorBinding progressIndicator;

    /**
     * No adapter is set here; whoever uses the binding attaches one to the pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All four arguments have distinct types, so the compiler catches any reordering.
     */
    public PagerBinding(@NonNull LinearLayout rootView, @NonNull TopAppBarBinding layoutFragmentTitle,
            @NonNull StepIndicatorBinding progressIndicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutFragmentTitle = layoutFragmentTitle;
        this.progressIndicator = progressIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
