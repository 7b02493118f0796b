/*
 * Back handler enabled from construction that asks the given SpecialityFragment to close its
 * screen on every back press.
 */
package app.booking.speciality;

import androidx.activity.OnBackPressedCallback;

import com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityFragment;

public final class SpecialityBackPressCallback extends OnBackPressedCallback {
    public final SpecialityFragment fragment;


    public SpecialityBackPressCallback(SpecialityFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        this.fragment.closeScreen();
    }
}
