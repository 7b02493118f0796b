package app.splash.util;

import com.lorvonex.se7etak.prilania.presentation.fragment.ChooseRadiologyCenterFragment;

/**
 * injectFragment casts the result of generatedComponent() to this type.
 */
public interface ChooseRadiologyCenterInjector {
    void injectChooseRadiologyCenter(ChooseRadiologyCenterFragment fragment);
}
