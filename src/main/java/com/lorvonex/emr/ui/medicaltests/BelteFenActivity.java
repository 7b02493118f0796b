/*
 * Builds the medical tests screen by inflating the layout by hand and wrapping the views it finds
 * into binding objects, then wires click handlers, a list adapter and two LiveData observers on
 * BelteFenViewModel. The isLoading stream switches the adapter's editability and the add button's
 * visibility. The testResults stream chooses between the list and the empty-state layout, and
 * copies the received tests into both this activity's belteFen field and the adapter. The
 * showMyResults flag is first set from the intent, is flipped by ButtonClickListener when a tab is
 * tapped, and is read again in onResume. List rows call back through MedicalTestActionListener to
 * open the add-test screen or the result viewer.
 */
package com.lorvonex.emr.ui.medicaltests;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.emr.model.MedicalTestItem;
import com.lorvonex.emr.ui.addtest.AddTestActivity;
import com.lorvonex.se7etak.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import kotlin.collections.EmptyList;

import app.main.common.databinding.LayoutAppBarBinding;
import app.common.LocalizationManager;
import app.main.medical.data.model.MedicalTestResult;
import app.main.medical.databinding.ActivityMedicalTestsBinding;
import app.main.medical.databinding.LayoutNoTestsBinding;
import app.main.medical.databinding.MedicalTestsCardsBinding;
import app.main.medical.ui.medicaltests.BaseMedicalTestsActivity;
import app.main.medical.ui.medicaltests.MedicalTestActionListener;
import app.main.medical.ui.medicaltests.MedicalTestAdapter;
import app.main.network.remote.response.ApiResponse;

