/*
 * Navigation action from the speciality screen to the doctors screen. It carries a SpecialityModel
 * and a flag, both written into the argument bundle under fixed keys. Value equality and hashing
 * over both fields let two actions with equal arguments compare equal.
 */
package app.booking.speciality;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.SpecialityModel;

import java.io.Serializable;

public final class SpecialityToDoctorsAction implements NavDirections {
    public final SpecialityModel speciality;
    public final boolean isSe7etak;

    /**
     * The no-argument form leaves the speciality null and the flag false, so the bundle stores a
     * null speciality.
     */
    public SpecialityToDoctorsAction() {
        this.speciality = null;
        this.isSe7etak = false;
    }

    public SpecialityToDoctorsAction(SpecialityModel speciality, boolean isSe7etak2) {
        
        this.speciality = speciality;
        this.isSe7etak = isSe7etak2;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The check is on the class, not the value, so the same branch runs for every instance. If
        // SpecialityModel is neither Parcelable nor Serializable, the "speciality" key is left
        // out.
        if (Parcelable.class.isAssignableFrom(SpecialityModel.class)) {
            __outBundle.putParcelable("speciality", (Parcelable) this.speciality);
        } else if (Serializable.class.isAssignableFrom(SpecialityModel.class)) {
            __outBundle.putSerializable("speciality", (Serializable) (Object) this.speciality);
        }
        // Receivers must read the keys "speciality" and "is_se7etak" exactly as written here.
        __outBundle.putBoolean("is_se7etak", this.isSe7etak);
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_specialityFragment_to_doctorsFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SpecialityToDoctorsAction that = (SpecialityToDoctorsAction) object;
        // Null-safe comparison: two null specialities count as equal.
        if (this.speciality == null ? that.speciality != null : !this.speciality.equals(that.speciality)) {
            return false;
        }
        if (this.isSe7etak != that.isSe7etak) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a null speciality and a true flag the hash is 31 * 0 + 1 = 1; with a false flag it
        // is 0.
        return (31 * (0 + (this.speciality != null ? this.speciality.hashCode() : 0))) + (this.isSe7etak ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ActionSpecialityFragmentToDoctorsFragment(speciality=" + this.speciality + ", isSe7etak=" + this.isSe7etak + ")";
    }
}
