/*
 * Holds the LCA home's views as public final fields assigned once in the constructor. The two home
 * cards are carried as HomeCardBinding objects, whose own fields reach each card's image, title
 * and description. getRoot returns the ConstraintLayout root, widened to View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of res/layout/fragment_home_lca.xml, built by HomeLcaFragment.inflateBinding in this
 * constructor's order. Only the views the screen sets up are kept.
 */
public final class HomeLcaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeCardBinding cardAssurance;

  @NonNull
  public final HomeCardBinding cardNetwork;

  @NonNull
  public final NestedScrollView lcaHomeContent;

  @NonNull
  public final RecyclerView rvLcaService;

  @NonNull
  public final RecyclerView rvRecentlyProvider;

  /**
   * A ShimmerFrameLayout from the shimmer library, a container that animates a loading shimmer
   * over its children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHome;

  @NonNull
  public final TextView tvRecentProvider;

  /**
   * Parameter order must match the caller exactly. Neighbours share types (three
   * LinearLayoutCompat, two CardView, runs of TextView), so an argument shifted by one still
   * compiles but stores the wrong view.
   */
  public HomeLcaBinding(@NonNull ConstraintLayout rootView, @NonNull HomeCardBinding cardAssurance,
      @NonNull HomeCardBinding cardNetwork, @NonNull NestedScrollView lcaHomeContent,
      @NonNull LinearLayoutCompat ll1, @NonNull LinearLayoutCompat ll2,
      @NonNull LinearLayoutCompat ll3, @NonNull RecyclerView rvLcaService,
      @NonNull RecyclerView rvRecentlyProvider, @NonNull ShimmerFrameLayout shimmerHome,
      @NonNull CardView tv1, @NonNull CardView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvRecentProvider,
      @NonNull TextView tvServiceProvider) {
    this.rootView = rootView;
    this.cardAssurance = cardAssurance;
    this.cardNetwork = cardNetwork;
    this.lcaHomeContent = lcaHomeContent;
    this.rvLcaService = rvLcaService;
    this.rvRecentlyProvider = rvRecentlyProvider;
    this.shimmerHome = shimmerHome;
    this.tvRecentProvider = tvRecentProvider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
