/*
 * Exposes a form of five entries, named name, email, phone, address and notes, inside a card under
 * an included action bar header. Each entry has a TextInputEditText for its text, a
 * TextInputLayout around it and a MaterialTextView label. Callers read and write values through
 * the edit texts and work with the matching layout and label by the same prefix. getRoot returns
 * the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EditFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding headerBinding;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Each input in this group pairs by name prefix with one layout and one label declared further
   * down.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText notesInput;

  /**
   * Each layout here shares its prefix with the input above, for example nameLayout with
   * nameInput.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout notesLayout;

  /**
   * Labels follow the same prefix pairing as the inputs and layouts.
   */
  @NonNull
  public final MaterialTextView nameLabel;

  @NonNull
  public final MaterialTextView emailLabel;

  @NonNull
  public final MaterialTextView phoneLabel;

  @NonNull
  public final MaterialTextView addressLabel;

  @NonNull
  public final MaterialTextView notesLabel;

  public EditFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding headerBinding, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText notesInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout addressLayout, @NonNull TextInputLayout notesLayout,
      @NonNull LinearLayout contentLayout, @NonNull MaterialTextView nameLabel,
      @NonNull MaterialTextView emailLabel, @NonNull MaterialTextView phoneLabel,
      @NonNull MaterialTextView addressLabel, @NonNull MaterialTextView notesLabel) {
    // contentLayout is the only argument not kept. Every other argument is stored in the field of
    // the same name.
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.cardView = cardView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.notesInput = notesInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.notesLayout = notesLayout;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.notesLabel = notesLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
