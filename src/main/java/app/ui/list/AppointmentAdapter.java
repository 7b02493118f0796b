/*
 * Shows a list of appointments, one DoctorItemBinding row each, and turns taps on a row into calls
 * to the callbacks given to the constructor. onCreateViewHolder inflates a row, and its holder
 * records the layout's starting call-status colours and texts. onBindViewHolder then sets the
 * doctor header, dates, status, payment and action items from the AppointmentModel at that
 * position, hiding parts first because rows are reused. isPaidMode is read by both
 * onBindViewHolder and the holder's bindAppointment, and picks between a layout without the doctor
 * header and one with payment texts. Each tap is an AppointmentClickListener that carries this
 * adapter, the item and an action code.
 */
package app.ui.list;

import app.adapter.GlideHelper;
import app.adapter.ResourceTextAppender;
import app.common.LocalizationManager;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.DoctorItemBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.call.model.AppointmentModel;
import com.lorvonex.se7etak.call.model.AppointmentSlotModel;
import com.lorvonex.se7etak.call.model.DoctorModel;

import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {
    /**
     * Takes a doctor's id, or null when the appointment has no doctor, and says whether chat is
     * offered; when this field is null, chat is never offered.
     */
    public final Function1<Integer, Boolean> isJoinable;
    /**
     * Has three states. TRUE hides the doctor header and labels dates as appointment dates, and
     * FALSE shows payment texts and labels dates as booking dates. Null runs neither the TRUE-only
     * nor the FALSE-only steps, so the header shows and the payment texts are left untouched.
     */
    public final Boolean isPaidMode;
    /**
     * Kept by reference, not copied, and read directly by getItemCount and onBindViewHolder, so
     * any change to it needs the usual RecyclerView notify call before the rows match it.
     */
    public final List<AppointmentModel> items;
    /**
     * Receives the item's appointmentId when the row's join button is tapped.
     */
    public final Function1<Integer, Unit> onCallStarted;
    /**
     * May be null; run by the prescription item's listener, whose action code is 3.
     */
    public final Function1<AppointmentModel, Unit> onCancelClicked;
    /**
     * May be null; run by the chat item's listener, whose action code is 2.
     */
    public final Function1<AppointmentModel, Unit> onDetailsClicked;
    /**
     * Receives the whole model when the row itself is tapped.
     */
    public final Function1<AppointmentModel, Unit> onItemClicked;

    // Bits of defaultsMask pick the defaults: 8 for isPaidMode, 0x10/0x20/0x40 for the optional callbacks
    public AppointmentAdapter(List list, Function1 onCallStarted, Function1 onItemClicked, Boolean isPaidMode, Function1 isJoinable, Function1 onCancelClicked, Function1 onDetailsClicked, int defaultsMask) {
        // When bit 8 is set the value is FALSE; otherwise the caller's value is kept, null
        // included. Example: a mask of 0x38 gives FALSE, drops isJoinable and onCancelClicked, and
        // keeps onDetailsClicked.
        Boolean paidMode = (defaultsMask & 8) != 0 ? Boolean.FALSE : isPaidMode;
        // list, onCallStarted and onItemClicked have no default and must not be null; these checks
        // throw before any field is set.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onCallStarted, "onCallStarted");
        Intrinsics.checkNotNullParameter(onItemClicked, "onIemClicked");
        Function1 joinable = (defaultsMask & 0x10) != 0 ? null : isJoinable;
        Function1 cancelClicked = (defaultsMask & 0x20) != 0 ? null : onCancelClicked;
        Function1 detailsClicked = (defaultsMask & 0x40) != 0 ? null : onDetailsClicked;
        this.items = list;
        this.onCallStarted = onCallStarted;
        this.onItemClicked = onItemClicked;
        this.isPaidMode = paidMode;
        this.isJoinable = joinable;
        this.onCancelClicked = cancelClicked;
        this.onDetailsClicked = detailsClicked;
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder appointmentViewHolder, int position) {
        // Every throwable, checked or not, goes on unchanged through rethrow, so a bad date string
        // makes the bind fail.
        try {
            Intrinsics.checkNotNullParameter(appointmentViewHolder, "holder");
            AppointmentModel appointmentModel = this.items.get(position);
            Intrinsics.checkNotNullParameter(appointmentModel, "item");
            // Cleared below only for rows whose status is neither 7 nor 1 and whose isJoinable is
            // missing or answers false.
            boolean canChat = true;
            if (Intrinsics.areEqual(this.isPaidMode, Boolean.TRUE)) {
                // Paid mode hides the whole doctor header, so no image request is made for these
                // rows.
                appointmentViewHolder.binding.drTitle.rootView.setVisibility(View.GONE);
                appointmentViewHolder.binding.titleDivider.setVisibility(View.GONE);
            } else {
                StringBuilder nameBuilder = new StringBuilder();
                LocalizationManager localizationManager = LocalizationManager.instance;
                // LocalizationManager.instance is a late-set singleton. While it is null this call
                // throws UninitializedPropertyAccessException, and the throw null after it only
                // satisfies Java's flow check.
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Starts the name text with the doctor_abbreviation string, with ' ' passed as the
                // separator.
                ResourceTextAppender.appendResourceWithSeparator(localizationManager, R.string.doctor_abbreviation, nameBuilder, ' ');
                DoctorModel doctorModel = appointmentModel.doctor;
                // Without a doctor or a name, nothing is appended after the abbreviation.
                String doctorName = nameBuilder.append(doctorModel != null && doctorModel.name != null ? doctorModel.name : "").toString();
                // Sets tvDrName and returns an empty builder, which the speciality line below
                // uses.
                StringBuilder stringBuilder = TextViewHelper.setTextAndCreateBuilder(appointmentViewHolder.binding.drTitle.tvDrName, doctorName);
                DoctorModel doctorModel2 = appointmentModel.doctor;
                String title = doctorModel2 != null ? doctorModel2.title : null;
                // Example: title Consultant and specialty Cardiology give Consultant Cardiology;
                // with no doctor, the text is a single space.
                StringBuilder sb = stringBuilder.append(title == null ? "" : title).append(' ');
                DoctorModel doctorModel3 = appointmentModel.doctor;
                String specialty = doctorModel3 != null ? doctorModel3.specialityName : null;
                appointmentViewHolder.binding.drTitle.tvSpeciality.setText(sb.append(specialty != null ? specialty : "").toString());
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(appointmentViewHolder.itemView).asDrawable();
                DoctorModel doctorModel4 = appointmentModel.doctor;
                // Loads the doctor's imagePath, or null when there is no doctor, through
                // GlideHelper.loadColor, with ic_doctor_default as the placeholder.
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) GlideHelper.loadColor(Color.BLACK, requestBuilder.load(doctorModel4 != null ? doctorModel4.imagePath : null), true)).placeholder(R.drawable.ic_doctor_default);
                // A rebound row drops its earlier request, so a late image cannot land on it.
                if (appointmentViewHolder.imageTarget != null) {
                    com.bumptech.glide.Glide.with(appointmentViewHolder.itemView).clear(appointmentViewHolder.imageTarget);
                }
                // Each bind makes a new target and keeps it on the holder, so the next bind of
                // this holder can clear it.
                appointmentViewHolder.imageTarget = new DoctorImageTarget(appointmentViewHolder);
                request.into(appointmentViewHolder.imageTarget);
            }
            // Fees and their divider are hidden on every row of this list.
            appointmentViewHolder.binding.drFees.rootView.setVisibility(View.GONE);
            appointmentViewHolder.binding.feesDivider.setVisibility(View.GONE);
            // Sets the date label, the date text and the join button whatever the status is.
            appointmentViewHolder.bindAppointment(appointmentModel);
            // The badge and the call status start hidden on each bind, so a reused row does not
            // keep them from its last appointment; the status branches below may show them again.
            appointmentViewHolder.binding.drTitle.cvAppLogo.setVisibility(View.GONE);
            appointmentViewHolder.binding.drTitle.tvCallStatus.setVisibility(View.GONE);
            Integer statusId = appointmentModel.statusId;
            // Status 7 rows stop here: no status text, date header, payment text or action item is
            // set, and only the row click is wired below.
            if (statusId == null || statusId.intValue() != 7) {
                appointmentViewHolder.bindAppointment(appointmentModel);
                // The join button that bindAppointment set up stays hidden for every status except
                // 7.
                appointmentViewHolder.binding.bookingItem.bookButton.setVisibility(View.GONE);
                // Only a strict FALSE shows the payment texts; TRUE and null leave them alone.
                if (Intrinsics.areEqual(this.isPaidMode, Boolean.FALSE)) {
                    appointmentViewHolder.binding.bookingItem.paymentStatusText.setVisibility(View.VISIBLE);
                    appointmentViewHolder.binding.bookingItem.paymentText.setVisibility(View.VISIBLE);
                    // An unpaid row says unpaid; a PAID row gets back the text the layout gives
                    // it, also when the row last showed an unpaid appointment.
                    appointmentViewHolder.binding.bookingItem.paymentStatusText.setText(appointmentViewHolder.defaultPaymentStatusText);
                    if (!Intrinsics.areEqual(appointmentModel.paymentStatus, "PAID")) {
                        LocalizationManager localizationManager = LocalizationManager.instance;
                        if (localizationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        appointmentViewHolder.binding.bookingItem.paymentStatusText.setText(localizationManager.getString(R.string.unpaid));
                    }
                }
                Integer callStatusId = appointmentModel.statusId;
                // Statuses 2, 3 and 4 show the status text. Any other status may instead show the
                // service badge, for doctor type 2 only.
                if ((callStatusId == null || callStatusId.intValue() != 3) && (callStatusId == null || callStatusId.intValue() != 2) && (callStatusId == null || callStatusId.intValue() != 4)) {
                    DoctorModel doctorModel4 = appointmentModel.doctor;
                    // typeId is compared as a boxed value, so a null typeId or a missing doctor
                    // leaves the badge hidden.
                    if (doctorModel4 != null ? Intrinsics.areEqual(doctorModel4.typeId, 2) : false) {
                        appointmentViewHolder.binding.drTitle.cvAppLogo.setVisibility(View.VISIBLE);
                    }
                } else {
                    appointmentViewHolder.binding.drTitle.tvCallStatus.setVisibility(View.VISIBLE);
                    // Status 2 gets the success colour and completed, and 4 gets not_completed.
                    // Status 3 shows the layout's own text and colour.
                    if (callStatusId == null || callStatusId.intValue() != 2) {
                        // Puts back the layout's own colour and text, which undoes an earlier
                        // status 2 or 4 bind on this row.
                        appointmentViewHolder.binding.drTitle.tvCallStatus.setTextColor(appointmentViewHolder.defaultCallStatusColors);
                        appointmentViewHolder.binding.drTitle.tvCallStatus.setText(appointmentViewHolder.defaultCallStatusText);
                        Integer currentStatusId = appointmentModel.statusId;
                        if (currentStatusId != null && currentStatusId.intValue() == 4) {
                            LocalizationManager localizationManager = LocalizationManager.instance;
                            if (localizationManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                throw null;
                            }
                            appointmentViewHolder.binding.drTitle.tvCallStatus.setText(localizationManager.getString(R.string.not_completed));
                        }
                    } else {
                        appointmentViewHolder.binding.drTitle.tvCallStatus.setTextColor(appointmentViewHolder.itemView.getResources().getColor(R.color.success));
                        LocalizationManager localizationManager = LocalizationManager.instance;
                        if (localizationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        appointmentViewHolder.binding.drTitle.tvCallStatus.setText(localizationManager.getString(R.string.completed));
                    }
                }
                Integer dateStatusId = appointmentModel.statusId;
                // Status 1 rows skip the date header and the action items, and availableLayout is
                // left as it is.
                if (dateStatusId == null || dateStatusId.intValue() != 1) {
                    appointmentViewHolder.binding.bookingItem.availableLayout.setVisibility(View.GONE);
                    TextView dateView = appointmentViewHolder.binding.drTitle.tvDate;
                    AppointmentSlotModel appointmentSlotModel = appointmentModel.appointmentSlot;
                    String upcomingDate = appointmentSlotModel != null ? appointmentSlotModel.fromTime : null;
                    // fromTime must match yyyy-MM-dd'T'HH:mm:ss. It is printed as day, short
                    // month, a bar and 12-hour time, so 14:30:00 shows as 02:30 PM, with month
                    // names and AM/PM in the device's default locale. A string that does not parse
                    // throws ParseException out of the bind.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    dateView.setText(upcomingDate != null ? new SimpleDateFormat("dd MMM '|' hh:mm a").format(simpleDateFormat.parse(upcomingDate)) : "");
                    appointmentViewHolder.binding.drTitle.tvDate.setVisibility(View.VISIBLE);
                    Function1<Integer, Boolean> isJoinable = this.isJoinable;
                    // Without isJoinable, chat is never offered.
                    if (isJoinable != null) {
                        DoctorModel doctorModel5 = appointmentModel.doctor;
                        if (!isJoinable.invoke(doctorModel5 != null ? Integer.valueOf(doctorModel5.id) : null).booleanValue()) {
                            canChat = false;
                        }
                    } else {
                        canChat = false;
                    }
                    // All action items start hidden, so a reused row drops the ones its last
                    // appointment showed.
                    appointmentViewHolder.binding.actionsLayout.setVisibility(View.GONE);
                    appointmentViewHolder.binding.divider.setVisibility(View.GONE);
                    appointmentViewHolder.binding.prescriptionLayout.setVisibility(View.GONE);
                    appointmentViewHolder.binding.chatLayout.setVisibility(View.GONE);
                    if (Intrinsics.areEqual(appointmentModel.prescriptionAvailable, Boolean.TRUE) || canChat) {
                        appointmentViewHolder.binding.actionsLayout.setVisibility(View.VISIBLE);
                        // With prescriptionAvailable null and chat allowed, only the chat item
                        // shows.
                        Pair<Boolean, Boolean> pair = new Pair<>(appointmentModel.prescriptionAvailable, Boolean.valueOf(canChat));
                        // The divider shows only when both items show.
                        if (Intrinsics.areEqual(pair, new Pair<>(Boolean.TRUE, Boolean.TRUE))) {
                            appointmentViewHolder.binding.divider.setVisibility(View.VISIBLE);
                            appointmentViewHolder.binding.prescriptionLayout.setVisibility(View.VISIBLE);
                            appointmentViewHolder.binding.chatLayout.setVisibility(View.VISIBLE);
                        } else if (Intrinsics.areEqual(pair, new Pair<>(Boolean.TRUE, Boolean.FALSE))) {
                            appointmentViewHolder.binding.prescriptionLayout.setVisibility(View.VISIBLE);
                        } else if (canChat) {
                            appointmentViewHolder.binding.chatLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // These listeners are set whether or not the items are visible. Chat runs
                    // onDetailsClicked, and prescription reaches the listener's default case and
                    // runs onCancelClicked.
                    appointmentViewHolder.binding.chatLayout.setOnClickListener(new AppointmentClickListener(this, appointmentModel, 2));
                    appointmentViewHolder.binding.prescriptionLayout.setOnClickListener(new AppointmentClickListener(this, appointmentModel, 3));
                }
            }
            // Every row, status 7 included, gets the whole-row tap with action 0.
            appointmentViewHolder.binding.rootView.setOnClickListener(new AppointmentClickListener(this, appointmentModel, 0));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new AppointmentViewHolder(DoctorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Lets checked exceptions such as SimpleDateFormat's ParseException pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds one row's binding, its current Glide target, and copies of the layout's starting texts
     * and colours taken before any bind changes them.
     */
    public final class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public final DoctorItemBinding binding;
        private final ColorStateList defaultCallStatusColors;
        private final CharSequence defaultCallStatusText;
        private final CharSequence defaultPaymentStatusText;
        /**
         * Null until the first bind that loads an image; paid-mode rows never set it.
         */
        private DoctorImageTarget imageTarget;

        public AppointmentViewHolder(DoctorItemBinding doctorItemBinding) {
            super(doctorItemBinding.rootView);
            this.binding = doctorItemBinding;
            // Read from the freshly inflated layout, so these are the values the bind restores for
            // status 3 and 4 rows and for PAID rows.
            this.defaultCallStatusColors = doctorItemBinding.drTitle.tvCallStatus.getTextColors();
            this.defaultCallStatusText = doctorItemBinding.drTitle.tvCallStatus.getText();
            this.defaultPaymentStatusText = doctorItemBinding.bookingItem.paymentStatusText.getText();
        }

        /**
         * Fills the booking block for one item: the date label, which depends on isPaidMode, the
         * formatted slot start time, and the join button, whose tap passes the appointmentId to
         * onCallStarted. Each call rewrites the same views, so calling it twice in one bind gives
         * the same result.
         */
        public final void bindAppointment(AppointmentModel item) {
            try {
                TextView dateLabel = this.binding.bookingItem.availableText;
                LocalizationManager localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                dateLabel.setText(localizationManager.getString(Intrinsics.areEqual(AppointmentAdapter.this.isPaidMode, Boolean.TRUE) ? R.string.appointment_date : R.string.booking_date));
                TextView textView = this.binding.bookingItem.dateText;
                AppointmentSlotModel appointmentSlotModel = item.appointmentSlot;
                String upcomingDate = appointmentSlotModel != null ? appointmentSlotModel.fromTime : null;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // Uses the same patterns as tvDate in onBindViewHolder; with no slot or no
                // fromTime, the text is empty.
                textView.setText(upcomingDate != null ? new SimpleDateFormat("dd MMM '|' hh:mm a").format(simpleDateFormat.parse(upcomingDate)) : "");
                Button button = this.binding.bookingItem.bookButton;
                localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                button.setText(localizationManager.getString(R.string.join_the_call));
                // Action 1 makes a tap on the join button call onCallStarted.
                button.setOnClickListener(new AppointmentClickListener(AppointmentAdapter.this, item, 1));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }
}
