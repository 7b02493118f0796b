/*
 * Adapter that shows notification records in a RecyclerView, one card per item with an icon,
 * title, content, formatted date and an unseen marker. onCreateViewHolder inflates the row layout
 * and looks up each required child view by id into a ProfileCardBinding3, throwing as soon as one
 * is absent. onBindViewHolder fills that binding from the item at the given position in items. The
 * shared dateFormat parses each item's creationDate, and each row's card gets a ClickDispatcher
 * built from this adapter and that row's item.
 */
package app.notificationcenter.hilt

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ViewInflater
import app.adapters.ClickDispatcher
import app.ui.binding2.ProfileCardBinding3
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.model.NotificationsModel
import com.google.android.material.card.MaterialCardView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationsAdapter(@JvmField val onItemClick: (NotificationsModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position, so it must hold every item the RecyclerView is
     * told about.
     */
    @JvmField var items: MutableList<NotificationsModel> = ArrayList()
    /**
     * One parser is created per adapter and reused for every row; Locale.US makes parsing
     * independent of the device locale.
     */
    @JvmField val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    class NotificationViewHolder(val binding: ProfileCardBinding3) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.notification_item, parent, false)
        val card = view as MaterialCardView
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.image_is_seen
        // Each lookup runs only after the previous one succeeded, and missingId is advanced before
        // it, so the exception names the first absent child.
        val imageIsSeen = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_is_seen)
        if (imageIsSeen != null) {
            missingId = R.id.image_notification
            val imageNotification = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_notification)
            if (imageNotification != null) {
                missingId = R.id.text_notification_date
                val textNotificationDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_notification_date)
                if (textNotificationDate != null) {
                    missingId = R.id.text_notification_details
                    val textNotificationDetails = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_notification_details)
                    if (textNotificationDetails != null) {
                        missingId = R.id.text_notification_name
                        val textNotificationName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_notification_name)
                        if (textNotificationName != null) {
                            val binding = ProfileCardBinding3(card, card, imageIsSeen, imageNotification, textNotificationDate, textNotificationDetails, textNotificationName)
                            return NotificationsAdapter.NotificationViewHolder(binding)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only NotificationViewHolder, whatever
        // the view type.
        holder as NotificationsAdapter.NotificationViewHolder
        val item = items[position]
        // If the icon at typeImagePath fails to load, the default notification icon is shown
        // instead.
        Glide.with(holder.binding.root)
            .load(item.typeImagePath)
            .error(R.drawable.ic_default_notification_icon)
            .into(holder.binding.imageViewAddPosition)
        holder.binding.textViewNationalIdAddress.text = item.title
        holder.binding.textViewName.text = item.content
        // If creationDate does not parse, the date text is set to null. Otherwise the Date is
        // formatted with the device locale, parsed back, and shown as day, short month, year, a
        // bar, then 12-hour time with AM or PM in English. A parse failure in that round trip
        // leaves the text empty.
        holder.binding.textViewBirthDate.text = (try { dateFormat.parse(item.creationDate) } catch (e: ParseException) { null })?.let {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val fmt = SimpleDateFormat("dd MMM yyyy '|' hh:mm a", Locale.ENGLISH)
            var formattedDate = ""
            try {
                val outputText = formatter.format(it)
                val finalDate = formatter.parse(outputText) as Date
                formattedDate = fmt.format(finalDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formattedDate
        }
        // The marker is visible only for items that have not been seen.
        holder.binding.cvUser.visibility = if(item.isSeen) View.GONE else View.VISIBLE
        // A new listener is attached on every bind with the current item, so a recycled row never
        // reports the item it showed before.
        holder.binding.cardView.setOnClickListener(ClickDispatcher(this, item))
    }

}
