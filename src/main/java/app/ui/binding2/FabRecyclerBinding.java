package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binds a screen with a list and an extended floating action button.
 */
public final class FabRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ConstraintLayout ll;

  /**
   * imageView13, tvDetals1 and tvDetails4 are accepted but not kept as fields. Only the root, fab,
   * rvItems and ll are reachable.
   */
  public FabRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull AppCompatImageView imageView13,
      @NonNull RecyclerView rvItems, @NonNull ConstraintLayout ll,
      @NonNull AppCompatTextView tvDetals1, @NonNull AppCompatTextView tvDetails4) {
    this.rootView = rootView;
    this.fab = fab;
    this.rvItems = rvItems;
    this.ll = ll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
