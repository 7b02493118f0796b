/*
 * Holds the typed views of a test screen: a button, a list, and two nested include bindings.
 * Callers construct it directly with views they have already found, because the class has no
 * inflate or bind method.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.include.SearchFilterBinding;
import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/fragment_test.xml (TestFragment looks its views up). */
public final class FragmentTestBinding implements ViewBinding {
    /**
     * The root is private and can only be reached through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton actionButton;
    /**
     * This field and footerInclude are bindings of included layouts, not views. Reach their views
     * through these objects.
     */
    @NonNull
    public final TopAppBarBinding headerInclude;
    @NonNull
    public final SearchFilterBinding footerInclude;
    @NonNull
    public final RecyclerView itemList;

    public FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull TopAppBarBinding headerInclude, @NonNull SearchFilterBinding footerInclude,
            @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.itemList = itemList;
    }

    /**
     * This override narrows ViewBinding's View return type to LinearLayout, so callers get the
     * concrete type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
