package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

/**
 * Holds the root layout together with the bindings of its included footer and three profile items.
 * It has no bind method, so callers must pass in children that are already bound.
 */
public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ActionBarBinding footer;

    @NonNull
    public final ProfileItemBinding firstItem;

    @NonNull
    public final ProfileItemBinding secondItem;

    @NonNull
    public final ProfileItemBinding thirdItem;

    public LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding footer,
            @NonNull ProfileItemBinding firstItem, @NonNull ProfileItemBinding secondItem,
            @NonNull ProfileItemBinding thirdItem) {
        this.rootView = rootView;
        this.footer = footer;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
