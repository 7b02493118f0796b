/*
 * Builds the named multipart form fields for a subscription request from the payload, sending some
 * fields always and others only when they have a value.
 */
package app.psp.subscription

import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionPayload
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun PSPSubscriptionPayload.toRequestParts(): HashMap<String, RequestBody> {
    val requestParts = hashMapOf(
        "programId" to programId.toString().toRequestBody(),
        "pspTypeId" to pspTypeId.toString().toRequestBody(),
        "doctorName" to doctorName.toString().toRequestBody(),
        "hospitalName" to hospitalName.toString().toRequestBody()
    )

    // Absent care-receiver fields and relation are left out of the map; the date goes out under
    // the key "careReceiverDOB".
    careReceiverFullName?.let { requestParts["careReceiverFullName"] = it.toRequestBody() }
    careReceiverDob?.let { requestParts["careReceiverDOB"] = it.toRequestBody() }
    relationId?.let { requestParts["relationId"] = it.toString().toRequestBody() }
    // ID fields are also skipped when empty, unlike the fields above.
    if (!nationalId.isNullOrEmpty()) {
        requestParts["nationalId"] = nationalId.toString().toRequestBody()
    }
    if (!passportId.isNullOrEmpty()) {
        requestParts["passportId"] = passportId.toString().toRequestBody()
    }
    return requestParts
}
