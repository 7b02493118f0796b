/*
 * Holds typed references to the subscriptions screen's views. These are the subscribe button, the
 * card and layout for previous subscriptions, the toolbar binding, the active list and its layout,
 * and the empty layout. It has no bind or inflate, so the caller finds the views and passes them
 * to the public constructor.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of res/layout/fragment_my_subscriptions.xml; the root SwipeRefreshLayout is also
 * the refreshLayout.
 */
public final class MySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final MaterialCardView previousCard;

  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout previousLayout;

  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView previousTitle;

  /**
   * Each argument is stored as given, with no lookups or checks; getRoot returns rootView, not
   * refreshLayout, so the two are the same view only when the caller passes one SwipeRefreshLayout
   * for both.
   */
  public MySubscriptionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button subscribeButton, @NonNull MaterialCardView previousCard,
      @NonNull ActionBarBinding toolbar, @NonNull LinearLayout activeLayout,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout previousLayout,
      @NonNull RecyclerView activeList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView previousTitle) {
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
    this.previousCard = previousCard;
    this.toolbar = toolbar;
    this.activeLayout = activeLayout;
    this.emptyLayout = emptyLayout;
    this.previousLayout = previousLayout;
    this.activeList = activeList;
    this.refreshLayout = refreshLayout;
    this.previousTitle = previousTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
