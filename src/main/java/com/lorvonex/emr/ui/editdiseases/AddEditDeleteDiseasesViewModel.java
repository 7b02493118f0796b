/*
 * Declares a final view model on BaseViewModel whose constructor takes a DiseasesRepo and only
 * runs the base constructor.
 */
package com.lorvonex.emr.ui.editdiseases;

import com.lorvonex.core.base.BaseViewModel;

import app.main.medical.repository.DiseasesRepo;

public final class AddEditDeleteDiseasesViewModel extends BaseViewModel {

    public AddEditDeleteDiseasesViewModel(DiseasesRepo diseasesRepo) {
        super();
    }
}
