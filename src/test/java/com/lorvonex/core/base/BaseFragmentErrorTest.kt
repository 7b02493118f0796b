/*
 * Drives a minimal BaseFragment subclass inside a Robolectric activity, posts ErrorResponse values
 * into its view model's errorLiveData and checks what the screen did. showScreen attaches the
 * fragment with commitNow, so its view model exists before post writes to it. post sets the
 * LiveData and then idles the main looper, so the fragment's observer runs before the assertions.
 * The second test installs the keystore provider, sets a LocalizationManager and saves a signed-in
 * user before showing the screen, then expects a 401 to clear that session.
 */
package com.lorvonex.core.base

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.click.SessionExpiredDialog
import app.common.LocalizationManager
import app.dialogs.ErrorDialog
import app.session.UserSession
import app.ui.include.FrameBinding
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import provider.AppContextProvider
import stubs.device.AndroidKeyStoreProvider

/** How a screen answers the errors its view model posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseFragmentErrorTest {

    /**
     * The smallest concrete BaseFragment: a FrameBinding over a bare FrameLayout and an
     * AnyViewModel from the fragment's own ViewModelProvider, so only BaseFragment's error
     * handling is exercised.
     */
    class ScreenFragment : BaseFragment<FrameBinding, AnyViewModel>() {
        override fun inflateBinding() = FrameBinding(FrameLayout(requireContext()))
        override fun initViewModel() {
            viewModel = ViewModelProvider(this)[AnyViewModel::class.java]
        }
    }

    private fun showScreen(): ScreenFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return ScreenFragment().also {
            // commitNow runs the transaction synchronously, so the fragment's view and viewModel
            // are ready when showScreen returns; a plain commit would leave them unset until the
            // looper ran.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    private fun post(screen: ScreenFragment, code: Int) {
        // Only the code changes between calls; for a 400 the message "Card expired" is what the
        // toast shows.
        screen.viewModel.errorLiveData.value = ErrorResponse("Card expired", ArrayList(), null, code)
        // LiveData observers are dispatched on the main looper, so idling it delivers the error
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun errorsHideTheLoaderAreShownOnceAndServerErrorsGetTheErrorDialog() {
        val screen = showScreen()
        // Shown first so the next assertions can check that an error dismisses the loading dialog.
        screen.showLoading()
        post(screen, 400)
        assertFalse(screen.loadingDialog!!.isShowing)
        assertEquals("Card expired", ShadowToast.getTextOfLatestToast())
        // The error is consumed: the value is set back to null after handling, which the "shown
        // once" in the test name rests on.
        assertNull(screen.viewModel.errorLiveData.value)

        // A 429 does not show the server message but the too_many_requests string resource.
        post(screen, 429)
        assertEquals(screen.getString(R.string.too_many_requests), ShadowToast.getTextOfLatestToast())

        // A 500 opens an ErrorDialog instead of a toast.
        post(screen, 500)
        assertTrue(ShadowDialog.getLatestDialog() is ErrorDialog)
    }

    @Test
    fun unauthorizedEndsTheSessionAndOffersLogin() {
        AndroidKeyStoreProvider.install()
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(RuntimeEnvironment.getApplication()) }
        // A signed-in user is stored, so the 401 below has a session to end.
        UserSession().setUserModel(UserModel(patientId = 7, accessToken = "access-1", isVerifyPhone = true))
        val screen = showScreen()

        post(screen, 401)

        // Read through a new UserSession, so the clearing is seen outside the instance the screen
        // used.
        assertNull(UserSession().getUserModel())
        assertTrue(ShadowDialog.getLatestDialog() is SessionExpiredDialog)
    }
}
