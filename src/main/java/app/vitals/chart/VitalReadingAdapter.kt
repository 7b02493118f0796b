/*
 * Binds vital-sign readings to rows that show a localized date and a value followed by a unit
 * chosen by vitalType. On each bind, the timestamp is parsed and reformatted for the current app
 * language. Numeric values are formatted through NumberFormatUtils, and a value that is not a
 * number is shown as its raw text.
 */
package app.vitals.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.NumberFormatUtils
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.ListVitalReadingBinding
import com.lorvonex.se7etak.emr.vital.domain.model.ReadingAnalysisModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VitalReadingAdapter(var context: Context,var readings: List<ReadingAnalysisModel>,var vitalType:Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListVitalReadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadingViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ReadingViewHolder
        val model = readings[position]

        var dateStr = model.date
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // Arabic uses a year-first date (yyyy/MM/dd) and other languages use a day-first date
        // (dd/MM/yyyy). Both add a 12-hour time with an AM/PM marker, which is localized by the
        // locale built from the language code.
        val formatter = SimpleDateFormat(if(LocalizationManager.instance.getLanguage() == "ar"){"yyyy'/'MM'/'dd  hh:mm a"}else{"dd'/'MM'/'yyyy  hh:mm a"}, Locale(LocalizationManager.instance.getLanguage()))

        try {
            // A null date stays null and leaves the date text empty. A string that does not match
            // the parser's pattern throws ParseException, which blanks the date.
            val parsedDate = dateStr?.let { parser.parse(it) as Date }
            dateStr = parsedDate?.let { formatter.format(it) }
        } catch (e: ParseException) {
            dateStr = ""
            e.printStackTrace()
        }

        vh.binding.textDate.text = dateStr
        // vitalType selects the unit shown after the reading; unknown types leave the value untouched
        when(vitalType){
            2->{
                // A numeric value such as "72.5" goes through NumberFormatUtils before the unit is
                // added. A non-numeric value is shown unchanged, and a null value becomes empty
                // text, still followed by the unit.
                vh.binding.textVitalValue.text = "${model.value?.toFloatOrNull()?.let { NumberFormatUtils.format(it,context) } ?: model.value.orEmpty()} ${LocalizationManager.instance.getString(R.string.bpm) }"
            }
            // A value that does not split into exactly two parts, or whose two parts are not both
            // numbers, is shown as stored.
            3->{
                // Readings are stored as "first/second" and shown as "second/first"
                vh.binding.textVitalValue.text = "${model.value?.let { value -> value.split("/").let { if (it.size == 2){
                    it[1].toFloatOrNull()?.let { secondValue -> it[0].toFloatOrNull()?.let { firstValue -> "${NumberFormatUtils.format(secondValue,context)}" +
                            "/${NumberFormatUtils.format(firstValue,context)}" } } ?: value
                }else value } } ?: ""} ${LocalizationManager.instance.getString(R.string.mmHG)}"
            }
            4->{
                // Here and for type 1, the unit follows the value with no space, unlike types 2,
                // 3, 5 and 6.
                vh.binding.textVitalValue.text = "${model.value?.toFloatOrNull()?.let { NumberFormatUtils.format(it,context) } ?: model.value.orEmpty()}${LocalizationManager.instance.getString(R.string.percentage) }"
            }
            6->{
                vh.binding.textVitalValue.text = "${model.value?.toFloatOrNull()?.let { NumberFormatUtils.format(it,context) } ?: model.value.orEmpty()} ${LocalizationManager.instance.getString(R.string.mg_dl)}"
            }
            5->{
                vh.binding.textVitalValue.text = "${model.value?.toFloatOrNull()?.let { NumberFormatUtils.format(it,context) } ?: model.value.orEmpty()} ${LocalizationManager.instance.getString(R.string.per_minute)}"
            }
            1 -> {
                vh.binding.textVitalValue.text = "${model.value?.toFloatOrNull()?.let { NumberFormatUtils.format(it,context) } ?: model.value.orEmpty()}${LocalizationManager.instance.getString(R.string.celsius)}"
            }
        }

        if (position == 0){
            vh.binding.divider.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return readings.size
    }

    /**
     * Returning the position gives every row its own view type. A holder is then reused only for
     * the same position, so the divider hidden at position 0 never shows up on another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * This replaces the list without notifying the adapter, so the rows change only after the
     * caller triggers a notify.
     */
    fun updateReadings(readings: List<ReadingAnalysisModel>) {
        this.readings = readings
    }

    inner class ReadingViewHolder(val binding: ListVitalReadingBinding) : RecyclerView.ViewHolder(binding.root)
}
