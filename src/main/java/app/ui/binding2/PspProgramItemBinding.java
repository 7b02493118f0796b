/*
 * Holds the views of one subscribed-program card. The class inflates nothing and looks nothing up,
 * so the caller supplies every view. Labels and values come in three numbered pairs, each a
 * separate TextView field, and getRoot returns the card passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of psp_program_item_layout: a subscribed program card with up to three label and value rows.
 */
public final class PspProgramItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nine of the parameters are TextViews, so the compiler cannot catch a swapped pair such as
   * secondLabel and secondValue. The call must follow this parameter order exactly.
   */
  public PspProgramItemBinding(@NonNull MaterialCardView root,
      @NonNull View careGiverLineDivider,
      @NonNull ConstraintLayout careGiverProgramFooter,
      @NonNull TextView firstLabel,
      @NonNull TextView firstValue,
      @NonNull ImageView ivProgram,
      @NonNull TextView secondLabel,
      @NonNull TextView secondValue,
      @NonNull TextView thirdLabel,
      @NonNull TextView thirdValue,
      @NonNull TextView tvDescription,
      @NonNull TextView tvProductName,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.ivProgram = ivProgram;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.tvDescription = tvDescription;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
