/*
 * Shows a list of MedicalTest records in a RecyclerView, with a progress-bar footer, and sends row
 * taps back to four callbacks that the owner supplies. onCreateViewHolder builds either a test
 * card, binding each required child view by ID, or the loading footer. onBindViewHolder then fills
 * a card from the test at the given position. Each optional field (date, center name, test count)
 * shows or hides its label and value views together. Taps go through MedicalTestActionListener and
 * MedicalTestClickListener, which read this adapter's callback fields and call them with the bound
 * test and, for the position-taking callbacks, the position captured at bind time.
 */
package app.beltefen.navigation;

import app.common.DateFormatter;
import app.common.LocalizationManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import app.adapter.ViewInflater;
import app.adapters.FooterListAdapter;
import app.ui.binding2.DownloadViewButtonsBinding;
import app.ui.binding2.MedicalTestItemBinding2;
import app.ui.binding2.PartialLoadingBinding;

/**
 * Tests come from the inherited items list. Holders other than MedicalTestViewHolder, such as the
 * footer, pass through onBindViewHolder with nothing bound.
 */
public final class BelteFenAdapter extends FooterListAdapter<MedicalTest, RecyclerView.ViewHolder> {

    /**
     * The callbacks are public so the listener classes can call them. The two Function2 callbacks
     * also receive the adapter position captured when the row was bound.
     */
    public final Function2<MedicalTest, Integer, Unit> onEditClick;
    public final Function1<MedicalTest, Unit> onViewClick;
    public final Function1<MedicalTest, Unit> onDownloadClick;
    public final Function2<MedicalTest, Integer, Unit> onItemDeleteClick;


    /**
     * Keeps the whole card binding so each bind can reach every child view without looking it up
     * again.
     */
    public final class MedicalTestViewHolder extends RecyclerView.ViewHolder {
        public final MedicalTestItemBinding2 binding;

