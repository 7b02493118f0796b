package app.modules.sample.data;

/**
 * The sample module's doctors repository; EmployeeViewModel takes it (it calls none of its members).
 */
public final class DoctorsRepository {
}
