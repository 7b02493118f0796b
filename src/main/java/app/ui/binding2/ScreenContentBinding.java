/*
 * Holds typed references for a screen rooted at a ConstraintLayout. It has an app bar, a primary
 * button, three nested section bindings (summary, info, stats), two cards, a header title and a
 * date text. All parts come from the caller through the constructor. getRoot returns rootView,
 * while layoutRoot is a separate ConstraintLayout field that may or may not be the same object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ScreenContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final SummarySectionBinding summarySection;

  @NonNull
  public final InfoSectionBinding infoSection;

  @NonNull
  public final StatsSectionBinding statsSection;

  @NonNull
  public final MaterialCardView cardAddress;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Of the four visit texts passed in (fix date, fix time, visit address and visit note), only the
   * date is reachable through a field, so the others must be found from the root view.
   */
  @NonNull
  public final TextView txtFixDate;

  // Only some of the passed views are kept as fields.
  public ScreenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBarBinding appBar,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ConstraintLayout layoutRoot, @NonNull SummarySectionBinding summarySection,
      @NonNull InfoSectionBinding infoSection, @NonNull StatsSectionBinding statsSection,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardAddress,
      @NonNull MaterialCardView cardRoot, @NonNull AppCompatTextView headerTitle,
      @NonNull TextView txtFixDate, @NonNull TextView txtFixTime,
      @NonNull TextView txtVisitAddress, @NonNull TextView txtVisitNote) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.layoutRoot = layoutRoot;
    this.summarySection = summarySection;
    this.infoSection = infoSection;
    this.statsSection = statsSection;
    this.cardAddress = cardAddress;
    this.cardRoot = cardRoot;
    this.headerTitle = headerTitle;
    this.txtFixDate = txtFixDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
