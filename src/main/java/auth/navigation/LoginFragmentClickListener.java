/*
 * Handles the login screen's two click actions, chosen by the id passed at construction. Id 0
 * sends a logout action to the host view model. Any other id checks the typed login and password
 * and then either runs the submit callback or passes a localized error message to the fragment's
 * error callback. The fragment's binding and view model are read when the click happens, not when
 * the listener is built.
 */
package auth.navigation;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.auth.AuthAction;
import app.common.LocalizationManager;
import app.ui.binding2.LoginBinding;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;
import com.lorvonex.se7etak.auth.presentation.view.ForgotPasswordAction;
import com.lorvonex.se7etak.auth.presentation.view.LoginSubmitAction;
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel;

import kotlin.Pair;

public final class LoginFragmentClickListener implements View.OnClickListener {
   // Selects which of the login screen's click actions this listener performs.
   public final int id;
   public final LoginFragment fragment;

   public LoginFragmentClickListener(LoginFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            ((AuthHostViewModel) this.fragment.getViewModel()).onAction(AuthAction.Logout.INSTANCE);
            break;
         default: {
            LoginFragment fragment = this.fragment;
            AuthHostViewModel viewModel = (AuthHostViewModel) fragment.getViewModel();
            ViewBinding loginBinding = fragment.binding;
            // String.valueOf turns a null getText result into the string "null" instead of
            // throwing.
            String login = String.valueOf(((LoginBinding) loginBinding).editEmailOrPhone.getText());
            ViewBinding passwordBinding = fragment.binding;
            String password = String.valueOf(((LoginBinding) passwordBinding).editPassword.getText());
            // LoginSubmitAction is the success callback, and the ForgotPasswordAction instance
            // receives the error text on any failed check.
            LoginSubmitAction onValid = new LoginSubmitAction(fragment);
            ForgotPasswordAction onInvalid = new ForgotPasswordAction(fragment);
            // All three checks run before any branching. Each Pair holds a Boolean result first,
            // and the password Pair's second value is used below as a string resource id.
            Pair mobileResult = ValidationUtil.validate(login, ValidationUtil.ValidationType.MOBILE_NUMBER);
            Pair emailResult = ValidationUtil.validate(login, ValidationUtil.ValidationType.EMAIL);
            Pair passwordResult = ValidationUtil.validate(password, ValidationUtil.ValidationType.PASSWORD);
            LocalizationManager localization;
            int messageId;
            // The login field must hold a valid phone number or e-mail before the password is checked.
            if (!(Boolean) mobileResult.getFirst() && !(Boolean) emailResult.getFirst()) {
               localization = LocalizationManager.instance;
               messageId = R.string.please_enter_a_valid_email_or_phone_number;
            } else {
               // For example, a valid e-mail with a valid password runs onValid and returns, while
               // a valid e-mail with a failing password shows the password check's own message.
               if ((Boolean) passwordResult.getFirst()) {
                  onValid.invoke();
                  return;
               }
               localization = LocalizationManager.instance;
               messageId = ((Number) passwordResult.getSecond()).intValue();
            }
            // Both failure paths end here, with the message text looked up through
            // LocalizationManager.instance.
            onInvalid.invoke(localization.getString(messageId));
            break;
         }
      }

   }
}
