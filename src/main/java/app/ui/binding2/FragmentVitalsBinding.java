package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.include.TopAppBarBinding;

/**
 * View binding of res/layout/fragment_vitals.xml (VitalsFragment looks its views up itself and
 * hands them to this constructor), under the names the vitals screen uses: the analytics card is
 * its toolbarSection inside emptyContainer, the date range its headerSection, the empty state its
 * footerSection.
 */
public final class FragmentVitalsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CompactCardBinding toolbarSection;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final DateRangeBinding headerSection;

  @NonNull
  public final NoResultBinding footerSection;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentVitalsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CompactCardBinding analyticsCard, @NonNull LinearLayout analyticsLin,
      @NonNull FloatingActionButton buttonAddVital, @NonNull DateRangeBinding dates,
      @NonNull NoResultBinding emptyState, @NonNull TopAppBarBinding header,
      @NonNull ProgressBar pbMore, @NonNull RecyclerView recyclerVitals,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.toolbarSection = analyticsCard;
    this.emptyContainer = analyticsLin;
    this.addButton = buttonAddVital;
    this.headerSection = dates;
    this.footerSection = emptyState;
    this.appBar = header;
    this.progressBar = pbMore;
    this.recyclerView = recyclerVitals;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
