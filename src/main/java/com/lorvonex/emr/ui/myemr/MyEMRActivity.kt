/*
 * Builds the electronic medical record menu screen: it attaches an activity-scoped view model,
 * shows the back button and a localized title in the header, and fills seven menu rows. setupUI
 * calls setupMenuItem once per row. Each call sets the row's icon and title first, then passes the
 * row's root view to a lambda that attaches the click listener for that section.
 */
package com.lorvonex.emr.ui.myemr

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.se7etak.R
import com.lorvonex.emr.databinding.ActivityMyEmrBinding
import com.lorvonex.emr.databinding.MenuItemBinding
import app.common.LocalizationManager
class MyEMRActivity : BaseBindingActivity() {

    override val logTag: String = "MyEMRActivity"

    override fun setupViewModel() {
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes such as rotation.
        viewModel = ViewModelProvider(this)[MyEMrViewModel::class.java]
    }

    override fun setupUI() {
        binding.header.ibBack.visibility = View.VISIBLE
        binding.header.tvAppBarTitle.text = LocalizationManager.getInstance().getString(R.string.my_electronic_medical_record)
        binding.header.ibBack.setOnClickListener(BackClickListener(this))
        // The lambda receives the row's root view, so a tap anywhere on the row fires the
        // listener, not only a tap on the icon or title.
        setupMenuItem(binding.layoutPersonalInfo,R.drawable.ic_pulse,R.string.personal_info){
            it.setOnClickListener(PersonalInfoClickListener(this))
        }
        setupMenuItem(binding.layoutMedicalTest,R.drawable.ic_coronavirus,R.string.medical_Tests){
            it.setOnClickListener(MedicalTestClickListener(this))
        }
        setupMenuItem(binding.layoutSurgeries,R.drawable.ic_scalpel,R.string.surgeries){
            it.setOnClickListener(SurgeriesClickListener(this))
        }
        // Diseases reuses the ic_coronavirus icon from the medical tests row, so only the title
        // and listener tell these two rows apart.
        setupMenuItem(binding.layoutDiseases,R.drawable.ic_coronavirus,R.string.diseases){
            it.setOnClickListener(DiseasesClickListener(this))
        }
        setupMenuItem(binding.layoutMedications,R.drawable.ic_pills,R.string.medications){
            it.setOnClickListener(MedicationsClickListener(this))
        }
        setupMenuItem(binding.layoutAllergy,R.drawable.ic_group,R.string.allergy){
            it.setOnClickListener(AllergyClickListener(this))
        }
        setupMenuItem(binding.layoutFamilyHistory,R.drawable.ic_flower,R.string.family_history){
            it.setOnClickListener(FamilyHistoryClickListener(this))
        }
    }

    // Sets the icon and localized title of a menu entry, then hands its root view to onclick
    fun setupMenuItem(item : MenuItemBinding, icon: Int, title : Int, onclick : (View) ->Unit)
    {
        item.ivIcon.setImageResource(icon)
        item.ivMyEmrTitle.text = LocalizationManager.getInstance().getString(title)
        onclick(item.root)
    }

    /**
     * The inflated layout supplies the header and every layout* row that setupUI reads through
     * binding.
     */
    override fun createBinding(): ViewBinding = ActivityMyEmrBinding.inflate(layoutInflater)

}