public final class BelteFenActivity extends BaseMedicalTestsActivity implements MedicalTestActionListener {
    /**
     * Inflates with no parent and looks up each required view in turn; the first one missing
     * throws through missingView. Nested bindings are built from their own sub-roots, and the
     * casts to LinearLayout throw ClassCastException if those roots are another view type.
     */
    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_medical_tests, null, false);
        FloatingActionButton fabAddTest = root.findViewById(R.id.fab_add_test);
        if (fabAddTest == null) {
            throw missingView(root, R.id.fab_add_test);
        }
        View noTestsRoot = root.findViewById(R.id.layout_no_test_avail);
        if (noTestsRoot == null) {
            throw missingView(root, R.id.layout_no_test_avail);
        }
        // Looked up inside the no-tests root rather than the activity root, so a view with the
        // same ID elsewhere in the layout does not satisfy it.
        View filler = noTestsRoot.findViewById(R.id.filler);
        if (filler == null) {
            throw missingView(noTestsRoot, R.id.filler);
        }
        LayoutAppBarBinding fillerBinding = LayoutAppBarBinding.bind(filler);
        ImageView imgNoResults = noTestsRoot.findViewById(R.id.img_no_results);
        if (imgNoResults == null) {
            throw missingView(noTestsRoot, R.id.img_no_results);
        }
        TextView tvNoResults = noTestsRoot.findViewById(R.id.tv_no_results);
        if (tvNoResults == null) {
            throw missingView(noTestsRoot, R.id.tv_no_results);
        }
        // Arguments are passed positionally in the binding constructor's order: root, filler
        // header, image, text.
        LayoutNoTestsBinding layoutNoTestAvail = new LayoutNoTestsBinding((LinearLayout) noTestsRoot, fillerBinding,
                imgNoResults, tvNoResults);
        View barRoot = root.findViewById(R.id.medical_tests_bar);
        if (barRoot == null) {
            throw missingView(root, R.id.medical_tests_bar);
        }
        CardView cvMyResult = barRoot.findViewById(R.id.cv_my_result);
        if (cvMyResult == null) {
            throw missingView(barRoot, R.id.cv_my_result);
        }
        CardView cvOtherResult = barRoot.findViewById(R.id.cv_other_result);
        if (cvOtherResult == null) {
            throw missingView(barRoot, R.id.cv_other_result);
        }
        TextView tvMyResult = barRoot.findViewById(R.id.tv_my_result);
        if (tvMyResult == null) {
            throw missingView(barRoot, R.id.tv_my_result);
        }
        TextView tvOtherResult = barRoot.findViewById(R.id.tv_other_result);
        if (tvOtherResult == null) {
            throw missingView(barRoot, R.id.tv_other_result);
        }
        // The two tab cards and their labels; setupViews and ButtonClickListener recolour these
        // four views to mark the selected tab.
        MedicalTestsCardsBinding belteFenBar = new MedicalTestsCardsBinding((LinearLayout) barRoot, cvMyResult,
                cvOtherResult, tvMyResult, tvOtherResult);
        View headerRoot = root.findViewById(R.id.medical_tests_header);
        if (headerRoot == null) {
            throw missingView(root, R.id.medical_tests_header);
        }
        LayoutAppBarBinding belteFenHeader = LayoutAppBarBinding.bind(headerRoot);
        RecyclerView rvTests = root.findViewById(R.id.rv_tests);
        if (rvTests == null) {
            throw missingView(root, R.id.rv_tests);
        }
        return new ActivityMedicalTestsBinding((LinearLayout) root, fabAddTest, layoutNoTestAvail, belteFenBar,
                belteFenHeader, rvTests);
    }

    // Error raised when a required child view is absent from the inflated layout.
    private static NullPointerException missingView(View parent, int id) {
        // The message carries the full resource name from getResourceName, in the form
        // package:id/entry, so a missing rv_tests names exactly which ID failed.
        return new NullPointerException("Missing required view with ID: "
                .concat(parent.getResources().getResourceName(id)));
    }


    /**
     * Casts getBinding() to ActivityMedicalTestsBinding and getViewModel() to BelteFenViewModel,
     * so it depends on inflateBinding and initViewModel having produced those types.
     */
    @Override
    public void setupViews() {
        ImageButton imageButton = ((ActivityMedicalTestsBinding) getBinding()).belteFenHeader.ibBack;
        // 0 is View.VISIBLE; elsewhere in this file 4 is INVISIBLE, which keeps the view's space,
        // and 8 is GONE.
        imageButton.setVisibility(0);
        TextView textView = ((ActivityMedicalTestsBinding) getBinding()).belteFenHeader.tvAppBarTitle;
        LocalizationManager localizationManager = LocalizationManager.instance;
        textView.setText(localizationManager.getString(R.string.medical_Tests));
        ((ActivityMedicalTestsBinding) getBinding()).belteFenHeader.ibBack.setOnClickListener(new ButtonClickListener(0, this));
        ((ActivityMedicalTestsBinding) getBinding()).fabAddTest.setOnClickListener(new ButtonClickListener(1, this));
        ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.cvMyResult.setOnClickListener(new ButtonClickListener(2, this));
        ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.cvOtherResult.setOnClickListener(new ButtonClickListener(3, this));
        // The adapter is created before either observer is attached, because both observers read
        // it through getMedicalTestAdapter. It starts with the current belteFen list, which is
        // EmptyList at this point.
        this.medicalTestAdapter = new MedicalTestAdapter(this.belteFen, this);
        RecyclerView recyclerView = ((ActivityMedicalTestsBinding) getBinding()).rvTests;
        MedicalTestAdapter medicalTestAdapter = this.medicalTestAdapter;
        recyclerView.setAdapter(medicalTestAdapter);
        RecyclerView testsRecyclerView = ((ActivityMedicalTestsBinding) getBinding()).rvTests;
        testsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ((BelteFenViewModel) getViewModel()).isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                FloatingActionButton floatingActionButton;
                int visibility;
                // A null value would throw a NullPointerException when it is unboxed by the if
                // below.
                Boolean editable = value;
                MedicalTestAdapter medicalTestAdapter = BelteFenActivity.this.getMedicalTestAdapter();
                medicalTestAdapter.isEditable = editable;
                // true makes rows editable and shows the add button; false hides the button with
                // INVISIBLE, so the layout does not shift.
                if (editable) {
                    floatingActionButton = ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).fabAddTest;
                    visibility = 0;
                } else {
                    floatingActionButton = ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).fabAddTest;
                    visibility = 4;
                }
                floatingActionButton.setVisibility(visibility);
            }
        });
        loadBelteFen();
        ((BelteFenViewModel) getViewModel()).testResults.observe(this, new Observer<ApiResponse<MedicalTestResult>>() {
            @Override
            public void onChanged(ApiResponse<MedicalTestResult> apiResponse) {
                // The list counts as empty when the data is null, when its test list is null, or
                // when that list has no items; all three cases show the empty state.
                boolean isEmpty = true;
                // The progress indicator is hidden on every response, whether or not it holds
                // tests.
                BelteFenActivity.this.hideProgress();
                MedicalTestResult testResult = (MedicalTestResult) apiResponse.getData();
                List medicalTest = testResult != null ? testResult.getMedicalTest() : null;
                if (!(medicalTest == null || medicalTest.isEmpty())) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    ViewGroup viewGroup = ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).rvTests;
                    viewGroup.setVisibility(0);
                    ImageView imageView = ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).layoutNoTestAvail.imgNoResults;
                    // Only the image and text are hidden here; the empty-state root keeps whatever
                    // visibility it had before.
                    imageView.setVisibility(4);
                    TextView textView = ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).layoutNoTestAvail.tvNoResults;
                    textView.setVisibility(4);
                    BelteFenActivity belteFenActivity = BelteFenActivity.this;
                    MedicalTestResult currentResult = (MedicalTestResult) apiResponse.getData();
                    // This branch runs only when the data holds a non-empty list, so both
                    // assignments receive that non-null list.
                    belteFenActivity.belteFen = currentResult != null ? currentResult.getMedicalTest() : null;
                    MedicalTestAdapter medicalTestAdapter = BelteFenActivity.this.getMedicalTestAdapter();
                    MedicalTestResult adapterResult = (MedicalTestResult) apiResponse.getData();
                    medicalTestAdapter.belteFen = adapterResult != null ? adapterResult.getMedicalTest() : null;
                    // Redraws the whole list, because the adapter's list reference has been
                    // replaced and no item-level change is known.
                    BelteFenActivity.this.getMedicalTestAdapter().notifyDataSetChanged();
                    return;
                }
                ViewGroup testsView = ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).rvTests;
                testsView.setVisibility(4);
                LinearLayout noTestsLayout = ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).layoutNoTestAvail.root;
                // The empty-state root is made visible together with its image and text, because
                // the non-empty branch may have hidden those children earlier.
                noTestsLayout.setVisibility(0);
                ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).layoutNoTestAvail.imgNoResults.setVisibility(0);
                ((ActivityMedicalTestsBinding) BelteFenActivity.this.getBinding()).layoutNoTestAvail.tvNoResults.setVisibility(0);
            }
        });
        // A routeId of 3 (the default) opens the "my results" tab.
        this.showMyResults = getIntent().getIntExtra("routeId", 3) == 3;
        ((BelteFenViewModel) getViewModel()).refreshTestResults(this.showMyResults);
        // The selected tab gets a primary background with white text and the other tab the
        // inverse; ButtonClickListener applies the same colours when a tab is tapped.
        if (this.showMyResults) {
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.cvMyResult.setCardBackgroundColor(getResources().getColor(R.color.primary_color));
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.tvMyResult.setTextColor(getResources().getColor(R.color.white));
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.cvOtherResult.setCardBackgroundColor(getResources().getColor(R.color.white));
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.tvOtherResult.setTextColor(getResources().getColor(R.color.primary_color));
        } else {
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.cvOtherResult.setCardBackgroundColor(getResources().getColor(R.color.primary_color));
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.cvMyResult.setCardBackgroundColor(getResources().getColor(R.color.white));
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.tvOtherResult.setTextColor(getResources().getColor(R.color.white));
            ((ActivityMedicalTestsBinding) getBinding()).belteFenBar.tvMyResult.setTextColor(getResources().getColor(R.color.primary_color));
        }
    }

    /**
     * Used by both observers and returns null until setupViews has created the adapter.
     */
    public final MedicalTestAdapter getMedicalTestAdapter() {
        return this.medicalTestAdapter;
    }

    /**
     * Requests results again with the current showMyResults, so the tab last picked by the user is
     * reloaded, not the one named in the intent.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBelteFen();
        ((BelteFenViewModel) getViewModel()).refreshTestResults(this.showMyResults);
    }

    /**
     * Opens AddTestActivity with the tapped item under "medical_test"; the add button in
     * ButtonClickListener opens it with no item.
     */
    @Override
    public void openAddTest(MedicalTestItem medicalTestItem) {
        Context context = this;
        Intent intent = new Intent(context, AddTestActivity.class);
        intent.putExtra("medical_test", medicalTestItem);
        startActivity(intent);
    }

    /**
     * Prefixes the stored relative path to build an absolute URL. TestResultActivity picks the PDF
     * or image viewer from the last three characters of that URL, so the path's extension controls
     * which viewer is used.
     */
    @Override
    public void openTestResult(MedicalTestItem medicalTestItem) {
        String testResultPath = medicalTestItem.getTestResultPath();
        Context context = this;
        Intent intent = new Intent(context, TestResultActivity.class);
        intent.putExtra("testResultPath", "https://results.example/" + testResultPath);
        startActivity(intent);
    }

    /**
     * Starts as an empty list so the adapter gets a non-null list before the first response; it is
     * later replaced only by non-empty responses.
     */
    public List<MedicalTestItem> belteFen = EmptyList.INSTANCE;
    public MedicalTestAdapter medicalTestAdapter;

    /**
     * true selects the my results tab. It is written by setupViews and ButtonClickListener and
     * read by onResume.
     */
    public boolean showMyResults = true;

    /**
     * ViewModelProvider keeps one BelteFenViewModel per activity across configuration changes;
     * setupViews casts getViewModel() back to this type.
     */
    @Override
    public void initViewModel() {
        setViewModel(new ViewModelProvider(this).get(BelteFenViewModel.class));
    }
}
