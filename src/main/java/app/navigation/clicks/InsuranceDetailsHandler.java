/*
 * Declares a callback contract that receives an InsuranceDetailsFragment; each implementation
 * decides what to do with it.
 */
package app.navigation.clicks;

import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.InsuranceDetailsFragment;

public interface InsuranceDetailsHandler {
    void handle(InsuranceDetailsFragment insuranceDetailsFragment);
}
