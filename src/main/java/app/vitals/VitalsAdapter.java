/*
 * Feeds the vitals list on top of FooterListAdapter: view type 0 inflates a vital card and looks
 * up its views by hand, and any other type inflates a loading footer. Binding sets a date title
 * that depends on the app language and a subtitle built from the doctor name or set to the
 * localized "you" string. It also wires card and action-button taps to the two callbacks, which
 * VitalItemClickListener reads straight from this adapter's fields.
 */
package app.vitals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ViewInflater;
import app.adapters.FooterListAdapter;
import app.common.DateFormatter;
import app.common.LocalizationManager;
import app.ui.binding2.CardActionBinding2;
import app.ui.binding2.LinearContainerBinding;
import app.ui.binding2.PartialLoadingBinding;
import booking.ui.TextAppender;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class VitalsAdapter extends FooterListAdapter<Vital, RecyclerView.ViewHolder> {
    /**
     * Invoked with the row's vital when the card itself is tapped.
     */
    public final Function1<Vital, Unit> onItemClick;
    /**
     * Invoked when the action button is tapped; that button is visible only for vitals whose
     * channel is 5.
     */
    public final Function1<Vital, Unit> onEditClick;

    public VitalsAdapter(
            Function1<? super Vital, Unit> onItemClick
            , Function1<? super Vital, Unit> onEditClick
    ) {
        // The casts only narrow the declared argument type; the functions are only ever invoked
        // with Vital values.
        this.onItemClick = (Function1<Vital, Unit>) onItemClick;
        this.onEditClick = (Function1<Vital, Unit>) onEditClick;
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the title, subtitle and action views without
     * further lookups.
     */
    public final class VitalViewHolder extends RecyclerView.ViewHolder {

        public final CardActionBinding2 binding;

        public VitalViewHolder(CardActionBinding2 binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a vital row; every other view type becomes the loading footer.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.vital_item, parent, false);
            // missingId follows the lookup in progress, so the exception names the first absent
            // view. Example: edit_list and layout_buttons are found but text_date is not, so
            // missingId is text_date when the throw is reached.
            int missingId = R.id.edit_list;
            ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.edit_list);
            if (editButton != null) {
                missingId = R.id.layout_buttons;
                View buttonsView = ViewBindings.findChildViewById(view, R.id.layout_buttons);
                if (buttonsView != null) {
                    // Ids inside the nested buttons layout are tracked apart, because their error
                    // message resolves the name through buttonsView's resources.
                    int missingButtonsId = R.id.button_view;
                    TextView buttonView = (TextView) ViewBindings.findChildViewById(buttonsView, R.id.button_view);
                    if (buttonView != null) {
                        LinearLayout buttonsLayout = (LinearLayout) buttonsView;
                        missingButtonsId = R.id.layout_view;
                        ConstraintLayout layoutView = (ConstraintLayout) ViewBindings.findChildViewById(buttonsView, R.id.layout_view);
                        if (layoutView != null) {
                            LinearContainerBinding buttonsBinding = new LinearContainerBinding(buttonsLayout, buttonView, buttonsLayout, layoutView);
                            missingId = R.id.text_add_by;
                            TextView addByText = (TextView) ViewBindings.findChildViewById(view, R.id.text_add_by);
                            if (addByText != null) {
                                missingId = R.id.text_date;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.text_date);
                                if (dateText != null) {
                                    missingId = R.id.text_doctor_name;
                                    TextView doctorNameText = (TextView) ViewBindings.findChildViewById(view, R.id.text_doctor_name);
                                    if (doctorNameText != null) {
                                        MaterialCardView card = (MaterialCardView) view;
                                        CardActionBinding2 binding = new CardActionBinding2(card, editButton, buttonsBinding, addByText, dateText, doctorNameText, card);
                                        return new VitalViewHolder(binding);
                                    }
                                }
                            }
                            // Reached when text_add_by, text_date or text_doctor_name is absent
                            // from the row.
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        }
                    }
                    // Reached when button_view or layout_view is missing inside layout_buttons.
                    throw new NullPointerException("Missing required view with ID: ".concat(buttonsView.getResources().getResourceName(missingButtonsId)));
                }
            }
            // Reached when edit_list or layout_buttons is missing from the row.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // A footer holder needs nothing but the root view.
            PartialLoadingBinding itemBinding = PartialLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterListAdapter.FooterViewHolder(itemBinding.rootView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders skip this branch, so nothing is bound to them.
        if (holder instanceof VitalViewHolder) {
            VitalViewHolder vitalViewHolder = (VitalViewHolder) holder;
            Vital vital = items.get(position);
            String addedDate = vital.creationDate;
            // With a null date, or a language other than "en" or "ar", the title stays empty.
            vitalViewHolder.binding.titleText.setText(null);
            if (addedDate != null) {
                LocalizationManager localizationManager = LocalizationManager.instance;
                String language = localizationManager.getLanguage();
                if ("en".equals(language)) {
                    // The input must match yyyy-MM-dd'T'HH:mm:ss. Whatever daySuffix returns for
                    // this date goes in as a quoted literal right after the day number, so its
                    // letters are not read as pattern letters.
                    vitalViewHolder.binding.titleText.setText(DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "MMM d'" + DateFormatter.INSTANCE.daySuffix(addedDate) + "', yyyy", addedDate));
                } else if ("ar".equals(language)) {
                    // Arabic uses day, full month name and year, with no suffix.
                    vitalViewHolder.binding.titleText.setText(DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", addedDate));
                }
            }
            String doctorName = vital.doctorName;
            boolean hasDoctorName = true;
            // Null and empty names both count as absent; in that case the subtitle stays
            // empty.
            vitalViewHolder.binding.subtitleText.setText(null);
            if (doctorName == null || doctorName.length() == 0) {
                hasDoctorName = false;
            }
            if (hasDoctorName) {
                TextView doctorNameText = vitalViewHolder.binding.subtitleText;
                StringBuilder sb = new StringBuilder();
                LocalizationManager localizationManager = LocalizationManager.instance;
                // The builder starts with the localized dr string; appendAndShow gets it together
                // with the name and the subtitle view to write to.
                TextAppender.appendAndShow(sb.append(localizationManager.getString(R.string.dr)), vital.doctorName, doctorNameText);
            }
            // Set on every bind, so a recycled card always opens the vital it now shows, not an
            // earlier one.
            vitalViewHolder.binding.rootView.setOnClickListener(new VitalItemClickListener(this, vital, 0));
            Integer creatorType = vital.channel;
            // Only channel 5 shows the action button; in that case the subtitle is replaced by the
            // localized "you" string, overwriting any doctor name set above. A null channel hides
            // the button.
            if (creatorType == null || creatorType.intValue() != 5) {
                vitalViewHolder.binding.actionButton.setVisibility(View.GONE);
            } else {
                vitalViewHolder.binding.actionButton.setVisibility(View.VISIBLE);
                TextView doctorNameText = vitalViewHolder.binding.subtitleText;
                LocalizationManager localizationManager = LocalizationManager.instance;
                doctorNameText.setText(localizationManager.getString(R.string.you));
            }
            // Re-set on every bind, like the card listener, so a recycled button always edits the
            // vital it now shows.
            vitalViewHolder.binding.actionButton.setOnClickListener(new VitalItemClickListener(this, vital, 1));
        }
    }
}
