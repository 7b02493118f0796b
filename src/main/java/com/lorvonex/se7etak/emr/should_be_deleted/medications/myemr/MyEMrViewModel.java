package com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr;

import com.lorvonex.core.base.BaseViewModel;

import base.fixed.FixedFourBase;

import qk.c0_2;

/**
 * Declares no fields or methods of its own beyond this constructor.
 */
public final class MyEMrViewModel extends BaseViewModel {
    public MyEMrViewModel(FixedFourBase userRepo) {
        c0_2.j(userRepo, "userRepo");
    }
}
