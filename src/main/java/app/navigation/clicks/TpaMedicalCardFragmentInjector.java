/*
 * Declares the method a generated component provides for injecting dependencies into a
 * TPADigitalMedicalCardFragment.
 */
package app.navigation.clicks;

import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardFragment;

public interface TpaMedicalCardFragmentInjector {
    void inject(TPADigitalMedicalCardFragment tPADigitalMedicalCardFragment);
}
