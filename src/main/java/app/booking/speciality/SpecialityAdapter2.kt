/*
 * Shows a list of specialities, skipping the first four, with a title, a doctor-count label and an
 * image on each row. The caller assigns specialities and then calls updateDisplayed, which
 * rebuilds displayedSpecialities. getItemCount and onBindViewHolder read only
 * displayedSpecialities, so the rows change only after updateDisplayed runs. Each row's binding is
 * built by hand from the inflated layout. Taps on the row container and on the enter button both
 * create a SpecialityClickListener with this adapter and the item, using code 0 for the row and 1
 * for the button.
 */
package app.booking.speciality

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ItemSpecialityBinding
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.SpecialityModel
import booking.ui.LabelUpdater
import app.common.LocalizationManager

class SpecialityAdapter2(
    var onItemClick: (SpecialityModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var specialities: List<SpecialityModel> = emptyList()

    var displayedSpecialities: MutableList<SpecialityModel> = mutableListOf()

    /**
     * drop(4) discards the first four entries. With six specialities the rows show the items at
     * indexes 4 and 5, and with three the rows show nothing. An empty specialities list leaves the
     * old displayed list in place, but the full refresh still runs.
     */
    fun updateDisplayed() {
        if (specialities.isNotEmpty())
            displayedSpecialities =
                specialities.drop(4).toMutableList()
        notifyDataSetChanged()
    }

    inner class SpecialityViewHolder(val binding: ItemSpecialityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_speciality, parent, false)
        // Look up each child view in turn; the first one missing is reported
        var missingId = R.id.ib_enter
        val ibEnter = ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_enter)
        if (ibEnter != null) {
            missingId = R.id.iv_spec
            val ivSpec = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_spec)
            if (ivSpec != null) {
                missingId = R.id.tv_dr_number
                val tvDrNumber = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dr_number)
                if (tvDrNumber != null) {
                    missingId = R.id.tv_spec_title
                    val tvSpecTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_spec_title)
                    if (tvSpecTitle != null) {
                        missingId = R.id.view_divider
                        val viewDivider = ViewBindings.findChildViewById<View>(view, R.id.view_divider)
                        if (viewDivider != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws.
                            // The same root fills two slots of the binding.
                            val root = view as ConstraintLayout
                            val binding = ItemSpecialityBinding(
                                root, ibEnter, ivSpec, tvDrNumber, tvSpecTitle, viewDivider, root
                            )
                            return SpecialityViewHolder(binding)
                        }
                    }
                }
            }
        }
        /**
         * Control reaches this line only when a lookup returned null, and missingId still names
         * that view. For example, if tv_dr_number is absent, missingId was set to it just before
         * its lookup failed.
         */
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getItemCount(): Int = displayedSpecialities.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates a SpecialityViewHolder, so this cast holds.
        holder as SpecialityViewHolder
        val specialty = displayedSpecialities[position]
        holder.binding.tvSpecTitle.text = specialty.name
        // The builder holds the count followed by a space, for example "12 ". It goes to
        // LabelUpdater with the doctors string id and the count view.
        LabelUpdater.updateLabel(
            LocalizationManager.instance,
            R.string.doctors,
            StringBuilder().append(specialty.doctorsCount).append(' '),
            holder.binding.tvDrNumber
        )

        Glide.with(holder.itemView).load(specialty.imagePath).into(holder.binding.ivSpec)
        val x = LocalizationManager.instance.getString(R.string.doctors)
        Glide.with(holder.itemView).load(specialty.imagePath).into(holder.binding.ivSpec)
        // Row and button taps both use the same item and differ only in the code passed, 0 or 1.
        holder.binding.itemContainer.setOnClickListener(SpecialityClickListener(this, specialty, 0))
        holder.binding.ibEnter.setOnClickListener(SpecialityClickListener(this, specialty, 1))
    }

}
