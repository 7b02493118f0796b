/*
 * Bundles the views of a LinearLayout-rooted chart screen: a summary card, an MPAndroidChart line
 * chart, two more cards, a date-range controls binding, three RecyclerViews, a title text and an
 * included top app bar binding. The constructor stores these as final fields without doing any
 * lookups, so each reference stays fixed for the binding's lifetime. getRoot returns the outer
 * LinearLayout for attaching the screen.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("ALL")
public final class ChartLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView summaryCard;

  /**
   * lineChart is the chart view itself, and callers apply data and styling through this reference.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TopAppBarBinding headerBinding;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * chartControls is a nested DateRangeBinding, so its range controls are reached through it and
   * not through fields here.
   */
  @NonNull
  public final DateRangeBinding chartControls;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final MaterialTextView titleText;

  public ChartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView summaryCard, @NonNull MaterialCardView cardView,
      @NonNull LineChart lineChart, @NonNull TopAppBarBinding headerBinding,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull DateRangeBinding chartControls, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
      @NonNull MaterialTextView labelView, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.summaryCard = summaryCard;
    this.lineChart = lineChart;
    this.headerBinding = headerBinding;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.chartControls = chartControls;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
