package com.lorvonex.se7etak.emr.prescriptions.domain.model

/** The data of the edit and delete replies (api/Ehr/EditPersonalPrescription, DeletePersonalPrescription). */
class BooleanResponse
