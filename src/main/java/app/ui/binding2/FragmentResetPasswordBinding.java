/*
 * Resolves and holds the reset-password screen's views. inflate creates the layout, optionally
 * attaches it, then passes the root to bind. bind finds each required view by ID and either builds
 * the binding or throws, naming the first ID it could not find. The private constructor only
 * stores what bind found, so bind and the inflate methods are the only ways to obtain an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/fragment_reset_password.xml (ResetPasswordFragment), in the shape the
 * view-binding compiler gives it: the new password, its confirmation and the submit button.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnResetPassword;

  @NonNull
  public final TextInputEditText editConfirmPassword;

  @NonNull
  public final TextInputEditText editCreatePassword;

  @NonNull
  public final ActionBarBinding layoutAppBar;

  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnResetPassword, @NonNull TextInputEditText editConfirmPassword,
      @NonNull TextInputEditText editCreatePassword, @NonNull ActionBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.editCreatePassword = editCreatePassword;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind works on the same root
    // either way. A non-null parent still lets the root's layout_ attributes resolve against it.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // id holds the ID being checked, so after a break it names the missing view. For example, if
    // btn_reset_password is found but edit_confirm_password is not, the message names
    // edit_confirm_password.
    int id;
    // This is a labeled block: any missing view breaks out to the throw below, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_reset_password;
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }
      id = R.id.edit_confirm_password;
      TextInputEditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }
      id = R.id.edit_create_password;
      TextInputEditText editCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePassword == null) {
        break missingId;
      }
      id = R.id.layout_app_bar;
      View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so its own bind resolves the children within it.
      ActionBarBinding binding_layoutAppBar = ActionBarBinding.bind(layoutAppBar);
      // The cast requires a LinearLayout root element; any other type throws ClassCastException.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          editConfirmPassword, editCreatePassword, binding_layoutAppBar);
    }
    // Turns the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
