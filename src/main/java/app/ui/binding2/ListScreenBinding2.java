/*
 * Holds the views of a list screen: a ConstraintLayout root returned by getRoot, an included top
 * app bar binding and a RecyclerView, all set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

public final class ListScreenBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopAppBarBinding sectionBinding;

    @NonNull
    public final RecyclerView recyclerView;



    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments follow this order, which differs from the field order: the empty-state text comes
     * second, before the app bar binding, and the footer views come after the recycler view.
     */
    public ListScreenBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvEmptyState,
            @NonNull TopAppBarBinding sectionBinding,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout llMinimalFooter,
            @NonNull AppCompatTextView ivFooterPlus
    ) {
        this.rootView = rootView;
        this.sectionBinding = sectionBinding;
        this.recyclerView = recyclerView;
    }


}
