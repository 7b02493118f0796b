/*
 * Groups the views of a LinearLayout-rooted screen into typed final fields, so callers use them
 * directly instead of repeated id lookups. Eight section fields hold nested binding objects of two
 * types: six are InputFieldBinding and two are NoteItemBinding. includedEmpty holds an
 * ActionBarBinding, and the rest are views, including two MaterialCardViews, a RecyclerView and
 * titleText. The constructor only assigns references and checks nothing, so the @NonNull markers
 * are a promise by the caller, not a runtime guard.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.card.MaterialCardView;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardSummary;

  @NonNull
  public final InputFieldBinding headerSection;

  @NonNull
  public final NoteItemBinding filterSection;

  @NonNull
  public final InputFieldBinding statsSection;

  @NonNull
  public final InputFieldBinding chartSection;

  @NonNull
  public final NoteItemBinding legendSection;

  @NonNull
  public final InputFieldBinding notesSection;

  @NonNull
  public final InputFieldBinding footerSection;

  @NonNull
  public final InputFieldBinding actionSection;

  @NonNull
  public final ActionBarBinding includedEmpty;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final MaterialCardView cardFooter;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are matched by position, and six of the section parameters share the
   * InputFieldBinding type, so swapping two of them still compiles and puts each view under the
   * other's field name.
   */
  public ContentBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardSummary,
      @NonNull InputFieldBinding headerSection, @NonNull NoteItemBinding filterSection,
      @NonNull InputFieldBinding statsSection, @NonNull InputFieldBinding chartSection,
      @NonNull NoteItemBinding legendSection, @NonNull InputFieldBinding notesSection,
      @NonNull InputFieldBinding footerSection, @NonNull InputFieldBinding actionSection,
      @NonNull ActionBarBinding includedEmpty, @NonNull RecyclerView recyclerList,
      @NonNull MaterialCardView cardFooter, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cardSummary = cardSummary;
    this.headerSection = headerSection;
    this.filterSection = filterSection;
    this.statsSection = statsSection;
    this.chartSection = chartSection;
    this.legendSection = legendSection;
    this.notesSection = notesSection;
    this.footerSection = footerSection;
    this.actionSection = actionSection;
    this.includedEmpty = includedEmpty;
    this.recyclerList = recyclerList;
    this.cardFooter = cardFooter;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
