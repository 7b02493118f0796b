/*
 * Holds a screen whose root is a SwipeRefreshLayout returned by getRoot, together with a toolbar
 * include, a summary card with three sections, a second SwipeRefreshLayout, a RecyclerView of
 * items and a retry button.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.card.MaterialCardView;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    // ================== Header Toolbar ==================
    @NonNull
    public final ActionBarBinding toolbarBinding;

    // ================== Header Section ==================

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final LinearLayout firstSection;

    @NonNull
    public final LinearLayout secondSection;

    @NonNull
    public final LinearLayout thirdSection;

    // ================== Body ==================

    @NonNull
    public final SwipeRefreshLayout nestedRefreshLayout;

    /** Generic recycler list */
    @NonNull
    public final RecyclerView itemsList;


    @Override
    @NonNull
    public View getRoot() {
        return refreshLayout;
    }

    /**
     * Two SwipeRefreshLayout parameters appear, first and ninth; the first becomes the root and
     * refreshLayout2 becomes nestedRefreshLayout, so swapping them compiles but changes what
     * getRoot returns.
     */
    public RefreshListBinding(
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Button btnRetry,
            @NonNull MaterialCardView sectionCard,
            @NonNull ActionBarBinding toolbarBinding,
            @NonNull LinearLayout sectionOne,
            @NonNull LinearLayout sectionTwo,
            @NonNull LinearLayout sectionThree,
            @NonNull RecyclerView rvItems,
            @NonNull SwipeRefreshLayout refreshLayout2,
            @NonNull TextView tvErrorMessage
    ) {

        this.refreshLayout = refreshLayout;
        this.retryButton = btnRetry;

        this.summaryCard = sectionCard;
        this.toolbarBinding = toolbarBinding;

        // sectionOne to sectionThree map to firstSection to thirdSection in order.
        this.firstSection = sectionOne;
        this.secondSection = sectionTwo;
        this.thirdSection = sectionThree;

        this.itemsList = rvItems;
        this.nestedRefreshLayout = refreshLayout2;
    }


    /**
     * Declared after the constructor but still a final field, so Java requires the constructor to
     * assign it, which it does from btnRetry.
     */
    @NonNull
    public final Button retryButton;
}
