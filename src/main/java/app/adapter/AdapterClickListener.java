/*
 * One listener class serves fourteen click actions. Each constructor stores its three arguments in
 * owner, item and holder and fixes kind, and onClick casts those fields back according to kind and
 * runs that action. Most branches change selection state held by an adapter, redraw the affected
 * rows, then report the result through the adapter's callback. Others open a full-screen image
 * viewer or navigate to an offer's route. Which field holds the adapter, the model or the view
 * holder differs between kinds, so a new kind needs its constructor and its switch branch to agree
 * on that order.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.adapters.SelectionListAdapter;
import app.booking.ui.AppointmentSlotAdapter;
import app.chat.ui2.ChatImageLoader;
import app.navigation2.AttachmentAdapter;
import app.tests.TestsAdapter;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import com.lorvonex.core.database.model.LabModel;
import com.lorvonex.core.database.model.ScanModel;
import com.lorvonex.core.model.Attachment;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.AppointmentSlotModel;
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel;
import com.lorvonex.se7etak.call.model.MessageModel;
import com.lorvonex.se7etak.model.OfferModel;
import com.lorvonex.se7etak.prilania.domain.model.RadiologyCenterModel;

import adapters.RadiologyCenterAdapter;
import adapters.ScanAdapter;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import labtest.adapters.LabListAdapter;
import labtest.adapters.LabSelectionAdapter;

import navigation.NavigationHelper;

import selection.SelectModel;

import selection.MultiSelectAdapter;
import selection.SingleSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Untyped slot whose class depends on kind; the constructor that set kind shows what it holds,
     * and the matching branch casts it back.
     */
    public final Object owner;
    public final Object item;
    public final Object holder;
    /**
     * Chooses the onClick branch. Values 0 to 12 have their own case, and 13, set only by the last
     * constructor, falls to default.
     */
    public final int kind;

    @Override
    public void onClick(View it) {
        // Only the image-viewer branch assigns this, from the layout's context.
        Context context = null;
        switch (kind) {
            case 0: {
                SubscriptionAdapter adapter = (SubscriptionAdapter) owner;
                MySubscriptionModel item = (MySubscriptionModel) this.item;
                SubscriptionAdapter.SubscriptionViewHolder holder = (SubscriptionAdapter.SubscriptionViewHolder) this.holder;
                // No state changes here: the model and the whole row binding go to the adapter's
                // callback, which decides what to do, for example with the expandable part of the
                // row.
                adapter.onItemClick.invoke(item, holder.binding);
                break;
            }
            case 1: {
                SelectionListAdapter adapter = (SelectionListAdapter) owner;
                SelectModel item = (SelectModel) this.item;
                SelectionListAdapter.ItemViewHolder holder = (SelectionListAdapter.ItemViewHolder) this.holder;
                // Toggles membership: a tapped item already selected is removed, any other is
                // added. With {A} selected, tapping A leaves {} and tapping B gives {A, B}.
                if (adapter.selectedItems.contains(item)) {
                    adapter.selectedItems.remove(item);
                } else {
                    adapter.selectedItems.add(item);
                }
                // The callback gets the whole selection after the change, not just the tapped
                // item.
                adapter.onSelectionChanged.invoke(adapter.selectedItems);
                // Only the tapped row is rebound, so it can redraw its checked state.
                adapter.notifyItemChanged(holder.getAdapterPosition());
                break;
            }
            case 2: {
                AppointmentSlotAdapter adapter = (AppointmentSlotAdapter) owner;
                AppointmentSlotAdapter.SlotViewHolder holder = (AppointmentSlotAdapter.SlotViewHolder) this.item;
                AppointmentSlotModel appointmentSlotModel = (AppointmentSlotModel) this.holder;
                // Tapping the selected slot again clears the selection.
                if (adapter.selectedPosition == holder.getAdapterPosition()) {
                    adapter.selectedPosition = -1;
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                    adapter.onSlotSelected.invoke(null);
                } else {
                    // Kept so the old row can be redrawn unselected once the new position is
                    // stored.
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getAdapterPosition();
                    // The new row is restyled directly instead of being rebound: card background,
                    // caption color and a 1-pixel primary-colored stroke.
                    holder.binding.leftCard.setCardBackgroundColor(ContextCompat.getColor(holder.binding.leftCard.getContext(), R.color.card_background));
                    holder.binding.captionText.setTextColor(ContextCompat.getColor(holder.binding.leftCard.getContext(), R.color.title2));
                    holder.binding.leftCard.setStrokeWidth(1);
                    holder.binding.leftCard.setStrokeColor(ContextCompat.getColor(holder.binding.leftCard.getContext(), R.color.primary_color));
                    adapter.onSlotSelected.invoke(appointmentSlotModel);
                    // -1 means nothing was selected before, so there is no old row to redraw. With
                    // row 2 selected and row 5 tapped, selectedPosition becomes 5, row 5 is styled
                    // and row 2 is notified.
                    if (previousPosition != -1) {
                        adapter.notifyItemChanged(previousPosition);
                    }
                }
                break;
            }
            case 3: {
                ConstraintLayout layout = (ConstraintLayout) owner;
                MessageModel messageModel = (MessageModel) this.item;
                ImageView imageView = (ImageView) this.holder;
                if (layout != null) {
                    // With a null layout, context stays null.
                    context = layout.getContext();
                }
                // The message text is used as the image source, giving the viewer a one-element
                // list.
                String[] images = {messageModel.message};
                ChatImageLoader imageLoader = new ChatImageLoader(layout);
                ArrayList list = new ArrayList<>(Arrays.asList(images));
                BuilderData config = new BuilderData<>(list, imageLoader);
                // The viewer animates its opening from the tapped thumbnail.
                config.transitionView = imageView;
                // The viewer is drawn over a black background.
                config.backgroundColor = ContextCompat.getColor(context, R.color.black);
                ImageViewerDialog viewerDialog = new ImageViewerDialog<>(context, config);
                if (!config.images.isEmpty()) {
                    viewerDialog.animateOpening = true;
                    viewerDialog.dialog.show();
                } else {
                    Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                }
                break;
            }
            case 4: {
                List offers = (List) owner;
                List<CarouselItem> carouselItems = (List<CarouselItem>) this.item;
                CarouselItem carouselItem = (CarouselItem) this.holder;
                // offers and carouselItems are parallel: the tapped carousel item's index picks the
                // offer at the same index. An item missing from carouselItems gives -1, and get then
                // throws.
                OfferModel offer = (OfferModel) offers.get(carouselItems.indexOf(carouselItem));
                // The offer opens the screen its route names, as a service tile does.
                NavigationHelper.INSTANCE.navigate(it.getContext(), offer.routeName, offer.routeId);
                break;
            }
            case 5: {
                LabModel labModel = (LabModel) owner;
                LabSelectionAdapter labSelectionAdapter = (LabSelectionAdapter) this.item;
                LabSelectionAdapter.LabSelectionViewHolder labSelectionViewHolder = (LabSelectionAdapter.LabSelectionViewHolder) this.holder;
                // The flag is read before it is flipped below. An unselected lab is therefore
                // added and a selected one removed.
                if (labModel.selected) {
                    labSelectionAdapter.selectedLabs.remove(labModel);
                } else {
                    labSelectionAdapter.selectedLabs.add(labModel);
                }
                // Flips the flag of the list entry at the holder's layout position, which is the
                // row just tapped.
                labSelectionAdapter.labs.get(labSelectionViewHolder.getLayoutPosition()).selected = !labSelectionAdapter.labs.get(labSelectionViewHolder.getLayoutPosition()).selected;
                labSelectionAdapter.notifyItemChanged(labSelectionViewHolder.getLayoutPosition());
                // The listener receives the updated selection list after the row has been redrawn.
                labSelectionAdapter.selectionListener.invoke(labSelectionAdapter.selectedLabs);
                break;
            }
            case 6: {
                LabListAdapter labListAdapter = (LabListAdapter) owner;
                com.lorvonex.se7etak.service.model.LabModel labModel = (com.lorvonex.se7etak.service.model.LabModel) this.item;
                LabListAdapter.LabListViewHolder labListViewHolder = (LabListAdapter.LabListViewHolder) this.holder;
                // Every row is redrawn before the callback. The callback receives the model, its
                // position, the full list and the adapter itself.
                labListAdapter.notifyDataSetChanged();
                labListAdapter.clickListener.invoke(labModel, labListViewHolder.getLayoutPosition(), labListAdapter.labs, labListAdapter);
                break;
            }
            case 7: {
                AttachmentAdapter attachmentAdapter = (AttachmentAdapter) owner;
                Attachment attachment = (Attachment) this.item;
                AttachmentAdapter.AttachmentViewHolder attachmentViewHolder = (AttachmentAdapter.AttachmentViewHolder) this.holder;
                // Redraws every row, then hands the attachment and its layout position to the
                // callback.
                attachmentAdapter.notifyDataSetChanged();
                attachmentAdapter.onAttachmentClick.invoke(attachment, attachmentViewHolder.getLayoutPosition());
                break;
            }
            case 8: {
                RadiologyCenterAdapter radiologyCenterAdapter = (RadiologyCenterAdapter) owner;
                RadiologyCenterModel radiologyCenterModel = (RadiologyCenterModel) this.item;
                RadiologyCenterAdapter.RadiologyCenterViewHolder radiologyCenterViewHolder = (RadiologyCenterAdapter.RadiologyCenterViewHolder) this.holder;
                // Clears each center's flag before marking the tapped one, so one center ends
                // selected.
                Iterator<RadiologyCenterModel> iterator = radiologyCenterAdapter.items.iterator();
                while (iterator.hasNext()) {
                    iterator.next().selected = false;
                }
                radiologyCenterModel.selected = true;
                // A full refresh is used because the previously selected row's position is not
                // tracked.
                radiologyCenterAdapter.notifyDataSetChanged();
                radiologyCenterAdapter.onItemClick.invoke(radiologyCenterModel, radiologyCenterViewHolder.getLayoutPosition());
                break;
            }
            case 9: {
                ScanAdapter scanAdapter = (ScanAdapter) this.item;
                ScanAdapter.ScanViewHolder scanViewHolder = (ScanAdapter.ScanViewHolder) this.holder;
                ScanModel scanModel = (ScanModel) owner;
                // Same toggle as the lab branch: the current flag decides removal or addition
                // before the entry at the layout position is flipped.
                if (scanModel.selected) {
                    scanAdapter.selectedScans.remove(scanModel);
                } else {
                    scanAdapter.selectedScans.add(scanModel);
                }
                scanAdapter.scans.get(scanViewHolder.getLayoutPosition()).selected = !scanAdapter.scans.get(scanViewHolder.getLayoutPosition()).selected;
                scanAdapter.notifyItemChanged(scanViewHolder.getLayoutPosition());
                scanAdapter.onItemClick.invoke(scanAdapter.selectedScans);
                break;
            }
            case 10: {
                adapters.AttachmentAdapter attachmentAdapter = (adapters.AttachmentAdapter) owner;
                Attachment attachment = (Attachment) this.item;
                adapters.AttachmentAdapter.AttachmentViewHolder attachmentViewHolder = (adapters.AttachmentAdapter.AttachmentViewHolder) this.holder;
                // Same steps as the other attachment branch, for the second attachment adapter
                // class.
                attachmentAdapter.notifyDataSetChanged();
                attachmentAdapter.onItemClick.invoke(attachment, attachmentViewHolder.getLayoutPosition());
                break;
            }
            case 11: {
                MultiSelectAdapter.TabsViewHolder multiSelectViewHolder = (MultiSelectAdapter.TabsViewHolder) owner;
                MultiSelectAdapter multiSelectAdapter = (MultiSelectAdapter) this.item;
                SelectModel model = (SelectModel) this.holder;
                // The holder's flag is the state before the tap. The callback therefore gets the
                // new state as its negation, true when the tab was just added.
                if (multiSelectViewHolder.selected) {
                    multiSelectAdapter.selectedItems.remove(model);
                } else {
                    multiSelectAdapter.selectedItems.add(model);
                }
                multiSelectAdapter.notifyDataSetChanged();
                multiSelectAdapter.onItemClick.invoke(model, !multiSelectViewHolder.selected);
                break;
            }
            case 12: {
                SingleSelectAdapter singleSelectAdapter = (SingleSelectAdapter) owner;
                SingleSelectAdapter.TabsViewHolder singleSelectViewHolder = (SingleSelectAdapter.TabsViewHolder) this.item;
                SelectModel model = (SelectModel) this.holder;
                // Tapping an unselected tab makes it the only selection and reports (model, true).
                // Tapping the selected tab clears the selection to null and reports (model,
                // false).
                singleSelectAdapter.selectedItem = !singleSelectViewHolder.selected ? model : null;
                singleSelectAdapter.notifyDataSetChanged();
                singleSelectAdapter.onItemClick.invoke(model, !singleSelectViewHolder.selected);
                break;
            }
            default: {
                // Kind 13. It works like the lab branch but locates the row with
                // getAdapterPosition.
                LabModel labModel = (LabModel) owner;
                TestsAdapter testsAdapter = (TestsAdapter) this.item;
                TestsAdapter.TestViewHolder testViewHolder = (TestsAdapter.TestViewHolder) this.holder;
                if (labModel.selected) {
                    testsAdapter.selectedItems.remove(labModel);
                } else {
                    testsAdapter.selectedItems.add(labModel);
                }
                // Flips the selected flag of the entry at the holder's adapter position after the
                // membership change above has read the old value.
                testsAdapter.items.get(testViewHolder.getAdapterPosition()).selected = !testsAdapter.items.get(testViewHolder.getAdapterPosition()).selected;
                testsAdapter.notifyItemChanged(testViewHolder.getAdapterPosition());
                testsAdapter.onItemClick.invoke(testsAdapter.selectedItems);
                break;
            }
        }
    }

    /**
     * Kind 0: adapter, then model, then view holder.
     */
    public AdapterClickListener(SubscriptionAdapter adapter, MySubscriptionModel item2, SubscriptionAdapter.SubscriptionViewHolder holder2) {
        super();
        this.kind = 0;
        this.owner = adapter;
        this.item = item2;
        this.holder = holder2;
    }

    public AdapterClickListener(SelectionListAdapter adapter, SelectModel item2, SelectionListAdapter.ItemViewHolder holder2) {
        super();
        this.kind = 1;
        this.owner = adapter;
        this.item = item2;
        this.holder = holder2;
    }

    /**
     * Kind 2 stores the view holder in item and the slot model in holder, the order in which its
     * branch casts them.
     */
    public AdapterClickListener(AppointmentSlotAdapter adapter, AppointmentSlotAdapter.SlotViewHolder holder2, AppointmentSlotModel appointmentSlotModel) {
        super();
        this.kind = 2;
        this.owner = adapter;
        this.item = holder2;
        this.holder = appointmentSlotModel;
    }

    /**
     * Kind 3: the layout supplies the context and image loader, the message supplies the image,
     * and the image view is the transition source.
     */
    public AdapterClickListener(ConstraintLayout layout, MessageModel messageModel, ImageView imageView) {
        super();
        this.kind = 3;
        this.owner = layout;
        this.item = messageModel;
        this.holder = imageView;
    }

    /**
     * Kind 4: the offers list, the parallel carousel items list, and the tapped carousel item.
     */
    public AdapterClickListener(List list, List list2, CarouselItem item3) {
        super();
        this.kind = 4;
        this.owner = list;
        this.item = list2;
        this.holder = item3;
    }

    /**
     * Kind 5 stores the model first, in owner, then the adapter and the holder.
     */
    public AdapterClickListener(LabModel labModel, LabSelectionAdapter labSelectionAdapter, LabSelectionAdapter.LabSelectionViewHolder labSelectionViewHolder) {
        super();
        this.kind = 5;
        this.owner = labModel;
        this.item = labSelectionAdapter;
        this.holder = labSelectionViewHolder;
    }

    public AdapterClickListener(LabListAdapter labListAdapter, com.lorvonex.se7etak.service.model.LabModel labModel, LabListAdapter.LabListViewHolder labListViewHolder) {
        super();
        this.kind = 6;
        this.owner = labListAdapter;
        this.item = labModel;
        this.holder = labListViewHolder;
    }

    public AdapterClickListener(AttachmentAdapter attachmentAdapter, Attachment attachment, AttachmentAdapter.AttachmentViewHolder attachmentViewHolder) {
        super();
        this.kind = 7;
        this.owner = attachmentAdapter;
        this.item = attachment;
        this.holder = attachmentViewHolder;
    }

    public AdapterClickListener(RadiologyCenterAdapter radiologyCenterAdapter, RadiologyCenterModel radiologyCenterModel, RadiologyCenterAdapter.RadiologyCenterViewHolder radiologyCenterViewHolder) {
        super();
        this.kind = 8;
        this.owner = radiologyCenterAdapter;
        this.item = radiologyCenterModel;
        this.holder = radiologyCenterViewHolder;
    }

    /**
     * Kind 9 uses the same model, adapter, holder order as kind 5.
     */
    public AdapterClickListener(ScanModel scanModel, ScanAdapter scanAdapter, ScanAdapter.ScanViewHolder scanViewHolder) {
        super();
        this.kind = 9;
        this.owner = scanModel;
        this.item = scanAdapter;
        this.holder = scanViewHolder;
    }

    public AdapterClickListener(adapters.AttachmentAdapter attachmentAdapter, Attachment attachment, adapters.AttachmentAdapter.AttachmentViewHolder attachmentViewHolder) {
        super();
        this.kind = 10;
        this.owner = attachmentAdapter;
        this.item = attachment;
        this.holder = attachmentViewHolder;
    }

    /**
     * Kind 11 stores the view holder in owner and the adapter in item.
     */
    public AdapterClickListener(MultiSelectAdapter.TabsViewHolder multiSelectViewHolder, MultiSelectAdapter multiSelectAdapter, SelectModel model) {
        super();
        this.kind = 11;
        this.owner = multiSelectViewHolder;
        this.item = multiSelectAdapter;
        this.holder = model;
    }

    /**
     * Kind 12: adapter, then view holder, then model.
     */
    public AdapterClickListener(SingleSelectAdapter singleSelectAdapter, SingleSelectAdapter.TabsViewHolder singleSelectViewHolder, SelectModel model2) {
        super();
        this.kind = 12;
        this.owner = singleSelectAdapter;
        this.item = singleSelectViewHolder;
        this.holder = model2;
    }

    /**
     * Kind 13 has no case label and is handled by the default branch.
     */
    public AdapterClickListener(LabModel labModel, TestsAdapter testsAdapter, TestsAdapter.TestViewHolder testViewHolder) {
        super();
        this.kind = 13;
        this.owner = labModel;
        this.item = testsAdapter;
        this.holder = testViewHolder;
    }
}
