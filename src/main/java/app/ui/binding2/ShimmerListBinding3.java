/*
 * Binds a list screen under a ConstraintLayout with an included top app bar, a RecyclerView and a
 * ShimmerFrameLayout. The constructor keeps those three plus the root. The inner LinearLayout and
 * the emptyView text passed in stay reachable only through rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ShimmerFrameLayout draws a shimmer effect over its children, and nothing in this class starts
   * or stops it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TopAppBarBinding includedBinding,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
