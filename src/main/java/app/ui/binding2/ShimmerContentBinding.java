/*
 * Typed holder for a content screen under a ConstraintLayout root. It combines several included
 * layouts, each kept as its own binding, with a NestedScrollView, two RecyclerViews, a
 * ShimmerFrameLayout and a counter text. The caller resolves every view and nested binding first
 * and passes them in, and the constructor only stores them in final fields. Callers then drive the
 * screen through these fields, for example starting or stopping the shimmer layout, which animates
 * a highlight across its children.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShimmerContentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * headerSection, filterSection, emptyState and errorState are nested bindings of four different
   * types, so each one's views are reached through that binding's own fields rather than by ids on
   * rootView.
   */
  @androidx.annotation.NonNull
  public final app.ui.binding2.CardItemBinding headerSection;

  @androidx.annotation.NonNull
  public final app.ui.binding2.CarouselCardBinding filterSection;

  @androidx.annotation.NonNull
  public final app.ui.binding2.FloatingButtonsBinding emptyState;

  @androidx.annotation.NonNull
  public final app.ui.binding2.AppBarBinding errorState;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollContent;

  @androidx.annotation.NonNull
  public final app.ui.binding2.LoginPromptBinding sectionHeader;

  /**
   * cardAction is a CardButtonBinding7, so its button is reached as cardAction.actionButton and
   * its outer card as cardAction.getRoot().
   */
  @androidx.annotation.NonNull
  public final app.ui.binding2.CardButtonBinding7 cardAction;

  /**
   * titleBar and sectionHeader are also nested bindings, so their child views live on those
   * objects, not on this one.
   */
  @androidx.annotation.NonNull
  public final app.ui.binding2.SingleButtonBinding titleBar;

  /**
   * listRecycler and secondRecycler are separate RecyclerViews, so an adapter set on one has no
   * effect on the other.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView listRecycler;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView secondRecycler;

  /**
   * shimmerLayout is the Facebook Shimmer container; its animation is started and stopped through
   * this field.
   */
  @androidx.annotation.NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView counterText;

  /**
   * Several parameters share types, such as the two RecyclerViews, the three LinearLayoutCompats
   * and five TextViews, so argument order alone decides which view each field holds.
   */
  public ShimmerContentBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull app.ui.binding2.CardItemBinding headerSection,
      @androidx.annotation.NonNull app.ui.binding2.CarouselCardBinding filterSection,
      @androidx.annotation.NonNull app.ui.binding2.FloatingButtonsBinding emptyState,
      @androidx.annotation.NonNull app.ui.binding2.AppBarBinding errorState,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollContent,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat headerLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat filterLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat emptyLayout,
      @androidx.annotation.NonNull app.ui.binding2.LoginPromptBinding sectionHeader,
      @androidx.annotation.NonNull app.ui.binding2.CardButtonBinding7 cardAction,
      @androidx.annotation.NonNull app.ui.binding2.SingleButtonBinding titleBar,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView listRecycler,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView secondRecycler,
      @androidx.annotation.NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView errorCard,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView actionCard,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull android.widget.TextView subtitleView,
      @androidx.annotation.NonNull android.widget.TextView hintView,
      @androidx.annotation.NonNull android.widget.TextView counterText,
      @androidx.annotation.NonNull android.widget.TextView footerText) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.filterSection = filterSection;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.scrollContent = scrollContent;
    this.sectionHeader = sectionHeader;
    this.cardAction = cardAction;
    this.titleBar = titleBar;
    this.listRecycler = listRecycler;
    this.secondRecycler = secondRecycler;
    this.shimmerLayout = shimmerLayout;
    this.counterText = counterText;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed as rootView.
    return rootView;
  }
}
