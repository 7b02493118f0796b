/*
 * A view model that adds nothing to BaseViewModel except a public, mutable loginFlag field.
 */
package app.ui;

import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.core.base.LoginFlag;

public class LoginViewModel extends BaseViewModel {
    public LoginFlag loginFlag;
}
