/*
 * Binds the auth host screen's layout, which contains a single fragment container. Callers inflate
 * the binding through one of the two inflate methods or wrap an existing view with bind. Both
 * paths end in bind, which looks up the container by id and fails at once if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/activity_auth_host.xml (AuthHostActivity), in the shape the
 * view-binding compiler gives it.
 */
public final class ActivityAuthHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentAuth;

  /**
   * The constructor is private, so bind is the only way to create an instance. That guarantees
   * both fields were checked as non-null.
   */
  private ActivityAuthHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentAuth) {
    this.rootView = rootView;
    this.navHostFragmentAuth = navHostFragmentAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling inflate with only an inflater passes a null parent, so the root's layout_ attributes
    // are not applied to any parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false, so this call returns the
    // layout root rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_auth_host, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthHostBinding bind(@NonNull View rootView) {
    int id = R.id.nav_host_fragment_auth;
    FragmentContainerView navHostFragmentAuth = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById returns null when no descendant has the id. The error message carries the
    // resource entry name to show which view is missing.
    if (navHostFragmentAuth == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a ConstraintLayout. A different root type throws a
    // ClassCastException here.
    return new ActivityAuthHostBinding((ConstraintLayout) rootView, navHostFragmentAuth);
  }
}
