package com.lorvonex.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.dialogs.LoadingDialog
import app.tracking.CompositeTracker
import app.tracking.Tracker
import com.lorvonex.core.network.model.response.ErrorResponse

/**
 * Base of the app's activities. A subclass hands over its binding (under one of the names the
 * screens use: inflateBinding, createBinding, createViewBinding or getViewBinding) and sets its view
 * model in initViewModel, setupViewModel or createViewModel; onCreate then shows the binding, runs
 * the setup steps in order and passes the view model's errors to onError.
 */
abstract class BaseActivity<V : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    // Screens also call getBinding(), getViewModel() and setViewModel() as functions (from Kotlin
    // too), so the property accessors take other JVM names.
    @get:JvmName("binding")
    @set:JvmName("binding")
    lateinit var binding: V

    @get:JvmName("viewModel")
    @set:JvmName("viewModel")
    lateinit var viewModel: VM

    fun getBinding(): V = binding

    fun getViewModel(): VM = viewModel

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    open fun inflateBinding(): ViewBinding? = null
    open fun createBinding(): ViewBinding? = null
    open fun createViewBinding(): ViewBinding? = null
    open fun getViewBinding(): ViewBinding? = null

    open fun initViewModel() {}
    open fun setupViewModel() {}
    open fun createViewModel() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setupView() {}
    open fun setupScreen() {}
    open fun setupContent() {}
    open fun setupUi() {}
    open fun initData() {}
    open fun loadIntentData() {}
    open fun addHealthFragment() {}
    open fun observers() {}
    open fun addObservers() {}
    open fun afterViewCreated() {}
    open fun onActivityCreated() {}

    open fun onError(response: ErrorResponse?) {}

    var loadingDialog: LoadingDialog? = null

    // Built on the first event, so screens that log nothing never start the trackers.
    private val tracker: Tracker by lazy { CompositeTracker(this) }

    open fun showLoading() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun logEvent(name: String, bundle: Bundle) = tracker.track(name, bundle)

    fun obtainViewModel(): VM = viewModel

    fun bindViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = (inflateBinding() ?: createBinding() ?: createViewBinding() ?: getViewBinding()) as V
        setContentView(binding.root)
        initViewModel()
        setupViewModel()
        createViewModel()
        if (::viewModel.isInitialized) viewModel.errorLiveData.observe(this) { onError(it) }
        initViews()
        setupViews()
        setupView()
        setupScreen()
        setupContent()
        setupUi()
        initData()
        loadIntentData()
        addHealthFragment()
        observers()
        addObservers()
        afterViewCreated()
        onActivityCreated()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
