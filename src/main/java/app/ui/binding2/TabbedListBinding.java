/*
 * Holds the views of a tabbed screen inside a LinearLayout: a TabLayout, three RecyclerViews with
 * three empty-state texts, a container layout and two nested bindings for included sections. Only
 * the constructor builds it, and it stores every argument except the summary card in a field of
 * its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.ui.include.TopAppBarBinding;

public final class TabbedListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * header and summary are nested bindings for included layouts rather than single views, a
     * SimpleButtonBinding and a TopAppBarBinding.
     */
    @NonNull
    public final SimpleButtonBinding header;

    @NonNull
    public final TopAppBarBinding summary;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TextView secondEmptyText;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final TextView thirdEmptyText;

    @NonNull
    public final TabLayout tabs;

    /**
     * Several adjacent parameters share a type, RecyclerView then TextView three times over, so a
     * misordered call still compiles; the argument order must match the fields.
     */
    public TabbedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
            @NonNull TextView emptyText, @NonNull ConstraintLayout container,
            @NonNull SimpleButtonBinding header, @NonNull TopAppBarBinding summary,
            @NonNull MaterialCardView summaryCard, @NonNull RecyclerView secondList,
            @NonNull TextView secondEmptyText, @NonNull RecyclerView thirdList,
            @NonNull TextView thirdEmptyText, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.list = list;
        this.emptyText = emptyText;
        this.container = container;
        this.header = header;
        this.summary = summary;
        this.secondList = secondList;
        this.secondEmptyText = secondEmptyText;
        this.thirdList = thirdList;
        this.thirdEmptyText = thirdEmptyText;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
