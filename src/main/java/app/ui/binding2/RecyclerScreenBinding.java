/*
 * Binds a ConstraintLayout screen to a RecyclerView and to includedHeader, which is a
 * TopAppBarBinding object rather than a view, so the header is handled as its own binding. The
 * constructor stores the three references unchecked, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding includedHeader;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBarBinding includedHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
