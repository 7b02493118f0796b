package app.api2;

/**
 * A backend service that NetworkAppointmentService implements over the app's NetworkManager (the
 * payment SDK's DispatchingHandler takes one and casts it back).
 */
public interface ApiService {
}
