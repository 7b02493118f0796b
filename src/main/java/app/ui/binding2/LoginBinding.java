package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only twelve of the twenty-two constructor arguments are kept as fields.
 */
public final class LoginBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * facebookLoginButton is the Facebook SDK's LoginButton, not a MaterialButton like the other
   * buttons.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final MaterialButton otpButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * includedSection is a nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final ActionBarBinding includedSection;

  @NonNull
  public final TextView errorText;

  /**
   * card, emailLayout, passwordLayout, logoImage, both divider layouts, and the title, subtitle,
   * hint and footer texts are accepted but not stored. None of them can be reached from this
   * binding.
   */
  public LoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton continueButton,
      @NonNull LoginButton facebookLoginButton, @NonNull MaterialButton signUpButton,
      @NonNull MaterialButton backButton, @NonNull MaterialButton googleButton,
      @NonNull MaterialButton otpButton, @NonNull MaterialButton submitButton,
      @NonNull MaterialCardView card, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText passwordInput, @NonNull ActionBarBinding includedSection,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull ImageView logoImage,
      @NonNull LinearLayout leftDividerLayout, @NonNull LinearLayout rightDividerLayout,
      @NonNull TextView errorText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.facebookLoginButton = facebookLoginButton;
    this.signUpButton = signUpButton;
    this.backButton = backButton;
    this.googleButton = googleButton;
    this.otpButton = otpButton;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.includedSection = includedSection;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
