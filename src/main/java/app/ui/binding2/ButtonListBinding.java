/*
 * Holds typed references for a screen laid out in a LinearLayout: an action button, a RecyclerView
 * list, and a header and footer that are each wrapped in their own nested binding. The constructor
 * fills every field, and getRoot hands back the LinearLayout for the host to display.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.SearchFilterBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding representing an XML layout file.
 */
public final class ButtonListBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * This is a nested binding rather than a view, so callers reach the header's children through
   * its fields.
   */
  @NonNull
  public final TopAppBarBinding headerInclude;

  @NonNull
  public final SearchFilterBinding footerInclude;

  @NonNull
  public final RecyclerView itemList;

  public ButtonListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TopAppBarBinding headerInclude, @NonNull SearchFilterBinding footerInclude,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
