/*
 * Binds a ConstraintLayout screen to typed references: a main card, a divider, an included top bar
 * held as a TopAppBarBinding, three rows each held as a LabItemBinding, a RecyclerView and six
 * MaterialTextViews. The constructor only assigns references and runs no lookups or checks, so
 * every non-null guarantee rests on whoever calls it. getRoot returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final View divider;

  @NonNull
  public final TopAppBarBinding includedSection;

  @NonNull
  public final LabItemBinding itemOne;

  @NonNull
  public final LabItemBinding itemTwo;

  @NonNull
  public final LabItemBinding itemThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueTwo;

  @NonNull
  public final MaterialTextView valueThree;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * The argument list is positional and has long stretches of one type, including three
   * LabItemBinding and seven MaterialTextView parameters. cardSecond sits between itemTwo and
   * itemThree, so inserting or reordering parameters shifts which view each field receives without
   * any compile error.
   */
  public DetailScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMain, @NonNull MaterialButton actionButton,
      @NonNull View divider, @NonNull TopAppBarBinding includedSection,
      @NonNull LabItemBinding itemOne, @NonNull LabItemBinding itemTwo,
      @NonNull MaterialCardView cardSecond, @NonNull LabItemBinding itemThree,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView titleAlt,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView valueOne, @NonNull MaterialTextView valueTwo,
      @NonNull MaterialTextView valueThree, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.divider = divider;
    this.includedSection = includedSection;
    // itemOne, itemTwo and itemThree are kept as separate binding objects, and their order follows
    // the constructor arguments only.
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
