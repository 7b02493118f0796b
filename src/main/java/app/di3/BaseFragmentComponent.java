package app.di3;

/**
 * Despite its name, this is the base of ActivityRetainedComponent.
 */
public abstract class BaseFragmentComponent implements wi.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, cj.a_2 {
}
