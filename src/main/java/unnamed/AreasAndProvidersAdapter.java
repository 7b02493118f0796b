/*
 * Shows a list of areas as expandable cards, each holding a nested LabAreaAdapter list of the
 * area's centers. updateAreas sorts the areas by name, puts those matching selectedAreas first and
 * records where an "other areas" header row goes; getItemCount, getItemViewType and
 * onBindViewHolder all read that position to map adapter rows to displayedAreas indices.
 * setSelection stores the chosen lab, branch and region, which every bind passes to the card's
 * nested adapter. Tapping a card flips its expanded flag through AreaClickListener.
 */
package unnamed;

import app.common.LocalizationManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.area.filter.AreaFilters;
import app.area.filter.AreaNameComparator;

import com.lorvonex.core.database.model.AreaModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.lab_test_request.domain.model.AreaData;
import com.lorvonex.se7etak.lab_test_request.domain.model.Branch;
import com.lorvonex.se7etak.lab_test_request.domain.model.Center;
import com.lorvonex.se7etak.lab_test_request.domain.model.Test;
import com.lorvonex.se7etak.lab_test_request.types.AreaListFilterType;
import com.lorvonex.se7etak.prilania.domain.model.BranchModel;
import com.lorvonex.se7etak.service.model.LabModel;
import com.lorvonex.se7etak.service.model.TestModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import labtest.adapters.LabAreaAdapter;

import app.ui.binding2.CardListBinding;
import app.ui.binding2.LabelPairBinding;

