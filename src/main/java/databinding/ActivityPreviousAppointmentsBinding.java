/*
 * Holds the previous-appointments host's root and the FragmentContainerView its screens load into.
 * The constructor only stores the two references, and getRoot returns the root as a
 * ConstraintLayout.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_previous_appointments.xml (the previous-appointments host): a ConstraintLayout root around the
 * fragment container.
 */
public final class ActivityPreviousAppointmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Nothing is looked up or checked here; the caller supplies both views.
   */
  public ActivityPreviousAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The narrowed return type lets callers use the root as a ConstraintLayout directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
