/*
 * Wraps the remote data source so both the card request and the insurance-details request run on
 * the IO dispatcher, returning whatever the source returns.
 */
package com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data

import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.source.remote.TPADigitalMedicalCardRemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TPADigitalMedicalCardRepoImpl(private val remoteDataSource: TPADigitalMedicalCardRemoteDataSourceImpl) {

    /**
     * withContext suspends the caller until the remote call finishes, then hands back its value.
     */
    suspend fun getDigitalMedicalCard() = withContext(Dispatchers.IO) {
        remoteDataSource.getDigitalMedicalCard()
    }

    suspend fun getTpaInsuranceDetails() = withContext(Dispatchers.IO) {
        remoteDataSource.getTpaInsuranceDetails()
    }
}
