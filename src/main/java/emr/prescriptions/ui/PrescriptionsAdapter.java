/*
 * List adapter for prescriptions that mixes section titles, prescription cards and a loading
 * footer, chosen by each item's type field. onCreateViewHolder builds a holder for the type, and
 * onBindViewHolder fills it from the item at that position in items. While binding, it shows or
 * hides parts of the card according to isEditable, sourceType, attachment URLs and creation date.
 * Taps become PrescriptionClickListener and PrescriptionButtonListener objects that call the four
 * callbacks given at construction. Binding titles or dated cards needs
 * LocalizationManager.instance to be set first.
 */
package emr.prescriptions.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ViewInflater;
import app.adapters.FooterListAdapter;
import app.common.DateFormatter;
import app.common.LocalizationManager;
import app.ui.binding2.CardItemBinding4;
import app.ui.binding2.DownloadViewButtonsBinding;
import app.ui.binding2.LabelBinding2;
import app.ui.binding2.PartialLoadingBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;
import com.google.android.material.card.MaterialCardView;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionsAdapter extends FooterListAdapter<Prescription, RecyclerView.ViewHolder> {
    /**
     * Fired with the adapter position by a tap on the card itself, and only for editable
     * prescriptions.
     */
    public final Function2<Prescription, Integer, Unit> onItemClick;
    /**
     * Fired by the view layout button, not by the edit-list button.
     */
    public final Function1<Prescription, Unit> onEditClick;
    /**
     * Fired by the download layout button.
     */
    public final Function1<Prescription, Unit> onDownloadClick;
    /**
     * Fired with the adapter position by the edit-list button.
     */
    public final Function2<Prescription, Integer, Unit> onViewClick;

    public PrescriptionsAdapter(
            Function2<? super Prescription, ? super Integer, Unit> onItemClick,
            Function1<? super Prescription, Unit> onEditClick,
            Function1<? super Prescription, Unit> onDownloadClick,
            Function2<? super Prescription, ? super Integer, Unit> onViewClick) {
        // Unchecked casts narrow the wildcard callback types so the listeners can invoke them
        // directly with a Prescription and a boxed Integer.
        this.onItemClick = (Function2<Prescription, Integer, Unit>) onItemClick;
        this.onEditClick = (Function1<Prescription, Unit>) onEditClick;
        this.onDownloadClick = (Function1<Prescription, Unit>) onDownloadClick;
        this.onViewClick = (Function2<Prescription, Integer, Unit>) onViewClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Types 0, 10 and 20 are list rows: 10 becomes a title row, and 0 and 20 both become
        // prescription cards. Any other type falls through to the loading footer.
        if (viewType == 0 || viewType == 10 || viewType == 20) {
            if (viewType == 10) {
                View titleItem = ViewInflater.inflate(parent, R.layout.prescription_title_item, parent, false);
                // The title layout must contain text_prescription_type; otherwise the throw below
                // names that ID.
                TextView label = (TextView) ViewBindings.findChildViewById(titleItem, R.id.text_prescription_type);
                if (label != null) {
                    return new TitleViewHolder(new LabelBinding2((ConstraintLayout) titleItem, label));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(titleItem.getResources().getResourceName(R.id.text_prescription_type)));
            }
            View item = ViewInflater.inflate(parent, R.layout.prescription_item, parent, false);
            // missingId is updated before each lookup, so the exception reports the first absent
            // view in this order: divider, edit_list, layout_buttons, text_doctor_name,
            // text_prescription_date, text_prescription_date_title.
            int missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(item, R.id.divider);
            if (divider != null) {
                missingId = R.id.edit_list;
                ImageButton editList = (ImageButton) ViewBindings.findChildViewById(item, R.id.edit_list);
                if (editList != null) {
                    missingId = R.id.layout_buttons;
                    View layoutButtons = ViewBindings.findChildViewById(item, R.id.layout_buttons);
                    if (layoutButtons != null) {
                        // The nested button bar gets its own binding, which later supplies the
                        // view and download layouts and the inner divider.
                        DownloadViewButtonsBinding buttonsBinding = DownloadViewButtonsBinding.bind(layoutButtons);
                        MaterialCardView materialCardView = (MaterialCardView) item;
                        missingId = R.id.text_doctor_name;
                        TextView doctorNameText = (TextView) ViewBindings.findChildViewById(item, R.id.text_doctor_name);
                        if (doctorNameText != null) {
                            missingId = R.id.text_prescription_date;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(item, R.id.text_prescription_date);
                            if (dateText != null) {
                                missingId = R.id.text_prescription_date_title;
                                TextView dateTitleText = (TextView) ViewBindings.findChildViewById(item, R.id.text_prescription_date_title);
                                if (dateTitleText != null) {
                                    // The card view is passed twice, as the binding root and as
                                    // the bottom card whose visibility onBindViewHolder sets.
                                    return new PrescriptionViewHolder(new CardItemBinding4(materialCardView, divider, editList, buttonsBinding, materialCardView, doctorNameText, dateText, dateTitleText));
                                }
                            }
                        }
                    }

                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(item.getResources().getResourceName(missingId)));
        }
        // The footer holder wraps a progress bar inflated from the partial loading layout.
        ProgressBar progressBar = PartialLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).rootView;
        Intrinsics.checkNotNullExpressionValue(progressBar, "itemBinding.root");
        return new FooterListAdapter.FooterViewHolder(progressBar);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocalizationManager localizationManager;
        int textRes;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Title rows use the item's prescriptionId as a marker: -1 labels the section as recent
        // visits, and any other value, including null, labels it as previous visits.
        if (holder instanceof TitleViewHolder) {
            Integer prescriptionId = this.items.get(position).prescriptionId;
            if (prescriptionId != null && prescriptionId.intValue() == -1) {
                TextView label = ((TitleViewHolder) holder).binding.label;
                // If LocalizationManager.instance is still null, binding throws here instead of
                // leaving the label empty.
                localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                textRes = R.string.recent_visits;
                label.setText(localizationManager.getString(textRes));
            } else {
                TextView label = ((TitleViewHolder) holder).binding.label;
                localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                textRes = R.string.previous_visits;
                label.setText(localizationManager.getString(textRes));
            }
        } else if (holder instanceof PrescriptionViewHolder) {
            final Prescription prescription = this.items.get(position);
            PrescriptionViewHolder prescriptionViewHolder = (PrescriptionViewHolder) holder;
            Intrinsics.checkNotNullParameter(prescription, "item");
            prescriptionViewHolder.binding.bottomCard.setVisibility(View.VISIBLE);
            View doctorNameView = prescriptionViewHolder.binding.titleView;
            Intrinsics.checkNotNullExpressionValue(doctorNameView, "binding.textDoctorName");
            // The doctor name shows only when isEditable is exactly FALSE and a name exists; a
            // null isEditable hides it.
            boolean showDoctorName = Intrinsics.areEqual(prescription.isEditable, Boolean.FALSE) && prescription.doctorName != null;
            boolean showDivider = true;
            doctorNameView.setVisibility(showDoctorName ? View.VISIBLE : View.GONE);
            View dividerView = prescriptionViewHolder.binding.divider;
            Intrinsics.checkNotNullExpressionValue(dividerView, "binding.divider");
            // The divider is hidden for editable items. For the rest it is hidden only when
            // sourceType is 1 and there are no attachment URLs. Example: isEditable null,
            // sourceType 2, no attachments keeps the divider visible.
            if (!Intrinsics.areEqual(prescription.isEditable, true)) {
                Integer sourceType = prescription.sourceType;
                if (sourceType != null && sourceType == 1) {
                    Collection attachments = prescription.attachmentUrls;
                    if (attachments == null || attachments.isEmpty()) {
                        showDivider = false;
                    }
                }
            } else {
                showDivider = false;
            }
            dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            View buttonsView = prescriptionViewHolder.binding.itemBinding.buttonBar;
            Intrinsics.checkNotNullExpressionValue(buttonsView, "binding.layoutButtons.layoutButtons");
            // The button bar follows the same rule as the divider, so the two always show or hide
            // together.
            boolean hideButtons = Intrinsics.areEqual(prescription.isEditable, true) || (prescription.sourceType != null && prescription.sourceType == 1 && (prescription.attachmentUrls == null || prescription.attachmentUrls.isEmpty()));
            buttonsView.setVisibility(hideButtons ? View.GONE : View.VISIBLE);
            View editListView = prescriptionViewHolder.binding.deleteButton;
            Intrinsics.checkNotNullExpressionValue(editListView, "binding.editList");
            // Edit-list and view layout key on isEditable TRUE and FALSE respectively, so a null
            // isEditable hides both.
            editListView.setVisibility(Intrinsics.areEqual(prescription.isEditable, true) ? View.VISIBLE : View.GONE);
            View layoutView = prescriptionViewHolder.binding.itemBinding.viewLayout;
            Intrinsics.checkNotNullExpressionValue(layoutView, "binding.layoutButtons.layoutView");
            layoutView.setVisibility(Intrinsics.areEqual(prescription.isEditable, Boolean.FALSE) ? View.VISIBLE : View.GONE);
            String doctorName = prescription.doctorName;
            // A null name skips setText, but the name view was already hidden above, so a recycled
            // holder's old name stays out of sight.
            if (doctorName != null) {
                prescriptionViewHolder.binding.titleView.setText(doctorName);
            }
            View buttonsDivider = prescriptionViewHolder.binding.itemBinding.divider;
            Intrinsics.checkNotNullExpressionValue(buttonsDivider, "binding.layoutButtons.divider2");
            Collection dividerAttachments = prescription.attachmentUrls;
            // XOR with true negates the empty check, so the inner divider and the download layout
            // show only when there is at least one attachment URL.
            buttonsDivider.setVisibility(((dividerAttachments == null || dividerAttachments.isEmpty()) ^ true) ? View.VISIBLE : View.GONE);
            View downloadView = prescriptionViewHolder.binding.itemBinding.downloadLayout;
            Intrinsics.checkNotNullExpressionValue(downloadView, "binding.layoutButtons.layoutDownload");
            Collection downloadAttachments = prescription.attachmentUrls;
            downloadView.setVisibility(((downloadAttachments == null || downloadAttachments.isEmpty()) ^ true) ? View.VISIBLE : View.GONE);
            View dateTitleView = prescriptionViewHolder.binding.valueView;
            Intrinsics.checkNotNullExpressionValue(dateTitleView, "binding.textPrescriptionDateTitle");
            String dateForTitle = prescription.creationDate;
            // The date title and date text show only for a non-null, non-empty creation date.
            dateTitleView.setVisibility(((dateForTitle == null || dateForTitle.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
            View dateView = prescriptionViewHolder.binding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.textPrescriptionDate");
            String dateForText = prescription.creationDate;
            dateView.setVisibility(((dateForText == null || dateForText.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
            final String creationDate = prescription.creationDate;
            // The stored date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. English output
            // places the suffix from daySuffix after the day number as a quoted literal, and
            // Arabic output uses day, full month name and year. For any other language the date
            // text is not set here, so a recycled holder keeps its earlier text.
            if (creationDate != null) {
                localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                String language = localizationManager.getLanguage();
                if (Intrinsics.areEqual(language, "en")) {
                    TextView dateText = prescriptionViewHolder.binding.subtitleView;
                    DateFormatter dateFormatter = DateFormatter.INSTANCE;
                    // English output puts the day number's ordinal suffix after it (1st, 2nd, 3rd,
                    // 4th). Mask 8 lets the fourth parameter, passed as null, take its default.
                    dateText.setText(dateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss", "MMM d'" + DateFormatter.INSTANCE.daySuffix(creationDate) + "', yyyy", creationDate));
                } else if (Intrinsics.areEqual(language, "ar")) {
                    TextView dateText = prescriptionViewHolder.binding.subtitleView;
                    DateFormatter dateFormatter = DateFormatter.INSTANCE;
                    dateText.setText(dateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", creationDate));
                }
            }
            // Listeners are recreated on every bind so they capture this item and position. The
            // card tap goes to onItemClick in mode 0, the view layout to onEditClick, the download
            // layout to onDownloadClick, and the edit-list button to onViewClick in mode 1.
            prescriptionViewHolder.binding.rootView.setOnClickListener(new PrescriptionClickListener(prescription, this, position));
            prescriptionViewHolder.binding.itemBinding.viewLayout.setOnClickListener(new PrescriptionButtonListener(this, prescription, 0));
            prescriptionViewHolder.binding.itemBinding.downloadLayout.setOnClickListener(new PrescriptionButtonListener(this, prescription, 1));
            prescriptionViewHolder.binding.deleteButton.setOnClickListener(new PrescriptionClickListener(this, prescription, position));
        }
    }

    // The English ordinal suffix of the date's day of the month: 1st, 2nd, 3rd, 4th, 11th, 21st.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The item's own type field drives onCreateViewHolder; it must be 0, 10 or 20 for a real
        // row, since any other value yields a loading footer that onBindViewHolder leaves
        // untouched.
        return this.items.get(position).type;
    }

    /**
     * Holds the single label of a section title row.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final LabelBinding2 binding;

        public TitleViewHolder(LabelBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the bindings of a prescription card, rooted at its card view.
     */
    public final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding4 binding;

        public PrescriptionViewHolder(CardItemBinding4 cardItemBinding) {
            super(cardItemBinding.rootView);
            this.binding = cardItemBinding;
        }
    }


}
