package app.vitals;

import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;

/**
 * The component returned by generatedComponent() is cast to this type in inject().
 */
public interface FragmentInjector {
    void inject(VitalsFragment vitalsFragment);
}
