/*
 * Wraps the FrameLayout root of activity_dynamic_link, which exposes no child views; the inflate
 * methods create the tree and pass it to bind, which only checks and casts the root.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/activity_dynamic_link.xml, in the shape the view-binding compiler gives it.
 */
public final class ActivityDynamicLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityDynamicLinkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is left to addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicLinkBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, hence this explicit check; a root that is not a
    // FrameLayout then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityDynamicLinkBinding((FrameLayout) rootView);
  }
}
