/*
 * Routes view clicks from many screens through one View.OnClickListener. Each constructor stores a
 * fixed type code with a receiver and an argument, and onClick switches on that code, casts both
 * objects back to the types that constructor took, and runs the matching handler. Most branches
 * pass the bound item to a callback held by an adapter or view holder. The others copy form fields
 * into a view model and start a request, navigate, open the dialer or a map, show a date picker or
 * bottom sheet, or log analytics events. All state is the three final fields, set once at
 * construction, and a type code must agree with the casts in its branch.
 */
package app.adapters;

import garnerel.listeners.MaterialPickerPositiveClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import analytics.LogEventManager;
import app.booking.sheets.AppointmentNotesSheet;
import app.booking.speciality.SpecialityAdapter;
import app.common.LocalizationManager;
import app.labs.tests.LabsTestAdapter;
import labtest.adapters.LabAreaAdapter;
import app.velnoria.RequestTypesAdapter;
import emr.list.ui.EmrListAdapter;
import navigation.NavigationHelper;
import app.navigation2.ProgramAdapter;
import app.navigation2.ProgramAdapter2;
import app.torvadex.ui.BranchAdapter;
import app.torvadex.ui.ProviderResponseAdapter;
import app.torvadex.ui.ServiceTypeAdapter;
import app.notificationcenter.hilt.NotificationsAdapter;
import app.providers.branch.ActionToProviderTpaDetails;
import app.providers.branch.ProviderBranchAdapter;
import app.provider.navigation.ProviderDetailsFragmentArgs;
import home.ui.ProviderAdapter;
import app.subscription2.SubscriptionsAdapter;
import app.fileviewer.FilesAdapter;
import app.ui.binding2.PrescriptionDetailsBinding;
import app.ui.binding2.MedicineRequestBinding;
import databinding.FragmentPersonalInfoBinding;
import app.vitals.chart.VitalsChipsAdapter;
import app.vitals.chart.PeriodChipsAdapter;

