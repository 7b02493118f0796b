/*
 * Holds a ConstraintLayout root with an ImageButton btnAction and two TextViews, tvHeadline and
 * tvOngoing, each stored once by the constructor. Because the two text fields share a type, their
 * order in the constructor call decides which view each field refers to.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvOngoing;

  public ImageButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAction, @NonNull TextView tvHeadline, @NonNull TextView tvOngoing) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvHeadline = tvHeadline;
    this.tvOngoing = tvOngoing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
