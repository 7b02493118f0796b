/*
 * A view model with no state or methods of its own; the constructor only rejects a null repository
 * and keeps nothing.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr;

import com.lorvonex.core.base.BaseViewModel;

import base.fixed.FixedFourBase;

import kotlin.jvm.internal.Intrinsics;

public final class MyEMrViewModel extends BaseViewModel {
    public MyEMrViewModel(FixedFourBase userRepo) {
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
    }
}
