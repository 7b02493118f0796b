/*
 * Builds the navigation action that opens the doctor detail screen from the doctor list, carrying
 * one doctor under the "doctor" bundle key. The navigation controller reads actionId to pick the
 * destination and arguments for the bundle, while equality and hash depend only on the doctor, so
 * actions for equal doctors compare equal.
 */
package booking.doctorlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.call.model.DoctorModel
import java.io.Serializable

class DoctorsListToDoctorDetailAction(
  val doctor: DoctorModel
) : NavDirections {
  override val actionId: Int = R.id.action_doctorsListFragment_to_doctorDetailFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // The class check runs on every read of arguments. Parcelable is tried before Serializable,
    // and a model with neither throws instead of returning a bundle.
    if (Parcelable::class.java.isAssignableFrom(DoctorModel::class.java)) {
      result.putParcelable("doctor", this.doctor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DoctorModel::class.java)) {
      result.putSerializable("doctor", this.doctor as Serializable)
    } else {
      throw UnsupportedOperationException(DoctorModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as DoctorsListToDoctorDetailAction
    if (doctor != other.doctor) return false

    return true
  }

  override fun hashCode(): Int {
    var result = doctor.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionDoctorsListFragmentToDoctorDetailFragment(doctor=$doctor)"
  }
}
