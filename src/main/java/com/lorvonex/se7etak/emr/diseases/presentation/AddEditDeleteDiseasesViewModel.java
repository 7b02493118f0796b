/*
 * Extends BaseViewModel and adds only a constructor taking a DefaultLimitBase; all behaviour comes
 * from the base class.
 */
package com.lorvonex.se7etak.emr.diseases.presentation;

import com.lorvonex.core.base.BaseViewModel;

import app.support2.DefaultLimitBase;

public final class AddEditDeleteDiseasesViewModel extends BaseViewModel {
   public AddEditDeleteDiseasesViewModel(DefaultLimitBase diseasesRepo) {
      super();
   }
}
