package com.lorvonex.se7etak.network_providers

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.UserSession
import app.torvadex.ui.FilterRequestParams
import app.tpa.data.TpaEhrRepository
import branchsource.BranchNetworkManagerHolder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.DigitalMedicalCardViewModel
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.LcaDigitalCardIntent
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.TPADigitalMedicalCardRepoImpl
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.source.remote.TPADigitalMedicalCardRemoteDataSourceImpl
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardViewModel
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPAInsuranceDetailsViewModel
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.viewmodel.ProviderBranchViewModel
import com.lorvonex.se7etak.network_providers.provider_filter.data.remote.ProviderFilterCriteriaRemoteDataSourceImpl
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteDataSourceImpl
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteRepoImpl
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdAction
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdViewModel
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel
import com.lorvonex.se7etak.repo.TorvaDexRepo
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalRequestEvent
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel
import domain.ProviderBranchUseCase
import errors.ApiError
import insurance.api.NetworkManagerHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import location.lookup.LocationLookupRepository
import logout.UserLogOutUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import remote.ProviderBranchRemoteDataSourceImpl
import remote.UserRemoteDataSourceImpl
import repo.UserRepoImpl
import repository.ProviderBranchRepositoryImpl
import staffid.ValidateStaffIdUseCase
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.GetInsuranceDetailsUseCase
import usecase.SubmitApprovalRequestUseCase

