/*
 * Holds the views of a search bar, a button, a text input and a clear button under a
 * ConstraintLayout root, each kept in a final field as given to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * This class lives in app.ui.binding2; ScrollListBinding imports the include type of the same name
 * instead, so the two are not interchangeable.
 */
public final class SearchBarBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton searchButton, @NonNull TextView textView,
      @NonNull EditText searchInput, @NonNull ImageButton clearButton) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
