/*
 * Exposes the orange-cash flag, read once from the use case when the view model is built and never
 * refreshed; a null use case is rejected at once.
 */
package com.lorvonex.se7etak.auth.presentation.viewmodel;

import com.lorvonex.core.base.BaseViewModel;

import usecase.GetOrangeCashFlagUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeViewModel extends BaseViewModel {
    public final boolean orangeCashEnabled;

    public WelcomeViewModel(GetOrangeCashFlagUseCase getOrangeCashFlagUseCase) {
        Intrinsics.checkNotNullParameter(getOrangeCashFlagUseCase, "getOrangeCashFlagUseCase");
        this.orangeCashEnabled = getOrangeCashFlagUseCase.invoke();
    }
}
