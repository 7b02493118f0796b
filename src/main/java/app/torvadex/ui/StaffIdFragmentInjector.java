package app.torvadex.ui;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdFragment;

/**
 * The object returned by generatedComponent() must implement this, because HiltStaffIdFragment casts to it when
 * injecting.
 */
public interface StaffIdFragmentInjector {
    void injectStaffIdFragment(StaffIdFragment staffIdFragment);
}
