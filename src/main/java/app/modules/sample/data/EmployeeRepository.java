package app.modules.sample.data;

/**
 * The sample module's employees repository; EmployeeViewModel takes it (it calls none of its members).
 */
public final class EmployeeRepository {
}
