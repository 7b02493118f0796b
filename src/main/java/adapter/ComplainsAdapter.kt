/*
 * Turns the reasons in items into text rows. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from the reason at that position and wires up its tap.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvonex.core.database.model.ComplainReasonModel
import com.lorvonex.se7etak.R

/**
 * The complaint reasons, one row each; tapping a row hands its reason to onItemClick.
 */
class ComplainsAdapter(@JvmField val onItemClick: (ComplainReasonModel) -> Unit) :
    RecyclerView.Adapter<ComplainsAdapter.ReasonViewHolder>() {

    var items: MutableList<ComplainReasonModel> = ArrayList()

    class ReasonViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The row layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_complain_reason, parent, false) as TextView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.getDisplayName()
        // The listener is set anew on each bind, so a recycled row hands back the reason it now
        // shows.
        holder.text.setOnClickListener { onItemClick(item) }
    }
}
