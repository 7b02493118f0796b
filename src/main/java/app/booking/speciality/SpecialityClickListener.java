package app.booking.speciality;

import android.view.View;

import com.lorvonex.se7etak.booking.domain.model.SpecialityModel;

/**
 * Click listener for rows of SpecialityAdapter2 that passes the row's SpecialityModel to the
 * adapter's item-click callback. The view type is kept but does not change the outcome.
 */
public final class SpecialityClickListener implements View.OnClickListener {
    public final int viewType;
    public final SpecialityAdapter2 adapter;
    public final SpecialityModel speciality;

    public SpecialityClickListener(SpecialityAdapter2 adapter,SpecialityModel speciality,int viewType) {
        this.viewType = viewType;
        this.adapter = adapter;
        this.speciality = speciality;
    }

    @Override
    public final void onClick(View view) {
        // Both branches invoke the same callback with the stored model, so every view type ends in
        // the same call.
        switch (viewType) {
            case 0:
                adapter.getOnItemClick().invoke(speciality);
                return;
            default:
                adapter.getOnItemClick().invoke(speciality);
                return;
        }
    }
}