public final class AreasAndProvidersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to 1 in the constructor; onCreateViewHolder tests the literal 1, so the two must stay
     * equal, and 0 marks the header.
     */
    public final int TYPE_ITEM;
    /**
     * Areas already chosen; updateAreas uses them to split the list into a selected part and the
     * rest.
     */
    public final List<AreaModel> selectedAreas;
    public final boolean multiSelect;
    /**
     * The constructor takes a function with wider wildcard types and stores it under this narrower
     * type.
     */
    public final Function2<AreaModel, LabModel, Unit> onAreaSelected;
    /**
     * The raw list from the last updateAreas call; its size, not displayedAreas', sets the row
     * count.
     */
    public List<AreaData> areas;
    /**
     * Selected areas first, then the rest, each part sorted by name; every card reads its area
     * from here.
     */
    public List<AreaData> displayedAreas;
    /**
     * Set by setSelection and handed to each nested adapter at bind time.
     */
    public LabModel lab;
    public BranchModel branch;
    public String regionName;
    // Position of the "other areas" header, or -1 when there is none
    public int otherAreasPosition;

    /**
     * The input is sorted into a new list and then filtered twice, once for the selected part and
     * once for the rest.
     */
    public final void updateAreas(List<AreaData> list) {
        this.areas = list;
        List<AreaModel> selectedAreas = this.selectedAreas;
        Intrinsics.checkNotNullParameter(selectedAreas, "selectedAreas");
        List<AreaData> sortedAreas = CollectionsKt.toMutableList(CollectionsKt.sortedWith(list, new AreaNameComparator<>()));
        List<AreaData> selectedAreasList = AreaFilters.filterAreas(sortedAreas, selectedAreas, AreaListFilterType.SELECTED_AREAS);
        // The header sits right after the selected areas, so its position is their count; it is -1
        // only when no area matched and selectedAreas is empty too. If selectedAreas has entries
        // but none match, the position is 0 and the header comes first. Example: five areas with
        // two selected give position 2.
        Integer valueOf = selectedAreasList.isEmpty() && selectedAreas.isEmpty() ? -1 : selectedAreasList.size();
        List<AreaData> otherAreasList = AreaFilters.filterAreas(sortedAreas, selectedAreas, AreaListFilterType.OTHER_AREAS);
        // Selected areas first, followed by the remaining ones
        List<AreaData> allAreasSorted = CollectionsKt.plus(selectedAreasList, otherAreasList);
        this.displayedAreas = allAreasSorted;
        this.otherAreasPosition = valueOf;
        // Every row can shift when the header moves, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With five areas and the header at 2 this returns 6; at 5, where every area is selected
        // and no others follow, the header is left out and it returns 5. The count matches
        // displayedAreas only while the two filters together keep every area.
        List<AreaData> list = this.areas;
        // One extra row for the "other areas" header
        return this.otherAreasPosition != -1 && this.otherAreasPosition != this.displayedAreas.size() ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 only on the header's own row, and only when that header is shown at all.
        return this.otherAreasPosition != -1 && position == this.otherAreasPosition && this.otherAreasPosition != this.displayedAreas.size() ? 0 : TYPE_ITEM;
    }

    public final void setSelection(String regionName, LabModel labModel, BranchModel branchModel) {
        this.regionName = regionName;
        // Keeps what LabModel.copy returns for the given lab, not the given object itself.
        this.lab = LabModel.copy(labModel, 0, null, null, null, null, null, null, null, true, 255);
        this.branch = branchModel;
        // Every card is rebound so that each nested list receives the new lab, branch and region.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // An empty displayedAreas binds nothing, the header included.
        if (!this.displayedAreas.isEmpty()) {
            // With the header at 2, rows 0 and 1 read indices 0 and 1, row 2 is the header and row
            // 3 reads index 2.
            int viewType = getItemViewType(position);
            if (viewType != 0) {
                if (viewType == this.TYPE_ITEM) {
                    // Rows after the header are shifted by one
                    AreaData areaData = this.displayedAreas.get(this.otherAreasPosition == -1 || this.otherAreasPosition == this.displayedAreas.size() || position <= this.otherAreasPosition ? position : position - 1);
                    Intrinsics.checkNotNullParameter(areaData, "item");
                    AreasAndProvidersViewHolder areaViewHolder = (AreasAndProvidersViewHolder) holder;
                    CardListBinding card = areaViewHolder.binding;
                    // A new nested adapter is built on every bind and replaces the one the holder
                    // had before.
                    AreaSelectionAction callback = new AreaSelectionAction(this, areaData);
                    LabAreaAdapter labAreaAdapter = new LabAreaAdapter(this.multiSelect, areaData, callback);
                    areaViewHolder.listAdapter = labAreaAdapter;
                    LabModel labModel = this.lab;
                    String regionName = this.regionName;
                    BranchModel branchModel = this.branch;
                    // These values come from setSelection, so a rebind is what carries a new
                    // selection into the nested list.
                    labAreaAdapter.selectedLab = labModel;
                    labAreaAdapter.address = regionName;
                    labAreaAdapter.selectedBranch = branchModel;
                    labAreaAdapter.notifyDataSetChanged();
                    // A single area is always shown expanded
                    boolean isSingleArea = this.areas.size() == 1;
                    // A flag that was never set counts as collapsed.
                    Boolean expandedState = areaData.isExpanded;
                    boolean expanded = isSingleArea || (expandedState != null ? expandedState : false);
                    // Writing the flag back turns null into false and stores the forced expansion
                    // of a single area, so AreaClickListener always toggles from a definite value.
                    areaData.isExpanded = expanded;
                    // The language "en" shows enName; any other language shows name.
                    card.specialityTV.setText(Intrinsics.areEqual(LocalizationManager.instance.getLanguage(), "en") ? areaData.enName : areaData.name);
                    LinearLayout linearLayout = card.llDoctors;
                    Collection collection = areaData.centers;
                    // 0 is View.VISIBLE and 8 is View.GONE, so the list area shows only when the
                    // card is expanded and the area has at least one center.
                    linearLayout.setVisibility((expanded && !(collection == null || collection.isEmpty())) ? 0 : 8);
                    card.cvSpeciality.setImageDrawable(card.rootView.getContext().getDrawable(expanded ? R.drawable.ic_arrow_up2 : R.drawable.ic_arrow_down2));
                    // A new listener each bind captures the expanded value that was just decided.
                    card.rootView.setOnClickListener(new AreaClickListener(areaData, expanded, this, areaViewHolder));
                    Iterable centers = areaData.centers;
                    // With no centers, the nested adapter keeps whatever labs list it starts with.
                    if (centers != null) {
                        LabAreaAdapter listAdapter = areaViewHolder.listAdapter;
                        if (listAdapter != null) {
                            // Map the area's centers to lab models
                            ArrayList data = new ArrayList();
                            for (Center center : (Iterable<Center>) centers) {
                                LabModel centerLab;
                                // Null centers are dropped. For any other center, a null id, name
                                // or test list, a null id, name or price on any test, a null
                                // branch list or a null branch id makes checkNotNull throw, which
                                // fails the whole bind; logo, total price, branch name and branch
                                // address may be null.
                                if (center != null) {
                                    Intrinsics.checkNotNullParameter(center, "<this>");
                                    Integer centerIdValue = center.centerId;
                                    Intrinsics.checkNotNull(centerIdValue);
                                    int centerId = centerIdValue;
                                    String centerName = center.centerName;
                                    Intrinsics.checkNotNull(centerName);
                                    String logo = center.logo;
                                    Double totalPrice = center.totalPrice;
                                    Iterable testItems = center.tests;
                                    Intrinsics.checkNotNull(testItems);
                                    // The list is sized to the test collection's size, or to 10
                                    // when the source is not a Collection.
                                    ArrayList tests = new ArrayList(CollectionsKt.collectionSizeOrDefault(testItems, 10));

                                    for (Test test : (Iterable<Test>) testItems) {
                                        Intrinsics.checkNotNull(test);
                                        Intrinsics.checkNotNullParameter(test, "<this>");
                                        Integer serviceIdValue = test.medicalServiceId;
                                        Intrinsics.checkNotNull(serviceIdValue);
                                        int serviceId = serviceIdValue;
                                        String serviceName = test.serviceName;
                                        Intrinsics.checkNotNull(serviceName);
                                        Double priceValue = test.price;
                                        Intrinsics.checkNotNull(priceValue);
                                        double price = priceValue;
                                        tests.add(new TestModel(serviceId, serviceName, price));
                                    }
                                    Iterable branchItems = center.branches;
                                    Intrinsics.checkNotNull(branchItems);
                                    ArrayList branchModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(branchItems, 10));
                                    for (Branch branch : (Iterable<Branch>) branchItems) {
                                        Intrinsics.checkNotNull(branch);
                                        Intrinsics.checkNotNullParameter(branch, "<this>");
                                        Integer branchId = branch.id;
                                        Intrinsics.checkNotNull(branchId);
                                        String branchName = branch.name;
                                        String branchAddress = branch.address;
                                        branchModels.add(new BranchModel(branchId, branchName, branchAddress));
                                    }
                                    boolean isSelected = center.isSelected;
                                    centerLab = new LabModel(centerId, centerName, null, logo, totalPrice, null, tests, branchModels, isSelected);
                                } else {
                                    centerLab = null;
                                }
                                if (centerLab != null) {
                                    data.add(centerLab);
                                }
                            }

                            Intrinsics.checkNotNullParameter(data, "labs");
                            // The labs are replaced as a whole, then the nested list is redrawn.
                            listAdapter.labs = data;
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                    LabAreaAdapter listAdapter = areaViewHolder.listAdapter;
                    if (listAdapter != null) {
                        // The nested list is attached again on every bind because a new adapter
                        // was just made.
                        card.subListRV.setAdapter(listAdapter);
                    }
                }
                // Returning here keeps the header code below for view type 0 only.
                return;
            }
            ((HeaderViewHolder) holder).binding.detailsRecord.setText(LocalizationManager.instance.getString(R.string.other_areas));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The header layout's root is itself a TextView, so it serves as both the root and the
        // title of the binding.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_section_header, parent, false);
            Objects.requireNonNull(itemView, "rootView");
            TextView titleView = (TextView) itemView;
            return new HeaderViewHolder(new LabelPairBinding(titleView, titleView));
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expanding_card_with_list, parent, false);
            // id always holds the view being looked up, so the exception below names the first
            // child that is missing.
            int id = R.id.expandIcon;
            ImageView icon = ViewBindings.findChildViewById(itemView, id);
            if (icon != null) {
                id = R.id.expandableContent;
                LinearLayout linearLayout = ViewBindings.findChildViewById(itemView, id);
                if (linearLayout != null) {
                    id = R.id.expandableTitle;
                    TextView textView = ViewBindings.findChildViewById(itemView, id);
                    if (textView != null) {
                        id = R.id.list_centers;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(itemView, id);
                        if (recyclerView != null) {
                            // The card layout's root must be a CardView, or this cast throws.
                            return new AreasAndProvidersViewHolder(new CardListBinding((CardView) itemView, icon, linearLayout, textView, recyclerView));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        // Any view type besides 0 and 1 is rejected.
        throw new IllegalArgumentException("Invalid view type");
    }

    public final class AreasAndProvidersViewHolder extends RecyclerView.ViewHolder {
        public final CardListBinding binding;
        /**
         * Null until the first bind, then replaced by a new adapter on each bind.
         */
        public LabAreaAdapter listAdapter;

        public AreasAndProvidersViewHolder(CardListBinding cardListBinding) {
            super(cardListBinding.rootView);
            this.binding = cardListBinding;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final LabelPairBinding binding;

        public HeaderViewHolder(LabelPairBinding labelPairBinding) {
            super(labelPairBinding.rootView);
            this.binding = labelPairBinding;
        }
    }

    /**
     * Empty lists and a header position of -1 make getItemCount return 0 until updateAreas is
     * called.
     */
    public AreasAndProvidersAdapter(List<AreaModel> selectedAreas, boolean multiSelect, Function2<? super AreaModel, ? super LabModel, Unit> onAreaSelected) {
        Intrinsics.checkNotNullParameter(selectedAreas, "selectedAreas");
        this.TYPE_ITEM = 1;
        this.selectedAreas = selectedAreas;
        this.multiSelect = multiSelect;
        // Generic types are erased, so this cast checks nothing at runtime.
        this.onAreaSelected = (Function2<AreaModel, LabModel, Unit>) onAreaSelected;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.areas = emptyList;
        this.displayedAreas = emptyList;
        this.otherAreasPosition = -1;
    }

}
