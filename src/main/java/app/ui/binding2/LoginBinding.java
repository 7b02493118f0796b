/*
 * Binds the login screen's views: email-or-phone and password fields, login, finger-login and two
 * social-login buttons, buttons for account creation and password reset, a support text and a
 * nested action-bar header. inflate loads fragment_login and hands the root to bind, which finds
 * each view by id in a fixed order and throws naming the first one absent. The private constructor
 * leaves inflate and bind as the only ways to get an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.ActionBarBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/fragment_login.xml (LoginFragment), in the shape the view-binding
 * compiler gives it: one field per view the screen reads, named after its id.
 */
public final class LoginBinding implements ViewBinding {

  /**
   * The layout's root; bind casts the given view to ScrollView, so a root of any other type fails
   * there.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * btnFacebook is the Facebook SDK's LoginButton, not a MaterialButton like the other buttons;
   * btnFacebookLogin forwards its clicks to it.
   */
  @NonNull
  public final LoginButton btnFacebook;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final MaterialButton btnFacebookLogin;

  @NonNull
  public final MaterialButton btnFingerLogin;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText editEmailOrPhone;

  @NonNull
  public final TextInputEditText editPassword;

  /**
   * header is a nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final ActionBarBinding header;

  @NonNull
  public final TextView needSupportTv;

  /**
   * Private, so callers get instances only through inflate or bind.
   */
  private LoginBinding(@NonNull ScrollView rootView, @NonNull LoginButton btnFacebook,
      @NonNull MaterialButton btnCreateAccount, @NonNull MaterialButton btnFacebookLogin,
      @NonNull MaterialButton btnFingerLogin, @NonNull MaterialButton btnForgotPassword,
      @NonNull MaterialButton btnGoogleLogin, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText editEmailOrPhone, @NonNull TextInputEditText editPassword,
      @NonNull ActionBarBinding header, @NonNull TextView needSupportTv) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnCreateAccount = btnCreateAccount;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnFingerLogin = btnFingerLogin;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.editEmailOrPhone = editEmailOrPhone;
    this.editPassword = editPassword;
    this.header = header;
    this.needSupportTv = needSupportTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns ScrollView rather than View, which the interface allows, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attaching happens below by hand, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is reported by name.
    int id;
    // Each step stores its id before looking it up, so breaking out on a null leaves id naming the
    // missing view; lookups run in field order, and only the first absent id is reported.
    missingId: {
      id = R.id.btn_facebook;
      LoginButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }
      id = R.id.btn_create_account;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }
      id = R.id.btn_facebook_login;
      MaterialButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }
      id = R.id.btn_finger_login;
      MaterialButton btnFingerLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerLogin == null) {
        break missingId;
      }
      id = R.id.btn_forgot_password;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }
      id = R.id.btn_google_login;
      MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.edit_email_or_phone;
      TextInputEditText editEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (editEmailOrPhone == null) {
        break missingId;
      }
      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }
      id = R.id.header;
      // The header is found as a plain View and then passed to ActionBarBinding.bind to build the
      // nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the last lookup, so a missing need_support_tv is reported only
      // after the header's binding has been built.
      ActionBarBinding binding_header = ActionBarBinding.bind(header);
      id = R.id.need_support_tv;
      TextView needSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (needSupportTv == null) {
        break missingId;
      }
      // The root cast happens only after every lookup has succeeded.
      return new LoginBinding((ScrollView) rootView, btnFacebook, btnCreateAccount,
          btnFacebookLogin, btnFingerLogin, btnForgotPassword, btnGoogleLogin, btnLogin,
          editEmailOrPhone, editPassword, binding_header, needSupportTv);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
