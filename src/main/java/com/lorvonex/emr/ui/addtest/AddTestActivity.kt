/*
 * Screen that creates a new medical test record or edits and deletes an existing one, depending on
 * whether the launching intent carries a "medical_test" extra. setupViews picks the mode,
 * pre-fills the form, configures the header and cancel button, and loads lab names from the view
 * model into the dropdown. The date picker and file picker write into testDate and attachmentFile,
 * which save reads later when the user taps save. Picking a file may first need a storage
 * permission round trip on older Android, then onActivityResult resolves a path and shows a
 * preview.
 */
package com.lorvonex.emr.ui.addtest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.shared.emr.databinding.ActivityAddTestBinding
import app.shared.emr.databinding.DropdownFieldBinding
import app.shared.emr.ui.addtest.BaseAddTestActivity
import app.common.LocalizationManager
import com.lorvonex.emr.model.MedicalTestItem
import com.lorvonex.se7etak.R
import java.io.File

class AddTestActivity : BaseAddTestActivity() {

    /**
     * Filled by pre-fill or the date picker; while it is null, save sends nothing.
     */
    private var testDate: String? = null
    /**
     * Set from a picked document and cleared by the remove icon; only its path is passed to save.
     */
    private var attachmentFile: File? = null
    /**
     * Together with medicalTestItem, decides whether the cancel button deletes and whether save
     * updates or creates.
     */
    private var isEditMode = false
    private var medicalTestItem: MedicalTestItem? = null

