package usecase

import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.TPADigitalMedicalCardRepoImpl

/**
 * The TPA member's insurance coverage details (TPAInsuranceDetailsViewModel).
 */
class GetInsuranceDetailsUseCase(val repository: TPADigitalMedicalCardRepoImpl) {
    suspend operator fun invoke() = repository.getTpaInsuranceDetails()
}
