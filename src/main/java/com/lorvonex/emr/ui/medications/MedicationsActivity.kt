/*
 * Shows the user's medications and prescriptions in one RecyclerView, with two tab cards to switch
 * between them. setupViews registers the result launcher, sets up the header and starts in the
 * empty state. It then observes the view model's loading and medications LiveData and attaches
 * click handlers that swap the list's adapter when a tab is tapped. Both the add button and
 * medication row taps go through openMedicationForm, which starts AddMidicationActivity through
 * the launcher so that its result reaches ActivityResultListener. Tapping a prescription row opens
 * PrescriptionActivity instead.
 */
package com.lorvonex.emr.ui.medications

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.emr.databinding.ActivityMedicationsBinding
import app.shared.emr.ui.medications.ActivityResultListener
import com.lorvonex.core.base.BaseActivity
import app.shared.emr.ui.medications.MedicationAdapter
import app.shared.emr.ui.medications.MedicationClickListener
import app.shared.emr.ui.medications.PrescriptionAdapter
import app.shared.emr.ui.medications.PrescriptionsErrorHandler
import app.common.LocalizationManager
import com.lorvonex.emr.model.MedicationModel
import com.lorvonex.emr.model.PrescriptionModel
import com.lorvonex.emr.ui.medications.prescription.PrescriptionActivity
import com.lorvonex.se7etak.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MedicationsActivity :
    BaseActivity<ActivityMedicationsBinding, MedicationViewModel>(),
    MedicationClickListener {

    companion object {
        const val MODE_DEFAULT = 0
    }

    /**
     * Starts as an empty list and the first adapter is built from it; the first observer replaces
     * it only when a response carries at least one medication.
     */
    var medications: List<MedicationModel>? = emptyList()
    /**
     * Holds the most recently loaded prescriptions, so a PrescriptionAdapter created on a later
     * tab switch shows them before the new response arrives.
     */
    private var prescriptions: List<PrescriptionModel>? = emptyList()
    lateinit var medicationAdapter: MedicationAdapter
    lateinit var prescriptionAdapter: PrescriptionAdapter
    /**
     * Assigned only in setupViews, so calling openMedicationForm earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    override fun inflateBinding() = ActivityMedicationsBinding.inflate(layoutInflater)

    override fun setupViews() {
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so this registration is valid only while setupViews runs during creation.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultListener(this)
            )
        binding.headerMedication.apply {
            ibBack.visibility = View.VISIBLE
            tvAppBarTitle.text = LocalizationManager.instance.getString(R.string.medications)
            ibBack.setOnClickListener { finish() }
        }
        binding.apply {
            // The list stays hidden until a response with at least one medication arrives.
            showEmptyState()
            viewModel.loading.observe(this@MedicationsActivity) { loading ->
                if (loading) showLoading() else hideLoading()
            }
            rvMedications.visibility = View.VISIBLE
            medicationAdapter = MedicationAdapter(medications, this@MedicationsActivity)
            rvMedications.adapter = medicationAdapter
            rvMedications.layoutManager = LinearLayoutManager(applicationContext)
            viewModel.medications.observe(this@MedicationsActivity) { response ->
                val data = response.data
                // isNullOrEmpty treats a missing data object and an empty list alike. A response
                // with 0 medications shows the empty state and leaves the adapter untouched. A
                // response with 3 medications hides the empty state, stores them and hands them to
                // the adapter.
                data?.medications.isNullOrEmpty().let {
                    if (!it) {
                        hideEmptyState()
                        medications = data?.medications
                        medicationAdapter.items = data?.medications
                        // The whole item list was replaced, so every row is rebound instead of
                        // issuing per-item change notices.
                        medicationAdapter.notifyDataSetChanged()
                    } else {
                        showEmptyState()
                    }
                }
            }
            // Medications tab: highlight it, show the add button and list the medications
            btnsUpper.apply {
                cvMedications.setOnClickListener {
                    cvMedications.setCardBackgroundColor(
                        resources.getColor(
                            R.color.primary_color
                        )
                    )
                    btnsUpper.tvMedications.setTextColor(resources.getColor(R.color.white))
                    cvPrescriptions.setCardBackgroundColor(resources.getColor(R.color.white))
                    btnsUpper.tvPrescriptions.setTextColor(
                        resources.getColor(
                            R.color.primary_color
                        )
                    )
                    fabAddMidication.visibility = View.VISIBLE
                    // The reloaded data arrives through viewModel.medications, not as a return
                    // value.
                    viewModel.loadMedications()
                    viewModel.loading.observe(this@MedicationsActivity) {
                        if (it) showLoading() else hideLoading()
                    }
                    rvMedications.visibility = View.VISIBLE
                    // The adapter starts empty, but LiveData redelivers its current value to a new
                    // observer while the activity is active, so the last loaded medications can
                    // appear at once.
                    medicationAdapter = MedicationAdapter(emptyList(), this@MedicationsActivity)
                    rvMedications.adapter = medicationAdapter
                    viewModel.medications.observe(this@MedicationsActivity) {
                        // This observer only checks the response for null, so a response with an
                        // empty list leaves an empty list visible rather than the empty-state
                        // views.
                        if (it != null) {
                            val medications = it.data
                            medicationAdapter.items = medications?.medications
                            medicationAdapter.notifyDataSetChanged()
                        } else {
                            //show empty state
                            showEmptyState()
                        }
                    }
                }
            }
            // Prescriptions tab: highlight it, hide the add button and load the prescriptions
            btnsUpper.apply {
                cvPrescriptions.setOnClickListener {
                    cvPrescriptions.setCardBackgroundColor(
                        resources.getColor(
                            R.color.primary_color
                        )
                    )
                    btnsUpper.tvPrescriptions.setTextColor(resources.getColor(R.color.white))
                    cvMedications.setCardBackgroundColor(resources.getColor(R.color.white))
                    btnsUpper.tvMedications.setTextColor(
                        resources.getColor(
                            R.color.primary_color
                        )
                    )
                    // INVISIBLE, unlike GONE, keeps the button's space in the layout while the
                    // prescriptions tab is shown.
                    fabAddMidication.visibility = View.INVISIBLE
                    // The spinner turns on through the loading observer before the request starts;
                    // postValue applies the value on the main thread asynchronously.
                    viewModel.loading.postValue(true)
                    // The coroutine runs in viewModelScope, so it lives as long as the view model
                    // rather than this activity, and any exception it throws goes to the
                    // PrescriptionsErrorHandler built with the view model.
                    viewModel.viewModelScope.launch(
                        PrescriptionsErrorHandler(
                            CoroutineExceptionHandler,
                            viewModel
                        )
                    ) {
                        viewModel.loadPrescriptions()
                    }
                    viewModel.loading.observe(this@MedicationsActivity) {
                        if (it) showLoading() else hideLoading()
                    }
                    // Both tabs share this RecyclerView, so switching tabs works by replacing its
                    // adapter.
                    rvMedications.visibility = View.VISIBLE
                    // Seeded with the previously loaded prescriptions; a row tap passes that row's
                    // item to PrescriptionActivity.start.
                    prescriptionAdapter = PrescriptionAdapter(prescriptions) {
                        PrescriptionActivity.start(
                            this@MedicationsActivity,
                            it
                        )
                    }
                    rvMedications.adapter = prescriptionAdapter
                    viewModel.prescriptions.observe(this@MedicationsActivity) {
                        if (it != null) {
                            hideEmptyState()
                            val prescriptions = it.data
                            // Saved so the next switch to this tab can seed its adapter with this
                            // list.
                            this@MedicationsActivity.prescriptions = prescriptions?.prescriptions
                            prescriptionAdapter.items = prescriptions?.prescriptions
                            prescriptionAdapter.notifyDataSetChanged()
                        } else {
                            showEmptyState()
                        }
                    }
                }
            }
            btnsUpper.apply {
                fabAddMidication.setOnClickListener { openMedicationForm(null) }
            }
        }
    }

    /**
     * A null model opens a blank form from the add button. A non-null one, coming from a row tap,
     * is attached under the "medication" extra.
     */
    fun openMedicationForm(medicationModel: MedicationModel?) {
        activityResultLauncher.launch(
            Intent(this, AddMidicationActivity::class.java).apply {
                medicationModel?.let {
                    putExtra(
                        "medication",
                        medicationModel
                    )
                }
            }
        )
    }

    /**
     * Paired with hideEmptyState; each sets the list and both no-result views to opposite
     * visibilities.
     */
    private fun showEmptyState() {
        binding.rvMedications.visibility = View.GONE
        binding.noMedicationResult.tvNoResult.visibility = View.VISIBLE
        binding.noMedicationResult.imgNoResult.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.rvMedications.visibility = View.VISIBLE
        binding.noMedicationResult.tvNoResult.visibility = View.GONE
        binding.noMedicationResult.imgNoResult.visibility = View.GONE
    }

    /**
     * Called from MedicationAdapter through the MedicationClickListener passed to it.
     */
    override fun onMedicationClick(medicationModel: MedicationModel) {
        openMedicationForm(medicationModel)
    }

    override fun initViewModel() {
        // ViewModelProvider scoped to this activity returns the same MedicationViewModel across
        // configuration changes, so loaded data and LiveData survive rotation.
        setViewModel(ViewModelProvider(this)[MedicationViewModel::class.java])
    }
}
