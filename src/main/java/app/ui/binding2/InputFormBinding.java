package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a form with one text input, a radio group, an app bar and a prompt row. The last
 * three are nested bindings, not plain views.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputLayout layoutSearch;

  @NonNull
  public final RadioGroupBinding radioGroup;

  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final LoginPromptBinding tvBackToChoose;

  @NonNull
  public final AppCompatTextView tvInputFound;

  /**
   * logo, tvCaption and tvErrorInput are taken but not stored, so none of the three can be reached
   * from this binding.
   */
  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull TextInputEditText etInput, @NonNull TextInputLayout layoutSearch,
      @NonNull AppCompatImageView logo, @NonNull RadioGroupBinding radioGroup,
      @NonNull AppBarBinding toolbar,
      @NonNull LoginPromptBinding tvBackToChoose, @NonNull AppCompatTextView tvCaption,
      @NonNull AppCompatTextView tvErrorInput, @NonNull AppCompatTextView tvInputFound) {
    this.rootView = rootView;
    this.btn = btn;
    this.etInput = etInput;
    this.layoutSearch = layoutSearch;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.tvBackToChoose = tvBackToChoose;
    this.tvInputFound = tvInputFound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
