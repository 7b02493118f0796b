package app.register;

import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;

/** Injects RegisterFragment. */
public interface RegisterFragmentInjector {
    /** Fragment Hilt injection for {@link RegisterFragment}. */
    void injectRegisterFragment(RegisterFragment registerFragment);
}
