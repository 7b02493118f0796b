/*
 * Describes the navigation action from the program details screen to the subscribe screen,
 * carrying a subscription type id and a program model. A new Bundle is built each time `arguments`
 * is read, and `equals`/`hashCode` compare the action by both values.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import java.io.Serializable

class ActionProgramDetailsToSubscribe(
    val subscriptionTypeId: Int,
    val programModel: ProgramModel
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_programDetailsFragment_to_subscribeToProgramFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle key is "pspSubscriptionTypeId", not the property name, so the receiving
            // screen must read the id under that key.
            result.putInt("pspSubscriptionTypeId", this.subscriptionTypeId)
            // The check looks at the ProgramModel class, not the instance, so every action takes
            // the same branch. Parcelable wins if the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ProgramModel::class.java)) {
                result.putParcelable("programModel", this.programModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProgramModel::class.java)) {
                result.putSerializable("programModel", this.programModel as Serializable)
            } else {
                // Thrown on every read of `arguments` when ProgramModel implements neither
                // interface, so the action can be built but not used to navigate.
                throw UnsupportedOperationException(ProgramModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }


    override fun hashCode(): Int {
        var result = subscriptionTypeId
        // Standard 31-based combination; for example, id 2 and a programModel hash of 5 give
        // 31*2+5 = 67.
        result = 31 * result + programModel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionProgramDetailsToSubscribe

        if (subscriptionTypeId != other.subscriptionTypeId) return false
        if (programModel != other.programModel) return false

        return true
    }

    override fun toString(): String {
        return "ActionProgramDetailsFragmentToSubscribeToProgramFragment(pspSubscriptionTypeId=$subscriptionTypeId, programModel=$programModel)"
    }
}
