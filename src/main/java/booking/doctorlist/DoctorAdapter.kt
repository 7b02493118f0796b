/*
 * Binds a list of DoctorModel that callers fill to card rows. RecyclerView sizes the list from
 * doctors, and for each visible row onBindViewHolder reads the doctor at that position. It sets
 * the texts, photo, availability block and click listeners, looking up localized strings through
 * LocalizationManager at bind time; a tap hands the bound doctor and an action code to the
 * constructor's callback.
 */
package booking.doctorlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.DateFormatter
import app.common.LocalizationManager
import app.ui.binding2.DoctorItemBinding
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.call.model.DoctorModel

/**
 * The doctors of the list screen. A tap on "book" reports action 1 and a tap on the card action 2
 * (the profile), each with the doctor.
 */
class DoctorAdapter(private val onAction: (DoctorModel, Int) -> Unit) :
    RecyclerView.Adapter<DoctorAdapter.DoctorViewHolder>() {

    /**
     * The adapter reads this list directly and never notifies RecyclerView itself, so whoever
     * changes it must call a notify method for the rows to update.
     */
    val doctors: MutableList<DoctorModel> = mutableListOf()

    class DoctorViewHolder(val binding: DoctorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DoctorViewHolder(DoctorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = doctors.size

    override fun onBindViewHolder(holder: DoctorViewHolder, position: Int) {
        val doctor = doctors[position]
        val egp = LocalizationManager.instance.getString(R.string.egp)
        with(holder.binding) {
            // A null name leaves only the abbreviation followed by a space.
            drTitle.tvDrName.text =
                "${LocalizationManager.instance.getString(R.string.doctor_abbreviation)} ${doctor.name ?: ""}"
            drTitle.tvSpeciality.text = "${doctor.title ?: ""} ${doctor.specialityName ?: ""}"
            // Null counts as false here, so the badge shows only for an explicit true.
            drTitle.cvAppLogo.visibility = if (doctor.se7etakDrFlag == true) View.VISIBLE else View.GONE
            Glide.with(root).load(doctor.imagePath).placeholder(R.drawable.ic_doctor_default).into(drTitle.ivDoctor)
            // Fees are Doubles, so a fee of 250.0 shows as "250.0" followed by the currency word.
            drFees.feesText.text = "${doctor.fees} $egp"
            drFees.followUpFeesText.text = "${doctor.followUpFees} $egp"
            // The nearest free time when there is one, otherwise the backend's message.
            if (doctor.isAppointmentsAvailable == true) {
                bookingItem.availableLayout.visibility = View.VISIBLE
                bookingItem.noAppointmentText.visibility = View.GONE
                bookingItem.dateText.text = DateFormatter.formatDate(
                    normalPattern = "d MMMM h:mm a", dateString = doctor.nearestAvailableDateTime
                )
            } else {
                bookingItem.availableLayout.visibility = View.GONE
                bookingItem.noAppointmentText.visibility = View.VISIBLE
                bookingItem.noAppointmentText.text = doctor.nearestAvailableDateTimeMessage
            }
            // Listeners are set again on every bind, so a recycled holder reports the doctor now
            // at its position rather than the one bound before.
            bookingItem.bookButton.setOnClickListener { onAction(doctor, 1) }
            root.setOnClickListener { onAction(doctor, 2) }
        }
    }
}
