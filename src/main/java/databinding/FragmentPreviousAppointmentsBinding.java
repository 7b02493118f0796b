/*
 * Pairs a ConstraintLayout root with an action-bar include binding and a RecyclerView, all
 * supplied by the caller. The constructor only stores them, and getRoot returns the root.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

/**
 * View binding of res/layout/fragment_previous_appointments.xml: the app bar and the list.
 */
public final class FragmentPreviousAppointmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Arrives already bound as an ActionBarBinding.
   */
  @NonNull
  public final ActionBarBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPreviousAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
