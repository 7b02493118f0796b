package complaint.model

import java.io.File

/**
 * A copy of the complaint form with the named fields replaced (the form screen and its view model).
 */
fun ComplaintUiInputs.copy(
    fullName: String? = this.fullName,
    phone: String? = this.phone,
    email: String? = this.email,
    complainId: Int? = this.complainId,
    complainDetails: String? = this.complainDetails,
    filesList: List<File> = this.filesList
) = ComplaintUiInputs(fullName, phone, email, complainId, complainDetails, filesList)
