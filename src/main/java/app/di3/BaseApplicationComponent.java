package app.di3;

/**
 * Application-level base; ApplicationInjector contributes the inject(ApplicationClass) entry
 * point.
 */
public abstract class BaseApplicationComponent implements ApplicationInjector, xi.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.h_2.a_2, cj.a_2 {
}