import com.lorvonex.core.RequestTypesResponse;
import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.LoginFlag;
import com.lorvonex.core.database.model.AreaModel;
import com.lorvonex.core.database.model.CityModel;
import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel;
import com.lorvonex.se7etak.booking.domain.model.SpecialityModel;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoViewModel;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments.EmrListItem;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsChipsTypesModel;
import com.lorvonex.se7etak.home.domain.model.HomeService;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeServiceAdapter;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel;
import com.lorvonex.se7etak.model.LocationModel;
import com.lorvonex.se7etak.model.TorvaDexBranchesModel;
import com.lorvonex.se7etak.model.NotificationsModel;
import com.lorvonex.se7etak.model.ProviderDetailsModel;
import com.lorvonex.se7etak.network_providers.provider_branch_details.data.data.ProviderBranchModel;
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view.ProviderBranchDetailsFragment;
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;
import com.lorvonex.se7etak.network_providers.provider_details.presentation.view.MultiProviderDetailsFragment;
import com.lorvonex.se7etak.network_providers.provider_filter.data.data.ProviderFilterCriteriaModel;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionModel;
import com.lorvonex.se7etak.psp.domain.model.ProductModel;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragmentKt;
import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel;
import com.lorvonex.se7etak.service.model.LabModel;
import selection.SelectModel;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Provides a callback for view clicks. The handler that runs is chosen by
 * {@link #type}, and works on the {@link #receiver} and {@link #argument}
 * given to the constructor.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch that onClick runs. Each constructor writes one fixed code. The only code
     * with no case label of its own is 29, and it reaches the default branch for the program
     * details subscribe button.
     */
    public final int type;
    /**
     * The object the handler works on, usually an adapter, view holder or fragment. It is stored
     * as Object, so its real type is known only through type and is restored by a cast in the
     * matching branch.
     */
    public final Object receiver;
    /**
     * The value passed along with the receiver, such as the bound list item, a view binding or a
     * login flag. Like receiver, it is cast back in each branch and must match what that code's
     * constructor took.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Each branch returns as soon as its work is done, so no case falls into the next. A
        // receiver or argument of the wrong class for its code would fail with ClassCastException
        // at the cast.
        switch (type) {
            case 0:
                {
                    SingleSelectAdapter adapter = (SingleSelectAdapter) receiver;
                    SelectModel item = (SelectModel) argument;
                    // Passes the selected model unchanged to the adapter's callback. What a
                    // selection means is left to whoever set that callback.
                    adapter.onItemClick.invoke(item);
                    return;
                }
            case 1:
                {
                    FilesAdapter adapter = (FilesAdapter) receiver;
                    String item = (String) argument;
                    // The file string itself is passed to the callback, not a row position.
                    adapter.onItemClick.invoke(item);
                    return;
                }
            case 2:
                {
                    SearchView searchView = (SearchView) receiver;
                    Function0<Unit> close = (Function0<Unit>) argument;
                    // A null query empties the text. The false flag keeps the emptied query from
                    // being submitted to the view's query listener.
                    searchView.setQuery(null, false);
                    close.invoke();
                    // Focus is cleared last, after the caller's close logic has run on the already
                    // emptied view.
                    searchView.clearFocus();
                    return;
                }
            case 3:
                {
                    AppointmentNotesSheet notesBottomSheet = (AppointmentNotesSheet) receiver;
                    BookingStepThreeFragment fragment = (BookingStepThreeFragment) argument;
                    // The isAdded guard keeps a second tap from adding a sheet that is already
                    // attached.
                    if (!notesBottomSheet.isAdded()) {
                        // The sheet is hosted by the booking fragment's child fragment manager, so
                        // it stays tied to that fragment and not to the activity.
                        notesBottomSheet.show(fragment.getChildFragmentManager(), notesBottomSheet.getTag());
                    }
                    return;
                }
            case 4:
                {
                    SpecialityAdapter adapter = (SpecialityAdapter) receiver;
                    SpecialityModel specialityModel = (SpecialityModel) argument;
                    adapter.onItemClick.invoke(specialityModel);
                    return;
                }
            case 5:
                {
                    SubscriptionsAdapter adapter = (SubscriptionsAdapter) receiver;
                    MySubscriptionModel item = (MySubscriptionModel) argument;
                    adapter.onItemClick.invoke(item);
                    return;
                }
            case 7:
                {
                    CalendarConstraints.Builder constraintsBuilder = (CalendarConstraints.Builder) receiver;
                    EditMedicalTestFragment fragment = (EditMedicalTestFragment) argument;
                    // A new picker is built from the stored constraints builder on every click.
                    // Changes made to that builder before a click therefore shape the dates that
                    // click allows.
                    MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                            .setCalendarConstraints(constraintsBuilder.build()).setTitleText(R.string.test_date)
                            .setTheme(R.style.MaterialCalendarTheme).build();
                    // The positive button returns the chosen date as milliseconds in a Long, and
                    // it is passed unchanged to the fragment's onDatePicked.
                    picker.addOnPositiveButtonClickListener(new MaterialPickerPositiveClickListener(millis -> {
                        fragment.onDatePicked((Long) millis);
                        return Unit.INSTANCE;
                    }, 1));
                    View decorView = null;
                    // The dialog and then its window are each checked for null, so the layout
                    // direction is set only when both exist at this point.
                    Dialog dialog = picker.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            decorView = window.getDecorView();
                        }
                    }
                    // The calendar is always laid out left to right
                    if (decorView != null) {
                        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                    // The picker is shown through the activity's fragment manager under the tag
                    // dialogPicker, not through the fragment's child manager.
                    picker.show(fragment.requireActivity().getSupportFragmentManager(), "dialogPicker");
                    return;
                }
            case 8:
                {
                    LabsTestAdapter adapter = (LabsTestAdapter) receiver;
                    LabsItem item = (LabsItem) argument;
                    // Same forwarding as the other adapter branches, except that this adapter
                    // exposes its callback through a getter.
                    adapter.getOnItemClick().invoke(item);
                    return;
                }
            case 9:
                {
                    PersonalInfoFragment fragment = (PersonalInfoFragment) receiver;
                    FragmentPersonalInfoBinding binding = (FragmentPersonalInfoBinding) argument;
                    // Height and weight come from the binding passed to the constructor. If
                    // getText returns null, String.valueOf turns it into the text null, which then
                    // fails the parse below.
                    String heightText = String.valueOf(binding.layoutHeight.input.getText());
                    String weightText = String.valueOf(binding.layoutWeight.input.getText());
                    // valid stays true only if both strings parse as doubles. For example, height
                    // 170 and weight 72.5 pass. An empty weight or 72kg makes parseDouble throw
                    // and selects the toast path.
                    boolean valid = true;
                    try {
                        Double.parseDouble(heightText);
                        Double.parseDouble(weightText);
                    } catch (NumberFormatException e) {
                        valid = false;
                    }
                    if (valid) {
                        PersonalInfoViewModel viewModel = (PersonalInfoViewModel) fragment.getViewModel();
                        // The fields are parsed again here because the first parse only checked
                        // them. parseDouble accepts leading and trailing spaces, so " 170 " is
                        // stored as 170.0.
                        viewModel.setHeight(Double.parseDouble(String.valueOf(binding.layoutHeight.input.getText())));
                        viewModel.setWeight(Double.parseDouble(String.valueOf(binding.layoutWeight.input.getText())));
                        ViewBinding fragmentBinding = fragment.binding;
                        // The smoker and alcohol switches are read from the fragment's own
                        // binding, not from the binding argument. requireNonNull throws
                        // NullPointerException if that binding has been cleared.
                        Objects.requireNonNull(fragmentBinding);
                        viewModel.setSmoker(((FragmentPersonalInfoBinding) fragmentBinding).switchSmoker.isChecked());
                        ViewBinding fragmentBinding1 = fragment.binding;
                        Objects.requireNonNull(fragmentBinding1);
                        viewModel.setAlcohol(((FragmentPersonalInfoBinding) fragmentBinding1).switchAlcohol.isChecked());
                        // Height, weight and both switch states are set on the view model before
                        // the update, so its coroutine sees them.
                        viewModel.updatePersonalInfo();
                    } else {
                        // When either field fails, nothing is written to the view model, so its
                        // earlier height, weight and switch values are kept.
                        Context context = fragment.requireContext();
                        LocalizationManager localizationManager = LocalizationManager.instance;
                        Toast.makeText(context, localizationManager.getString(R.string.invalid_inputs), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 10:
                {
                    EmrListAdapter adapter = (EmrListAdapter) receiver;
                    EmrListItem item = (EmrListItem) argument;
                    // The callback receives the item's id, not the list item itself.
                    adapter.onItemClick.invoke(item.id);
                    return;
                }
            case 11:
                {
                    VitalsChipsAdapter adapter = (VitalsChipsAdapter) receiver;
                    VitalsChipsTypesModel vitalType = (VitalsChipsTypesModel) argument;
                    // Codes 11 and 12 both take a VitalsChipsTypesModel but belong to different
                    // adapters. Each calls its own adapter's onItemSelected.
                    adapter.onItemSelected.invoke(vitalType);
                    return;
                }
            case 12:
                {
                    PeriodChipsAdapter adapter = (PeriodChipsAdapter) receiver;
                    VitalsChipsTypesModel vitalType = (VitalsChipsTypesModel) argument;
                    adapter.onItemSelected.invoke(vitalType);
                    return;
                }
            case 13:
                {
                    ProviderAdapter.ProviderViewHolder holder = (ProviderAdapter.ProviderViewHolder) receiver;
                    ProviderResponseItem item = (ProviderResponseItem) argument;
                    // The click is ignored when no listener is set. The position is read at click
                    // time, so it reflects where the holder is now, not where it was when this
                    // dispatcher was made.
                    ProviderAdapter.OnProviderClickListener listener = holder.clickListener;
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition(), item);
                    }
                    return;
                }
            case 14:
                {
                    HomeServiceAdapter.LabRequestViewHolder holder = (HomeServiceAdapter.LabRequestViewHolder) receiver;
                    HomeService item = (HomeService) argument;
                    // Works like the provider holder branch: with a null listener the click does
                    // nothing.
                    HomeServiceAdapter.OnItemClickListener listener = holder.listener;
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition(), item);
                    }
                    return;
                }
            case 15:
                {
                    HomeServiceAdapter.MedicineRequestViewHolder holder = (HomeServiceAdapter.MedicineRequestViewHolder) receiver;
                    HomeService item = (HomeService) argument;
                    // Lab and medicine request holders share OnItemClickListener and differ only
                    // in codes 14 and 15, so the listener gets a position and a HomeService the
                    // same way from both.
                    HomeServiceAdapter.OnItemClickListener listener = holder.listener;
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition(), item);
                    }
                    return;
                }
            case 16:
                {
                    LabAreaAdapter adapter = (LabAreaAdapter) receiver;
                    LabModel item = (LabModel) argument;
                    // The adapter's area is read at click time and passed along with the lab.
                    adapter.clickListener.invoke(item, adapter.area);
                    return;
                }
            case 17:
                {
                    LabTestRequestDetailsFragment fragment = (LabTestRequestDetailsFragment) receiver;
                    PrescriptionDetailsBinding binding = (PrescriptionDetailsBinding) argument;
                    // isVisitHome is a nullable Boolean with three outcomes: true goes to the lab
                    // chooser, false to the area and provider chooser, and null navigates nowhere.
                    Boolean chooseTestLab = ((LabTestRequestViewModel) fragment.getViewModel()).isVisitHome();
                    if (chooseTestLab != null) {
                        NavController controller;
                        ActionOnlyNavDirections directions;
                        // Only the home-visit path saves the address to the view model before
                        // navigating to the labs. The area and provider path leaves it unchanged.
                        if (chooseTestLab) {
                            ((LabTestRequestViewModel) fragment.getViewModel()).setPatientAddress(StringsKt.trim((CharSequence) String.valueOf(binding.cardPatientAddress.addressInput.getText())).toString());
                            // The address text is trimmed before it is saved, so "  abc " is
                            // stored as "abc".
                            controller = FragmentKt.findNavController(fragment);
                            directions = new ActionOnlyNavDirections(R.id.action_labTestRequestDetailsFragment_to_chooseTestLabFragment);
                        } else {
                            controller = FragmentKt.findNavController(fragment);
                            directions = new ActionOnlyNavDirections(R.id.action_labTestRequestDetailsFragment_to_chooseAreaAndProviderFragment);
                        }
                        // ActionOnlyNavDirections carries only the action id and no arguments.
                        controller.navigate(directions);
                    }
                    // The confirm event is logged after the navigation attempt, and also when
                    // isVisitHome was null, so each click produces exactly one event.
                    LogEventManager logEventManager = fragment.getLogEventManager();
                    Pair[] pairs = new Pair[2];
                    CityModel city = ((LabTestRequestViewModel) fragment.getViewModel()).getCity();
                    // A missing city or area is logged with a null value rather than leaving the
                    // key out, so the bundle always holds both City and Area.
                    Integer cityId = city != null ? Integer.valueOf(city.id) : null;
                    pairs[0] = new Pair<>("City", cityId);
                    AreaModel area = ((LabTestRequestViewModel) fragment.getViewModel()).getArea();
                    Integer areaId = area != null ? Integer.valueOf(area.id) : null;
                    pairs[1] = new Pair<>("Area", areaId);
                    logEventManager.logEvent("lab_request_confirm_address", BundleKt.bundleOf(pairs));
                    return;
                }
            case 18:
                {
                    RequestTypesAdapter adapter = (RequestTypesAdapter) receiver;
                    RequestTypesResponse serviceType = (RequestTypesResponse) argument;
                    // The selected request type goes to onTypeSelectedListener, the only callback
                    // this adapter exposes here.
                    adapter.onTypeSelectedListener.invoke(serviceType);
                    return;
                }
            case 19:
                {
                    // The fragment is held as BaseFragment, so every getViewModel result is cast
                    // to MedicineRequestViewModel where it is used.
                    BaseFragment fragment = (MedicineRequestFragment) receiver;
                    MedicineRequestBinding binding = (MedicineRequestBinding) argument;
                    // Unlike the lab request branch, the upload event is logged first, before any
                    // field is copied or the request starts. The city and area ids it logs may be
                    // null.
                    Pair[] pairs = new Pair[2];
                    Integer cityId = ((MedicineRequestViewModel) fragment.getViewModel()).getCityId();
                    pairs[0] = new Pair<>("City", cityId);
                    Integer areaId = ((MedicineRequestViewModel) fragment.getViewModel()).getAreaId();
                    pairs[1] = new Pair<>("Area", areaId);
                    fragment.logEvent("medicine_request_upload", BundleKt.bundleOf(pairs));
                    MedicineRequestViewModel viewModel = (MedicineRequestViewModel) fragment.getViewModel();
                    // The address is trimmed. The medicines below are stored untrimmed.
                    viewModel.setAddress(StringsKt.trim((CharSequence) String.valueOf(binding.addressText.getText())).toString());
                    // The medicine text is read from the fragment's own binding, while the address
                    // came from the binding argument. requireNonNull throws NullPointerException
                    // if the fragment's binding has been cleared.
                    ViewBinding fragmentBinding = fragment.binding;
                    Objects.requireNonNull(fragmentBinding);
                    // An empty medicine field leaves the earlier additionalMedicines on the view model
                    // untouched.
                    if (String.valueOf(((MedicineRequestBinding) fragmentBinding).medicineLayout.editText.getText()).length() > 0) {
                        MedicineRequestViewModel requestViewModel = (MedicineRequestViewModel) fragment.getViewModel();
                        ViewBinding fragmentBinding1 = fragment.binding;
                        Objects.requireNonNull(fragmentBinding1);
                        requestViewModel.setAdditionalMedicines(String.valueOf(((MedicineRequestBinding) fragmentBinding1).medicineLayout.editText.getText()));
                    }
                    // The request is started last, so it runs with the address and any medicine
                    // text set above.
                    MedicineRequestViewModel requestViewModel = (MedicineRequestViewModel) fragment.getViewModel();
                    // The request runs in the view model's own coroutine, which reports a failure
                    // in its state.
                    requestViewModel.addMedicineRequest();
                    return;
                }
            case 20:
                {
                    ProviderBranchAdapter adapter = (ProviderBranchAdapter) receiver;
                    ProviderBranchModel model = (ProviderBranchModel) argument;
                    // The adapter must hold its fragment when the click arrives. If it doesn't,
                    // requireNonNull throws before any navigation.
                    ProviderBranchDetailsFragment fragment = adapter.fragment;
                    Objects.requireNonNull(fragment);
                    NavController controller = FragmentKt.findNavController(fragment);
                    // The provider id comes from the fragment's navigation arguments and the
                    // branch id from the clicked row. Both are handed to the TPA details
                    // destination.
                    int providerId = fragment.getArgs().providerItem.id;
                    int branchId = model.id;
                    controller.navigate(new ActionToProviderTpaDetails(providerId, branchId));
                    return;
                }
            case 21:
                {
                    ProviderDetailsFragmentArgs args = (ProviderDetailsFragmentArgs) receiver;
                    MultiProviderDetailsFragment fragment = (MultiProviderDetailsFragment) argument;
                    // The hotline is placed as is after tel:. ACTION_DIAL opens a dialer with the
                    // number filled in and does not place the call. The chooser, with an empty
                    // title, lets the user pick which app handles it.
                    String phone = args.providerItem.hotline;
                    fragment.startActivity(Intent.createChooser(new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + phone)), ""));
                    return;
                }
            case 22:
                {
                    ServiceTypeAdapter adapter = (ServiceTypeAdapter) receiver;
                    ProviderFilterCriteriaModel serviceType = (ProviderFilterCriteriaModel) argument;
                    adapter.onItemClick.invoke(serviceType);
                    return;
                }
            case 23:
                {
                    ProviderResponseAdapter adapter = (ProviderResponseAdapter) receiver;
                    ProviderResponseItem torvaDexModel = (ProviderResponseItem) argument;
                    adapter.onItemClick.invoke(torvaDexModel);
                    return;
                }
            case 24:
                {
                    BranchAdapter adapter = (BranchAdapter) receiver;
                    TorvaDexBranchesModel item = (TorvaDexBranchesModel) argument;
                    adapter.onItemClick.invoke(item);
                    return;
                }
            case 25:
                {
                    ProviderDetailsModel providerDetails = (ProviderDetailsModel) receiver;
                    ProviderTpaDetailsFragment fragment = (ProviderTpaDetailsFragment) argument;
                    // latitude ends up non-null only when the details, their location and its
                    // latitude all exist. So once the next check passes, providerDetails and
                    // locationInfo can be read without null checks.
                    String latitude = null;
                    if (providerDetails != null) {
                        LocationModel location = providerDetails.locationInfo;
                        if (location != null) {
                            latitude = location.latitude;
                        }
                    }
                    if (latitude != null) {
                        LocationModel location = providerDetails.locationInfo;
                        String longitude = location.longitude;
                        // The map opens only when both coordinates are present. A missing
                        // longitude makes the click do nothing.
                        if (longitude != null) {
                            String lat = location.latitude;
                            Uri uri = Uri.parse("geo:" + lat + "," + longitude + "?q=" + lat + "," + longitude + "@"
                                    + Double.parseDouble(lat) + "," + Double.parseDouble(longitude));
                            // ACTION_VIEW with a geo URI lets whichever installed app handles geo
                            // links show the point.
                            fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    }
                    return;
                }
            case 26:
                {
                    NotificationsAdapter adapter = (NotificationsAdapter) receiver;
                    NotificationsModel item = (NotificationsModel) argument;
                    // The notification model goes to the adapter's callback unchanged. Any read
                    // state or navigation is up to that callback.
                    adapter.onItemClick.invoke(item);
                    return;
                }
            case 27:
                {
                    ProgramAdapter adapter = (ProgramAdapter) receiver;
                    ProgramModel model = (ProgramModel) argument;
                    // ProgramAdapter calls onProgramClick, while ProgramAdapter2 in the next
                    // branch calls onItemClick. Both receive the same kind of ProgramModel.
                    adapter.onProgramClick.invoke(model);
                    return;
                }
            case 28:
                {
                    ProgramAdapter2 adapter = (ProgramAdapter2) receiver;
                    ProgramModel model = (ProgramModel) argument;
                    adapter.onItemClick.invoke(model);
                    return;
                }
            default:
                {
                    // Reached by code 29, which is set only by the constructor taking a
                    // ProgramDetailsFragment and a login flag.
                    ProgramDetailsFragment fragment = (ProgramDetailsFragment) receiver;
                    Boolean isLogged = (Boolean) argument;
                    // Five properties are logged on every subscribe tap, signed in or not. Any of
                    // them may be null: a program with no products, for instance, logs ProductName
                    // as null.
                    Pair[] pairs = new Pair[5];
                    String userCity = ((ProgramDetaisViewModel) fragment.getViewModel()).getCityName();
                    pairs[0] = new Pair<>("UserCity", userCity);
                    Boolean authenticated = ((ProgramDetaisViewModel) fragment.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified();
                    pairs[1] = new Pair<>("UserAuthenticated", authenticated);
                    ProgramModel program = ((ProgramDetaisViewModel) fragment.getViewModel()).getProgram().getValue();
                    String programName = program != null ? program.name : null;
                    pairs[2] = new Pair<>("ProgramName", programName);
                    ProgramModel program1 = ((ProgramDetaisViewModel) fragment.getViewModel()).getProgram().getValue();
                    String productName = null;
                    if (program1 != null) {
                        List<ProductModel> products = program1.products;
                        // Only the first product's name is logged, and a null or empty list leaves
                        // it null. requireNonNull throws if the list's first element is null.
                        if (products != null && !products.isEmpty()) {
                            productName = Objects.requireNonNull(CollectionsKt.first(products)).name;
                        }
                    }
                    pairs[3] = new Pair<>("ProductName", productName);
                    ProgramModel program2 = ((ProgramDetaisViewModel) fragment.getViewModel()).getProgram().getValue();
                    PSPSubscriptionModel subscription;
                    Integer status;
                    // The assignment inside the condition reads the subscription once. No program
                    // or no subscription gives a null status.
                    if (program2 != null && (subscription = program2.subscription) != null) {
                        status = subscription.statusId;
                    } else {
                        status = null;
                    }
                    pairs[4] = new Pair<>("SubscriptionStatus", status);
                    fragment.logEvent("click_subscribe_psp_new_program", BundleKt.bundleOf(pairs));
                    // isLogged is unboxed here, so the argument must not be null. A null flag
                    // throws NullPointerException after the event has already been logged.
                    if (isLogged) {
                        // The subscription options need a set up account with an area
                        UserModel user = ((ProgramDetaisViewModel) fragment.getViewModel()).getPrefRepo().getUserPref().getUserModel();
                        // The checks form one chain: a stored user, an isAccountSetup that is
                        // neither null nor FALSE (which leaves only TRUE), and a non-null area id.
                        // For example, a set up account with no area id fails the last check and
                        // drops to the setup dialog below.
                        if ((user != null ? user.isAccountSetup() : null) != null) {
                            UserModel user1 = ((ProgramDetaisViewModel) fragment.getViewModel()).getPrefRepo().getUserPref().getUserModel();
                            if (user1 == null || !Boolean.FALSE.equals(user1.isAccountSetup())) {
                                UserModel user2 = ((ProgramDetaisViewModel) fragment.getViewModel()).getPrefRepo().getUserPref().getUserModel();
                                if ((user2 != null ? user2.getAreaId() : null) != null) {
                                    DialogFragment subscribeBottomSheet = fragment.getSubscribeBottomSheet();
                                    // If the sheet is already showing, the click returns without
                                    // tracking or showing anything, and never reaches the setup
                                    // dialog.
                                    if (!subscribeBottomSheet.isAdded()) {
                                        // The options screen is tracked only when the sheet is
                                        // actually about to be shown.
                                        ProgramDetailsFragmentKt.track(fragment, "PSP_Subscription_Options");
                                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                        subscribeBottomSheet.show(childFragmentManager, subscribeBottomSheet.getTag());
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                        // Any failed check in the chain above ends here: the setup dialog is shown
                        // and the profile setup screen is tracked.
                        fragment.getSetupAccountDialog().show();
                        ProgramDetailsFragmentKt.track(fragment, "PSP_Profile_Setup");
                    } else {
                        // Signed-out users go to the login destination. The loginFlag is set after
                        // that navigate call returns, on the same view model that supplied the
                        // logged properties.
                        Context context = fragment.requireContext();
                        NavigationHelper.INSTANCE.navigate(context, "login", 14);
                        ((ProgramDetaisViewModel) fragment.getViewModel()).loginFlag = LoginFlag.Subscribe_Program_in_PSP_Program_Details_Page;
                    }
                    return;
                }
        }
    }

    /**
     * Code 20 opens TPA details for this branch under the fragment's provider. The adapter must
     * hold its fragment by the time of the click.
     */
    public ClickDispatcher(ProviderBranchAdapter adapter, ProviderBranchModel model) {
        type = 20;
        receiver = adapter;
        argument = model;
    }

    /**
     * Code 2 empties and closes the search view. close runs between clearing the query and
     * dropping focus.
     */
    public ClickDispatcher(SearchView searchView, Function0<Unit> close) {
        type = 2;
        receiver = searchView;
        argument = close;
    }

    /**
     * Code 8 passes the lab item to the callback returned by the adapter's getter.
     */
    public ClickDispatcher(LabsTestAdapter adapter, LabsItem item) {
        type = 8;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 12. The chip adapter constructors share an argument type, so the adapter's static type
     * picks the overload and with it the code.
     */
    public ClickDispatcher(PeriodChipsAdapter adapter, VitalsChipsTypesModel vitalType) {
        type = 12;
        receiver = adapter;
        argument = vitalType;
    }

    /**
     * Code 11 calls the vitals chips adapter's onItemSelected with the chosen type.
     */
    public ClickDispatcher(VitalsChipsAdapter adapter, VitalsChipsTypesModel vitalType) {
        type = 11;
        receiver = adapter;
        argument = vitalType;
    }

    /**
     * Code 9. This binding supplies height and weight, while the smoker and alcohol switches are
     * read from the fragment's binding at click time.
     */
    public ClickDispatcher(PersonalInfoFragment fragment, FragmentPersonalInfoBinding binding) {
        type = 9;
        receiver = fragment;
        argument = binding;
    }

    /**
     * Code 14 hands the item and the holder's current position to the holder's listener, if one is
     * set.
     */
    public ClickDispatcher(HomeServiceAdapter.LabRequestViewHolder holder, HomeService item) {
        type = 14;
        receiver = holder;
        argument = item;
    }

    /**
     * Code 15 follows the same path as 14, for the medicine request holder.
     */
    public ClickDispatcher(HomeServiceAdapter.MedicineRequestViewHolder holder, HomeService item) {
        type = 15;
        receiver = holder;
        argument = item;
    }

    /**
     * Code 17 reads the patient address from this binding and takes the visit mode, city and area
     * from the fragment's view model.
     */
    public ClickDispatcher(LabTestRequestDetailsFragment fragment, PrescriptionDetailsBinding binding) {
        type = 17;
        receiver = fragment;
        argument = binding;
    }

    /**
     * Code 19 reads the address from this binding and the medicine text from the fragment's
     * binding, then starts the request.
     */
    public ClickDispatcher(MedicineRequestFragment fragment, MedicineRequestBinding binding) {
        type = 19;
        receiver = fragment;
        argument = binding;
    }

    /**
     * Code 25. providerDetails may be null, and then the click does nothing.
     */
    public ClickDispatcher(ProviderDetailsModel providerDetails, ProviderTpaDetailsFragment fragment) {
        type = 25;
        receiver = providerDetails;
        argument = fragment;
    }

    /**
     * Code 29 has no case label of its own and is handled by the default branch. isLogged must not
     * be null.
     */
    public ClickDispatcher(ProgramDetailsFragment fragment, Boolean isLogged) {
        type = 29;
        receiver = fragment;
        argument = isLogged;
    }

    /**
     * Code 7 keeps the builder itself, not built constraints, and builds them again on each click.
     */
    public ClickDispatcher(CalendarConstraints.Builder constraintsBuilder, EditMedicalTestFragment fragment) {
        type = 7;
        receiver = constraintsBuilder;
        argument = fragment;
    }

    /**
     * Code 21 dials the hotline from these navigation arguments through the given fragment.
     */
    public ClickDispatcher(ProviderDetailsFragmentArgs providerItem, MultiProviderDetailsFragment fragment) {
        type = 21;
        receiver = providerItem;
        argument = fragment;
    }

    /**
     * Code 4 passes the chosen speciality to the adapter's onItemClick.
     */
    public ClickDispatcher(SpecialityAdapter adapter, SpecialityModel specialityModel) {
        type = 4;
        receiver = adapter;
        argument = specialityModel;
    }

    /**
     * Code 13 uses the holder's optional click listener, not an adapter callback.
     */
    public ClickDispatcher(ProviderAdapter.ProviderViewHolder holder, ProviderResponseItem item) {
        type = 13;
        receiver = holder;
        argument = item;
    }

    /**
     * Code 5 passes the subscription item to the adapter's onItemClick.
     */
    public ClickDispatcher(SubscriptionsAdapter adapter, MySubscriptionModel item) {
        type = 5;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 22 passes the filter criteria model to the adapter's onItemClick.
     */
    public ClickDispatcher(ServiceTypeAdapter adapter, ProviderFilterCriteriaModel serviceType) {
        type = 22;
        receiver = adapter;
        argument = serviceType;
    }

    /**
     * Code 23 uses the same ProviderResponseItem type as code 13 but calls an adapter callback
     * instead of a holder listener.
     */
    public ClickDispatcher(ProviderResponseAdapter adapter, ProviderResponseItem torvaDexModel) {
        type = 23;
        receiver = adapter;
        argument = torvaDexModel;
    }

    /**
     * Code 24 passes the branch model to the adapter's onItemClick.
     */
    public ClickDispatcher(BranchAdapter adapter, TorvaDexBranchesModel item) {
        type = 24;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 26 passes the notification item to the adapter's onItemClick.
     */
    public ClickDispatcher(NotificationsAdapter adapter, NotificationsModel item) {
        type = 26;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 16 also passes the adapter's area as it stands at click time.
     */
    public ClickDispatcher(LabAreaAdapter adapter, LabModel item) {
        type = 16;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 10 passes only the item's id to the callback, not the item.
     */
    public ClickDispatcher(EmrListAdapter adapter, EmrListItem item) {
        type = 10;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 3 shows this sheet inside the booking fragment, unless the sheet is already added.
     */
    public ClickDispatcher(AppointmentNotesSheet notesBottomSheet, BookingStepThreeFragment fragment) {
        type = 3;
        receiver = notesBottomSheet;
        argument = fragment;
    }

    /**
     * Code 18 passes the request type to onTypeSelectedListener.
     */
    public ClickDispatcher(RequestTypesAdapter adapter, RequestTypesResponse serviceType) {
        type = 18;
        receiver = adapter;
        argument = serviceType;
    }

    /**
     * Code 0 passes the selection model to the adapter's onItemClick.
     */
    public ClickDispatcher(SingleSelectAdapter adapter, SelectModel item) {
        type = 0;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 1 passes the file string to the adapter's onItemClick.
     */
    public ClickDispatcher(FilesAdapter adapter, String item) {
        type = 1;
        receiver = adapter;
        argument = item;
    }

    /**
     * Code 27 calls onProgramClick on the first program adapter.
     */
    public ClickDispatcher(ProgramAdapter adapter, ProgramModel model) {
        type = 27;
        receiver = adapter;
        argument = model;
    }

    /**
     * Code 28 calls onItemClick on the second program adapter.
     */
    public ClickDispatcher(ProgramAdapter2 adapter, ProgramModel model) {
        type = 28;
        receiver = adapter;
        argument = model;
    }
}
