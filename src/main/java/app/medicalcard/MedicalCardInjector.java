/*
 * Hilt injection entry point that supplies the dependencies of a DigitalMedicalCardFragment.
 */
package app.medicalcard;

import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.view.DigitalMedicalCardFragment;

public interface MedicalCardInjector {
    void inject(DigitalMedicalCardFragment digitalMedicalCardFragment);
}