/**
 * The insurance jobs through their view models against the backend stand-in: unlocking the
 * network with a staff ID, browsing and filtering the network (list and map), a provider's
 * branches and a branch's details, the LCA and TPA medical cards, the TPA coverage details, and a
 * TPA member's approval request with its photos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TpaJobsTest {
    private lateinit var backend: Backend
    private lateinit var session: UserSession
    private lateinit var network: NetworkManager
    private lateinit var db: ConfigurationsDatabase
    private lateinit var prefRepo: PrefRepo

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        prefRepo = PrefRepo(session, ConfigStore(), db.cityDao()).also { it.networkManager = network }
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun staffIdUnlocksTheNetworkOnlyForAKnownId() {
        signIn("01000000001") // walk-in user, no insurance
        val vm = StaffIdViewModel(ValidateStaffIdUseCase(StaffIdRemoteRepoImpl(StaffIdRemoteDataSourceImpl(network))),
            UserLogOutUseCase(UserRepoImpl(UserRemoteDataSourceImpl(network)))).also { it.prefRepo = prefRepo }

        vm.executeAction(StaffIdAction.ValidateStaffId("555123"))
        awaitUntil { vm.state.value.validateStaffIdViewState.data?.flag == true }
        vm.executeAction(StaffIdAction.ValidateStaffId("999999"))
        awaitUntil { vm.state.value.validateStaffIdViewState.data?.flag == false }

        // the network itself opens with the known ID and stays closed without one
        val network = torvaDex().apply { staffId = "555123" }
        network.getTorvaDex()
        awaitUntil { network.providersLiveData.value != null }
        assertEquals(4, network.providersLiveData.value!!.items.size)
        val closed = torvaDex()
        closed.getTorvaDex()
        awaitUntil { closed.errorLiveData.value != null }
        assertEquals(400, closed.errorLiveData.value!!.code)
    }

    @Test
    fun networkListsProvidersAndFiltersThemByCity() {
        signIn("01000000004") // TPA member
        val vm = torvaDex()
        vm.loadFilterCriteria()
        vm.getTorvaDex()
        awaitUntil { vm.providersLiveData.value != null && vm.filterCriteria.value.types != null }
        assertEquals(listOf("Central Lab", "Delta Scan", "Green Pharmacy", "Nile Hospital"),
            vm.providersLiveData.value!!.items.map { it.name })
        assertEquals(listOf("Pharmacies", "Hospitals", "Radiology centers", "Labs"), vm.filterCriteria.value.types.map { it.name })

        // Giza only, as the filter screen applies it: the list starts again from its first page
        val all = vm.providersLiveData.value
        vm.updateFilterRequestParams(FilterRequestParams(false, null, LinkedHashSet(), ArrayList(), arrayListOf(2), ArrayList()))
        vm.currentPage = 1
        vm.getTorvaDex()
        awaitUntil { vm.providersLiveData.value !== all }
        val giza = vm.providersLiveData.value!!.items
        assertEquals(listOf("Delta Scan", "Green Pharmacy"), giza.map { it.name })
        // one branch left in the city: its area and id; several: their number
        assertEquals("Dokki", giza[0].area)
        assertEquals(121, giza[0].branchId)
        assertEquals("2", giza[1].numberOfBranches)
    }

    @Test
    fun mapShowsTheBranchesWithinTheRangeNearestFirst() {
        signIn("01000000004")
        val vm = torvaDex()
        vm.location = LatLng(30.0384, 31.2118) // Dokki
        vm.updateFilterRequestParams(FilterRequestParams(false, 5, LinkedHashSet(), ArrayList(), ArrayList(), ArrayList()))
        vm.getTorvaDexBranches()
        awaitUntil { vm.branchesLiveData.value != null }
        assertEquals(listOf(121, 142, 141), vm.branchesLiveData.value!!.branches.map { it.branchId })
        assertEquals(5, vm.branchesLiveData.value!!.branches[0].type.id)
    }

    @Test
    fun providerShowsItsBranchesAndABranchItsContacts() {
        signIn("01000000004")
        val branches = ProviderBranchViewModel(ProviderBranchUseCase(ProviderBranchRepositoryImpl(
            ProviderBranchRemoteDataSourceImpl(BranchNetworkManagerHolder().also { it.networkManager = network }))))
        branches.getProviderBranches(14, emptyList(), emptyList(), null)
        awaitUntil { branches.branches.value != null }
        assertEquals(listOf("Zamalek", "Mohandessin", "Haram"), branches.branches.value!!.map { it.area })
        assertEquals("Giza", branches.branches.value!![1].city)

        val details = tpaCard()
        details.loadProviderDetails(12, 122)
        awaitUntil { details.providerDetails.value != null }
        val model = details.providerDetails.value!!.data!!
        assertEquals("Delta Scan", model.provider.name)
        assertEquals("Maadi", model.locationInfo.area)
        assertEquals("19002", model.contactInfo.hotline)
        assertEquals(listOf("0225200001"), model.contactInfo.phones)
    }

    @Test
    fun lcaCardCountsTheDaysLeftNearItsExpiry() {
        signIn("01000000003") // LCA member, card ends in 20 days
        val vm = DigitalMedicalCardViewModel(NetworkManagerHolder(network)).also { it.prefRepo = prefRepo }
        awaitUntil { vm.state.value.digitalMedicalCardModel.isSuccess }
        val card = vm.state.value.digitalMedicalCardModel.data!!
        assertEquals("LCA-0003", card.cardNumber)
        assertEquals(20, card.remainingDays)
    }

    @Test
    fun tpaCardAndCoverageDetailsAreTheMembers() {
        signIn("01000000004")
        val card = tpaCard()
        card.executeAction(LcaDigitalCardIntent.Empty.INSTANCE)
        awaitUntil { card.state.value.digitalMedicalCardModel.isSuccess }
        assertEquals("TPA-0004", card.state.value.digitalMedicalCardModel.data!!.cardNumber)
        assertNull(card.state.value.digitalMedicalCardModel.data!!.remainingDays)

        val details = TPAInsuranceDetailsViewModel(GetInsuranceDetailsUseCase(TPADigitalMedicalCardRepoImpl(
            TPADigitalMedicalCardRemoteDataSourceImpl(network)))).also { it.prefRepo = prefRepo }
        awaitUntil { details.state.value.insuranceDetails.isSuccess }
        val coverage = details.state.value.insuranceDetails.data!!
        assertEquals("Nile Insurance", coverage.companyName)
        assertEquals("Gold", coverage.medicalPlan)
        assertEquals("Active", coverage.status)
    }

    @Test
    fun coverageDetailsAreRefusedToAnLcaMember() {
        signIn("01000000003")
        val details = TPAInsuranceDetailsViewModel(GetInsuranceDetailsUseCase(TPADigitalMedicalCardRepoImpl(
            TPADigitalMedicalCardRemoteDataSourceImpl(network)))).also { it.prefRepo = prefRepo }
        val events = events(details)
        awaitUntil { events.isNotEmpty() }
        assertTrue(events[0] is ApiError.Error)
        assertFalse(details.state.value.insuranceDetails.isSuccess)
    }

    @Test
    fun approvalRequestNeedsItsPhotosThenIsSent() {
        signIn("01000000004")
        val vm = ApprovalsOrReimbursementRequestViewModel(SubmitApprovalRequestUseCase(TpaEhrRepository(network)))
            .also { it.prefRepo = prefRepo }
        val form = vm.formState.apply { requestTypeId = 1; requestSubject = "Knee MRI" }
        vm.executeAction(ApprovalRequestEvent.Retry.INSTANCE)
        awaitUntil { vm.state.value.approvalValidateViewState.isSuccess }
        assertEquals(false, vm.state.value.approvalValidateViewState.data)

        // the card and the prescription: two photos make the request complete
        form.medicalCardImage = photo("card.jpg")
        form.rxImages.add(photo("rx.jpg"))
        vm.executeAction(ApprovalRequestEvent.Retry.INSTANCE)
        awaitUntil { vm.state.value.approvalValidateViewState.data == true }

        vm.executeAction(ApprovalRequestEvent.Start.INSTANCE)
        awaitUntil { vm.state.value.summitViewState.isSuccess }
        // the screen closes and shows the success dialog once the answer carries its data
        assertNotNull(vm.state.value.summitViewState.data)
    }

    @Test
    fun reimbursementIsCompleteOnlyWithTheReceipt() {
        signIn("01000000004")
        val vm = ApprovalsOrReimbursementRequestViewModel(SubmitApprovalRequestUseCase(TpaEhrRepository(network)))
            .also { it.prefRepo = prefRepo }
        vm.formState.apply {
            requestTypeId = 2
            requestSubject = "Pharmacy bill"
            medicalCardImage = photo("card.jpg")
            rxImages.add(photo("rx.jpg"))
        }
        vm.executeAction(ApprovalRequestEvent.Retry.INSTANCE)
        awaitUntil { vm.state.value.approvalValidateViewState.isSuccess }
        assertEquals(false, vm.state.value.approvalValidateViewState.data)
        vm.formState.receiptImage = photo("receipt.jpg")
        vm.executeAction(ApprovalRequestEvent.Retry.INSTANCE)
        awaitUntil { vm.state.value.approvalValidateViewState.data == true }
    }

    private fun torvaDex() = TorvaDexViewModel(
        TorvaDexRepo().also { it.networkManager = network },
        ProviderFilterCriteriaRemoteDataSourceImpl().also { it.networkManager = network },
        LocationLookupRepository().also {
            it.citiesDao = db.cityDao()
            it.areaDao = db.areaDao()
        }
    ).also { it.prefRepo = prefRepo }

    private fun tpaCard() = TPADigitalMedicalCardViewModel(
        TPADigitalMedicalCardRepoImpl(TPADigitalMedicalCardRemoteDataSourceImpl(network)), NetworkManagerHolder(network)
    ).also { it.prefRepo = prefRepo }

    private fun events(vm: com.lorvonex.core.base.BaseViewModel): MutableList<ApiError?> {
        val events = mutableListOf<ApiError?>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventsFlow.collect { events.add(it) } }
        return events
    }

    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(512) { it.toByte() }) }

    private fun signIn(phone: String) {
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