    override fun inflateBinding() = ActivityAddTestBinding.inflate(layoutInflater)

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(AddTestViewModel::class.java)
    }

    override fun setupViews() {
        // Check for edit mode
        if (intent.hasExtra("medical_test")) {
            isEditMode = true
            // If the parcel cannot be read, edit mode stays on but nothing is pre-filled, and the
            // cancel button falls back to just closing.
            medicalTestItem = intent.getParcelableExtra("medical_test")

            // Pre-fill form with existing data
            medicalTestItem?.let { test ->
                binding.layoutLabName.tvChoosedItem.setText(test.labName)
                binding.layoutTestName.tvChoosedItem.setText(test.testName)
                binding.layoutTestResults.etInputField.setText(test.testResults)
                binding.tvDate.text = test.testDate
                testDate = test.testDate
            }

            setHeaderTitle(LocalizationManager.instance.getString(R.string.edit_test))
            setupCancelButton(LocalizationManager.instance.getString(R.string.delete_test), R.color.red_color)
        } else {
            isEditMode = false
            setHeaderTitle(LocalizationManager.instance.getString(R.string.add_test))
            setupCancelButton(LocalizationManager.instance.getString(R.string.cancel), R.color.primary_color)
        }
        binding.header.ibBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            // The path is read at click time, so the latest pick or removal counts; it is null
            // when no file is attached.
            save(attachmentFile?.path)
        }

        showLoading()
        // The empty list gives the field its title and hint before the labs arrive; the observer
        // below replaces the adapter.
        setupDropdown(
            binding.layoutLabName,
            ArrayList(),
            R.string.lab_name,
            LocalizationManager.instance.getString(R.string.please_select_Lab_name)
        )
        viewModel.getAllLabs().observe(this) { handle2(it, onLoading =  {
        }){data ->
            val lables=data?.items?.map { it.label } ?: emptyList()
            setupDropdown(
                binding.layoutLabName,
                lables,
                R.string.lab_name,
                LocalizationManager.instance.getString(R.string.please_select_Lab_name)
            )
        } }


        binding.layoutTestResults.etInputField.inputType =
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME

        binding.layoutTestResults.tvLable.text = resources.getText(R.string.results)
        binding.layoutTestResults.etInputField.hint = LocalizationManager.instance.getString(
            R.string.add_test_Result,
        )

        binding.tvDate.setOnClickListener {
            showDatePicker(
                view = binding.tvDate,
            ) {
                // The picked date string is stored as is and later sent unchanged to the view
                // model.
                testDate = it
            }
        }
        binding.ibAttachment.setOnClickListener { openFilePicker() }
        binding.ivRemoveAttachment.setOnClickListener {
            // Clearing the field means the next save sends a null path.
            attachmentFile = null
            binding.clFile.visibility = View.GONE
            binding.ivAttachmentImage.setImageDrawable(null)
        }
    }

    /**
     * An explicit null for optionalVisibility is treated the same as the default, hiding the
     * optional tag.
     */
    private fun setupDropdown(
        layout: DropdownFieldBinding,
        list: List<String>,
        titleRes: Int,
        hint: String,
        optionalVisibility: Int? = View.GONE,
    ) {
        val adapter = ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, list)
        (layout.textInputLayout.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        layout.tvDropListTitle.text = LocalizationManager.instance.getString(titleRes)
        layout.tvOptional.visibility = optionalVisibility ?: View.GONE
        layout.tvChoosedItem.hint = hint
    }

    private fun openFilePicker() {
        // Below API 33 the storage permission must be granted first; request code 1 leads back
        // here through onRequestPermissionsResult. On API 33 and above the picker opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1,
            )
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                // The wildcard type is narrowed by EXTRA_MIME_TYPES to images and PDFs.
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            }
            // Request code 101 is matched in onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Choose a file"), 101)
        }
    }

    private fun setHeaderTitle(title: String) {
        binding.header.ibBack.visibility = View.VISIBLE
        binding.header.tvAppBarTitle.text = title
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and the request code is ignored; a denial leaves the
        // picker closed until the user taps again.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks leave the current attachment unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                runCatching {
                    // A null path leaves the attachment and preview as they were.
                    j0.a.i.a.a(this, uri)?.let { path ->
                        attachmentFile = File(path)
                        val type = contentResolver.getType(uri)
                        binding.clFile.visibility = View.VISIBLE
                        // A PDF shows a placeholder image; any other type is loaded directly from
                        // the URI.
                        if (type == ("application/pdf"))
                            binding.ivAttachmentImage.setImageResource(R.drawable.img_pdf_holder)
                        else binding.ivAttachmentImage.setImageURI(uri)
                    }
                }
            }
        }
    }

    private fun setupCancelButton(text: String, color: Int) {
        binding.btnCancel.text = text
        binding.btnCancel.setTextColor(ContextCompat.getColorStateList(this, color))
        binding.btnCancel.setOnClickListener {
            // Only edit mode with a loaded item deletes; every other case just closes the screen.
            if (isEditMode && medicalTestItem != null) {
                // Delete medical test
                medicalTestItem!!.id?.toInt()?.let { id ->
                    showLoading()
                    // A successful result hides the loader, shows the toast and closes the screen.
                    viewModel.deleteMedicalTest(id).observe(this) { handle2(it, onLoading = {
                    }) {
                        hideLoading()
                        es.dmoral.toasty.Toasty.success(
                            this,
                            LocalizationManager.instance.getString(R.string.the_process_is_completed_successfully),
                            Toast.LENGTH_LONG,
                            false,
                        ).show()
                        finish()
                    } }
                }
            } else {
                // Cancel - just close the activity
                finish()
            }
        }

    }

    private fun save(imagePath: String?) {
        // The text is trimmed, so a field holding only spaces is sent as an empty string.
        val labName = binding.layoutLabName.tvChoosedItem.text.toString().trim() // Name of the lab
        val testName = binding.layoutTestName.tvChoosedItem.text.toString().trim() // Name of the test
        val testResults = binding.layoutTestResults.etInputField.text.toString().trim() // Test results

        // Without a chosen date the save does nothing and gives no feedback.
        testDate?.let { testDate ->
            if (isEditMode) {
                // In edit mode a null id means nothing is sent.
                medicalTestItem?.id?.toInt()?.let { testId ->
                    viewModel.updateMedicalTest(
                        testId,
                        testName,
                        labName,
                        testDate,
                        testResults,
                        imagePath
                    ).observe(this) {
                        // Any emitted value hides the loader and closes the screen; the value
                        // itself is not inspected.
                        hideLoading()
                        finish()
                    }
                }
            } else {
                // Create mode passes the same fields in the same order as update, minus the id.
                viewModel.garneRel(testName, labName, testDate, testResults, imagePath)
                    .observe(this) {
                        hideLoading()
                        finish()
                    }
            }
        }

    }

}
