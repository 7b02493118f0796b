package settings.ui;

import com.lorvonex.se7etak.settings.ChangePasswordActivity;

/**
 * The activity component injects the change-password screen through this interface.
 */
public interface ChangePasswordActivityInjector {
    void inject(ChangePasswordActivity activity);
}
