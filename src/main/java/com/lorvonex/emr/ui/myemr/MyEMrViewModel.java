/*
 * View model that requires a non-null user repository when it is built and throws otherwise, but
 * does not keep the repository or add any behaviour of its own.
 */
package com.lorvonex.emr.ui.myemr;

import com.lorvonex.core.base.BaseViewModel;

import app.main.data.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MyEMrViewModel extends BaseViewModel {
    public MyEMrViewModel(UserRepository userRepo) {
        super();
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
    }
}
