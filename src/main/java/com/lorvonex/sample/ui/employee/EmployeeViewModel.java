/*
 * Declares a view model that extends BaseViewModel and takes an employee repository and a doctors
 * repository, with no behaviour of its own.
 */
package com.lorvonex.sample.ui.employee;

import com.lorvonex.core.base.BaseViewModel;

import app.modules.sample.data.DoctorsRepository;
import app.modules.sample.data.EmployeeRepository;

public final class EmployeeViewModel extends BaseViewModel {
    public EmployeeViewModel(EmployeeRepository employeeRepo, DoctorsRepository doctorsRepo) {
        // The repositories are neither stored nor used.
    }
}
