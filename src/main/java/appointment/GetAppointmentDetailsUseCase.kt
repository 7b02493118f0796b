/*
 * Forwards the parameter map unchanged to getAppointmentDetails on the injected provider and
 * returns its result, suspending until that call completes.
 */
package appointment

import app.di6.NetworkManagerProvider
import com.lorvonex.se7etak.booking.data.getAppointmentDetails

/** One appointment by its "requestId" (api/Appointments/GetAppointmentById). */
class GetAppointmentDetailsUseCase(private val provider: NetworkManagerProvider) {
    suspend operator fun invoke(params: HashMap<String, Int>) = provider.getAppointmentDetails(params)
}
