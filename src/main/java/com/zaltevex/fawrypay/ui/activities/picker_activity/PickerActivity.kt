/*
 * Shows a list of PickerModel entries, received under the "list" extra, in a RecyclerView and
 * returns the chosen index to the caller. The adapter's callback records each tap in
 * selectedPosition. The select button then turns it into the activity result: RESULT_OK with the
 * index under "pos", or RESULT_CANCELED if nothing was chosen.
 */
package com.zaltevex.fawrypay.ui.activities.picker_activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerAdapter
import app.resources.LayoutIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.models.PickerModel

class PickerActivity : AppCompatActivity() {

    /**
     * -1 means no item has been chosen yet; only the adapter callback changes it, so pressing
     * select before tapping any row cancels.
     */
    var selectedPosition: Int = -1
    lateinit var items: ArrayList<PickerModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_picker)

        items = intent.getSerializableExtra("list") as ArrayList<PickerModel>

        findViewById<RecyclerView>(ViewIds.rvOptions).adapter = PickerAdapter(this, items,object : PickerAdapter.PickerCallback {
            override fun onItemSelected(position: Int) {
                selectedPosition = position
            }
        })

        findViewById<TextView>(ViewIds.btnSelect).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selectedPosition == -1) {
                    setResult(RESULT_CANCELED)
                } else {
                    val intent: Intent = Intent()
                    intent.putExtra("pos", selectedPosition)
                    setResult(RESULT_OK, intent)
                }
                finish()
            }
        })

        findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Closes without calling setResult, so the caller gets the default canceled result
                // with no data.
                finish()
            }
        })
    }
}
