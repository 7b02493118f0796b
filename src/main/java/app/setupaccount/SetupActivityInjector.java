/*
 * Declares the single inject call that ActivityContextListener uses for setup activities.
 */
package app.setupaccount;

import com.lorvonex.se7etak.setup_account.SetupAccountActivity;

public interface SetupActivityInjector {
        public void inject(SetupAccountActivity activity);
}
