/*
 * Displays a filterable list of lab tests, each row showing the test name and a check mark when
 * the test is selected. items holds the full list and filteredItems holds the rows actually shown,
 * and every count, bind and click reads filteredItems. Row clicks go to onItemClick, and
 * resetSearch restores filteredItems from items.
 */
package app.labs.tests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvonex.se7etak.databinding.ItemTestBinding
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem

class LabsTestAdapter(
    var items: List<LabsItem>,
    var filteredItems: List<LabsItem> = mutableListOf(),
    val onItemClick: (LabsItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copies items into a new list, so later changes to filteredItems leave items alone. When
     * items is empty, filteredItems keeps its previous contents, but the whole list is still
     * redrawn.
     */
    fun resetSearch(){
        if (items.isNotEmpty()) {
            filteredItems = (items as MutableList<LabsItem>).toMutableList()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TestViewHolder
        val item = filteredItems[position]
        vh.binding.tvTestName.text = item.name
        vh.binding.ivChecked.visibility = if (item.selected) View.VISIBLE else View.GONE

        vh.binding.root.setOnClickListener {
            onItemClick(item)
        }

    }

    /**
     * Holds the binding of a single test row
     */
    internal inner class TestViewHolder(val binding: ItemTestBinding) :
        RecyclerView.ViewHolder(binding.root)

}
