/*
 * Contract the generated component is cast to in BaseHiltFragment.inject to fill a
 * SpecialityFragment's dependencies.
 */
package app.booking.speciality;

import com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityFragment;

public interface SpecialityFragmentInjector {

    void injectSpecialityFragment(SpecialityFragment specialityFragment);
}