        public MedicalTestViewHolder(final MedicalTestItemBinding2 binding) {
            super(binding.root);
            this.binding = binding;
        }
    }


    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only card holders are filled. A footer holder skips this block entirely.
        if (holder instanceof MedicalTestViewHolder) {
            MedicalTestViewHolder viewHolder = (MedicalTestViewHolder)holder;
            final MedicalTest medicalTest = items.get(position);
            Intrinsics.checkNotNullParameter(medicalTest, "medicalTest");
            // Every field below sets both VISIBLE and GONE explicitly because holders are
            // recycled. A card reused from a row with a missing value would otherwise keep that
            // row's hidden views.
            String testDate = medicalTest.testDate;
            // n is 1 when the date is null or empty. In that case the date views are hidden.
            int n = (testDate == null || testDate.length() == 0) ? 1 : 0;
            if (n == 0) {
                final View testDateView = viewHolder.binding.textTestDate;
                Intrinsics.checkNotNullExpressionValue(testDateView, "binding.textTestDate");
                testDateView.setVisibility(View.VISIBLE);
                final View testDateValueView = viewHolder.binding.textTestDateValue;
                Intrinsics.checkNotNullExpressionValue(testDateValueView, "binding.textTestDateValue");
                testDateValueView.setVisibility(View.VISIBLE);
                // LocalizationManager.instance is a late-set singleton. If it was never set, the
                // bind throws instead of showing a date.
                final LocalizationManager localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                final String language = localizationManager.getLanguage();
                // Dates are parsed as yyyy-MM-dd'T'HH:mm:ss. English uses "MMM d, yyyy" with the day's ordinal suffix;
                // Arabic uses "dd MMMM yyyy". Other languages hide the date views.
                if (Intrinsics.areEqual(language, "en")) {
                    // The day suffix is quoted inside the output pattern so its letters print as
                    // text. For example, a suffix of "th" gives the pattern MMM d'th', yyyy.
                    viewHolder.binding.textTestDateValue.setText(DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "MMM d'" + DateFormatter.INSTANCE.daySuffix(medicalTest.testDate) + "', yyyy", medicalTest.testDate));
                }
                else if (Intrinsics.areEqual(language, "ar")) {
                    viewHolder.binding.textTestDateValue.setText(DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", medicalTest.testDate));
                }
                else {
                    viewHolder.binding.textTestDate.setVisibility(View.GONE);
                    viewHolder.binding.textTestDateValue.setVisibility(View.GONE);
                }
            }
            else {
                viewHolder.binding.textTestDate.setVisibility(View.GONE);
                viewHolder.binding.textTestDateValue.setVisibility(View.GONE);
            }

            final String centerName = medicalTest.centerName;
            // The same flag is reused: 1 means the center name is missing and the lab views are
            // hidden.
            if (centerName == null || centerName.length() == 0) {
                n = 1;
            }
            else {
                n = 0;
            }
            if (n == 0) {
                final View labNameView = viewHolder.binding.textLabName;
                Intrinsics.checkNotNullExpressionValue(labNameView, "binding.textLabName");
                labNameView.setVisibility(View.VISIBLE);
                final View labNameValueView = viewHolder.binding.textLabNameValue;
                Intrinsics.checkNotNullExpressionValue(labNameValueView, "binding.textLabNameValue");
                labNameValueView.setVisibility(View.VISIBLE);
                viewHolder.binding.textLabNameValue.setText(medicalTest.centerName.toString());
            }
            else {
                viewHolder.binding.textLabName.setVisibility(View.GONE);
                viewHolder.binding.textLabNameValue.setVisibility(View.GONE);
            }

            // A null testCount hides the count views.
            if (medicalTest.testsCount != null) {
                final View testCountView = viewHolder.binding.textNumberOfTests;
                Intrinsics.checkNotNullExpressionValue(testCountView, "binding.textNumberOfTests");
                testCountView.setVisibility(View.VISIBLE);
                final View testCountValueView = viewHolder.binding.textNumberOfTestsValue;
                Intrinsics.checkNotNullExpressionValue(testCountValueView, "binding.textNumberOfTestsValue");

                testCountValueView.setVisibility(View.VISIBLE);
                // The s_tests string is formatted with the count as its only argument, so a
                // resource that needs more arguments would throw here.
                final TextView textNumberOfTestsValue = viewHolder.binding.textNumberOfTestsValue;
                final LocalizationManager manager = LocalizationManager.instance;
                if (manager != null) {
                    final String string2 = manager.getString(R.string.s_tests);
                    final Object[] array = { medicalTest.testsCount };
                    final String format = String.format(string2, Arrays.copyOf(array, array.length));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    textNumberOfTestsValue.setText(format);
                }
                else {
                    // This is the same failure as for the date: an unset LocalizationManager ends
                    // the bind with an exception.
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
            }
            else {
                viewHolder.binding.textNumberOfTests.setVisibility(View.GONE);
                viewHolder.binding.textNumberOfTestsValue.setVisibility(View.GONE);
            }

            final ImageButton editList = viewHolder.binding.editList;
            Intrinsics.checkNotNullExpressionValue(editList, "binding.editList");
            boolean isEditable;
            // isEditable is a nullable Boolean. Comparing it with true treats null like false, so
            // the edit button shows only for an explicit true.
            if (Intrinsics.areEqual(medicalTest.isEditable, true)) {
                isEditable = true;
            }
            else {
                isEditable = false;
            }
            int visibility;
            if (isEditable) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.GONE;
            }
            editList.setVisibility(visibility);

            // Passing the adapter first picks the kind-0 constructor, whose onClick calls
            // onItemDeleteClick with this test and position.
            viewHolder.binding.editList.setOnClickListener(new MedicalTestActionListener(BelteFenAdapter.this, medicalTest, position));
            // The button bar and its view, download and divider children are made visible on every
            // bind, whatever the test's fields hold.
            final View buttonLayout = viewHolder.binding.layoutButtons.buttonBar;
            Intrinsics.checkNotNullExpressionValue(buttonLayout, "binding.layoutButtons.layoutButtons");
            buttonLayout.setVisibility(View.VISIBLE);
            final View viewLayout = viewHolder.binding.layoutButtons.viewLayout;
            Intrinsics.checkNotNullExpressionValue(viewLayout, "binding.layoutButtons.layoutView");
            viewLayout.setVisibility(View.VISIBLE);
            final View downloadLayout = viewHolder.binding.layoutButtons.downloadLayout;
            Intrinsics.checkNotNullExpressionValue(downloadLayout, "binding.layoutButtons.layoutDownload");
            downloadLayout.setVisibility(View.VISIBLE);
            final View divider = viewHolder.binding.layoutButtons.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.layoutButtons.divider2");
            divider.setVisibility(View.VISIBLE);
            // Kind 0 calls onDownloadClick and kind 1 calls onViewClick, each with only the test.
            viewHolder.binding.layoutButtons.downloadLayout.setOnClickListener(new MedicalTestClickListener(BelteFenAdapter.this, medicalTest, 0));
            viewHolder.binding.layoutButtons.viewLayout.setOnClickListener(new MedicalTestClickListener(BelteFenAdapter.this, medicalTest, 1));
            FrameLayout root = viewHolder.binding.root;
            // Passing the test first picks the kind-1 constructor. Tapping the card calls
            // onEditClick with the test and position, but only when isEditable is true.
            root.setOnClickListener(new MedicalTestActionListener(medicalTest, BelteFenAdapter.this, position));


        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 0 builds a test card; any other type becomes the loading footer.
        if (viewType == 0) {
            final View inflate = ViewInflater.inflate(parent, R.layout.medical_test_item, parent, false);
            // Each lookup stores its ID in id before searching. If a required child is missing,
            // the exception therefore names the first one not found, and a binding is made only
            // when every lookup succeeds.
            int id = R.id.divider;
            View divider = ViewBindings.findChildViewById(inflate, id);
            if (divider != null) {
                id = R.id.edit_list;
                final ImageButton editList = (ImageButton)ViewBindings.findChildViewById(inflate, id);
                if (editList != null) {
                    id = R.id.layout_buttons;
                    final View layoutButtons = ViewBindings.findChildViewById(inflate, id);
                    if (layoutButtons != null) {
                        // The included button layout gets its own binding, reached later through
                        // binding.layoutButtons.
                        final DownloadViewButtonsBinding layoutButtonsBinding = DownloadViewButtonsBinding.bind(layoutButtons);
                        // The inflated root must be a MaterialCardView; any other root type throws
                        // ClassCastException here.
                        final MaterialCardView materialCardView = (MaterialCardView)inflate;
                        id = R.id.text_lab_name;
                        final TextView textLabName = (TextView)ViewBindings.findChildViewById(inflate, id);
                        if (textLabName != null) {
                            id = R.id.text_lab_name_value;
                            final TextView textLabNameValue = (TextView)ViewBindings.findChildViewById(inflate, id);
                            if (textLabNameValue != null) {
                                id = R.id.text_number_of_tests;
                                final TextView textNumberOfTests = (TextView)ViewBindings.findChildViewById(inflate, id);
                                if (textNumberOfTests != null) {
                                    id = R.id.text_number_of_tests_value;
                                    final TextView textNumberOfTestsValue = (TextView)ViewBindings.findChildViewById(inflate, id);
                                    if (textNumberOfTestsValue != null) {
                                        id = R.id.text_test_date;
                                        final TextView textTestDate = (TextView)ViewBindings.findChildViewById(inflate, id);
                                        if (textTestDate != null) {
                                            id = R.id.text_test_date_value;
                                            final TextView textTestDateValue = (TextView)ViewBindings.findChildViewById(inflate, id);
                                            if (textTestDateValue != null) {
                                                // The card view is passed twice: once as the binding
                                                // root and once as the card itself.
                                                final MedicalTestItemBinding2 medicalTestItemBinding2 = new MedicalTestItemBinding2(materialCardView, divider, editList, layoutButtonsBinding, materialCardView, textLabName, textLabNameValue, textNumberOfTests, textNumberOfTestsValue, textTestDate, textTestDateValue);
                                                return new MedicalTestViewHolder(medicalTestItemBinding2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            final String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
            throw new NullPointerException(concat);
        }
        // The footer is a bare ProgressBar from the partial loading layout, held by
        // FooterViewHolder.
        final ProgressBar root = PartialLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).rootView;
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        return new FooterViewHolder(root);
    }

    public BelteFenAdapter(Function2<? super MedicalTest, ? super Integer, Unit> onEditClick,
                               Function1<? super MedicalTest, Unit> onViewClick,
                               Function1<? super MedicalTest, Unit> onDownloadClick, Function2<? super MedicalTest, ? super Integer, Unit> onItemDeleteClick) {
        // These unchecked casts narrow the wildcard types. They hold because the callbacks are
        // only ever invoked with a MedicalTest and an Integer position.
        this.onEditClick = (Function2<MedicalTest, Integer, Unit>) onEditClick;
        this.onViewClick = (Function1<MedicalTest, Unit>) onViewClick;
        this.onDownloadClick = (Function1<MedicalTest, Unit>) onDownloadClick;
        this.onItemDeleteClick = (Function2<MedicalTest, Integer, Unit>)onItemDeleteClick;
    }
}
