/*
 * Typed holder for a list screen under a ConstraintLayout root: three CardItemBinding headers, a
 * CarouselCardBinding, a FloatingButtonsBinding and an AppBarBinding as nested bindings, plus a
 * NestedScrollView, two RecyclerViews, a ShimmerFrameLayout and two text views. It performs no
 * lookups: the constructor copies views that are already resolved into final fields, and getRoot
 * returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShimmerListBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * firstHeader, secondHeader and thirdHeader share the CardItemBinding type, so which included
   * layout each one wraps depends only on the constructor's argument order.
   */
  @androidx.annotation.NonNull
  public final app.ui.binding2.CardItemBinding firstHeader;

  @androidx.annotation.NonNull
  public final app.ui.binding2.CardItemBinding secondHeader;

  @androidx.annotation.NonNull
  public final app.ui.binding2.CardItemBinding thirdHeader;

  /**
   * emptyPanel, toolbar and statePanel are nested bindings, so their child views are reached
   * through each binding's own fields.
   */
  @androidx.annotation.NonNull
  public final app.ui.binding2.CarouselCardBinding emptyPanel;

  @androidx.annotation.NonNull
  public final app.ui.binding2.FloatingButtonsBinding toolbar;

  @androidx.annotation.NonNull
  public final app.ui.binding2.AppBarBinding statePanel;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView listScroll;

  /**
   * listA and listB are independent RecyclerViews; an adapter or layout change on one leaves the
   * other untouched.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView listA;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView listB;

  /**
   * shimmer is a Facebook ShimmerFrameLayout; callers start and stop its animation through this
   * field.
   */
  @androidx.annotation.NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  @androidx.annotation.NonNull
  public final android.widget.TextView subtitleView;

  /**
   * Same-typed arguments, such as the three headers, the two RecyclerViews, the three
   * LinearLayoutCompats and six TextViews, are told apart only by position, so a swap compiles and
   * binds the wrong view.
   */
  public ShimmerListBinding2(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull app.ui.binding2.CardItemBinding firstHeader,
      @androidx.annotation.NonNull app.ui.binding2.CardItemBinding secondHeader,
      @androidx.annotation.NonNull app.ui.binding2.CardItemBinding thirdHeader,
      @androidx.annotation.NonNull app.ui.binding2.CarouselCardBinding emptyPanel,
      @androidx.annotation.NonNull app.ui.binding2.FloatingButtonsBinding toolbar,
      @androidx.annotation.NonNull app.ui.binding2.AppBarBinding statePanel,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView listScroll,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView listA,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat footerA,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat footerB,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat footerC,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView listB,
      @androidx.annotation.NonNull com.facebook.shimmer.ShimmerFrameLayout shimmer,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView cardOne,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView cardTwo,
      @androidx.annotation.NonNull android.widget.TextView hintA,
      @androidx.annotation.NonNull android.widget.TextView hintB,
      @androidx.annotation.NonNull android.widget.TextView hintC,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull android.widget.TextView subtitleView,
      @androidx.annotation.NonNull android.widget.TextView captionView) {
    this.rootView = rootView;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
    this.thirdHeader = thirdHeader;
    this.emptyPanel = emptyPanel;
    this.toolbar = toolbar;
    this.statePanel = statePanel;
    this.listScroll = listScroll;
    this.listA = listA;
    this.listB = listB;
    this.shimmer = shimmer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed as rootView.
    return rootView;
  }
}
