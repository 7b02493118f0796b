package booking.doctorlist;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.lorvonex.se7etak.booking.domain.model.SpecialityModel;

/**
 * Arguments of DoctorListFragment: the chosen speciality ("speciality", may be absent) and
 * "is_se7etak", which limits the list to the app's own doctors (type 2).
 */
public final class DoctorListFragmentArgs implements NavArgs {
    public final SpecialityModel speciality;
    public final boolean isSe7etak;

    public DoctorListFragmentArgs(SpecialityModel speciality, boolean isSe7etak) {
        this.speciality = speciality;
        this.isSe7etak = isSe7etak;
    }

    public static DoctorListFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(DoctorListFragmentArgs.class.getClassLoader());
        SpecialityModel speciality = bundle.containsKey("speciality") ? bundle.getParcelable("speciality") : null;
        return new DoctorListFragmentArgs(speciality, bundle.getBoolean("is_se7etak", false));
    }
}
