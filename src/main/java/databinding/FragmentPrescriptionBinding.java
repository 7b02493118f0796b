/*
 * Holds the views of a prescription list screen: a refresh root, an add button, an empty-state
 * include, a header include, the list and a second refresh layout. Instances come only from the
 * public constructor, which stores what it receives; getRoot returns the root.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding2.NoResultBinding;
import app.ui.include.TopAppBarBinding;

/**
 * View binding of res/layout/fragment_prescription.xml (PrescriptionsFragment looks its views up
 * itself); the SwipeRefreshLayout root is also the pull-to-refresh view.
 */
public final class FragmentPrescriptionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton buttonAddPrescription;

  @NonNull
  public final NoResultBinding emptyState;

  @NonNull
  public final TopAppBarBinding header;

  @NonNull
  public final RecyclerView recyclerPrescriptions;

  /**
   * A field separate from rootView; whether the two are the same object depends only on what the
   * caller passes.
   */
  @NonNull
  public final SwipeRefreshLayout innerRefresh;

  /**
   * The empty-state and header arguments are already-bound include bindings, not raw views.
   */
  public FragmentPrescriptionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton buttonAddPrescription, @NonNull NoResultBinding emptyState,
      @NonNull TopAppBarBinding header, @NonNull RecyclerView recyclerPrescriptions,
      @NonNull SwipeRefreshLayout innerRefresh) {
    this.rootView = rootView;
    this.buttonAddPrescription = buttonAddPrescription;
    this.emptyState = emptyState;
    this.header = header;
    this.recyclerPrescriptions = recyclerPrescriptions;
    this.innerRefresh = innerRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
