/*
 * Runs NetworkManager's real HTTP calls against a local Backend started for each test and reached
 * through the JVM system properties that Backend.clientSettings returns. setUp clears
 * ApiClient.retrofit so the client is rebuilt under those properties, wires a fresh UserSession
 * and RemoteConfigManager into the manager, and registers two GET test paths through reflection.
 * Each call to those paths appends its headers to calls, which the tests use both to read what was
 * sent and to count requests. login posts real credentials to the backend and stores the returned
 * UserModel in the session, so later calls carry its token.
 */
package com.lorvonex.core.network

import android.app.Application
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.UserSession
import com.google.firebase.FirebaseApp
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import kotlinx.coroutines.runBlocking
import org.cryptonode.jncryptor.AES256JNCryptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.Base64
import java.util.TreeMap

/**
 * The generic transport against the backend stand-in: the app's headers, the refresh on 401 and
 * the error replies. The stand-in is reached through its CONNECT tunnel and trust store (JVM
 * settings), under the host names of the app's allow-list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkManagerTest {
    private lateinit var backend: Backend
    private lateinit var session: UserSession
    private lateinit var network: NetworkManager

    /** The headers of each call to the test paths, in order. */
    private val calls = mutableListOf<Map<String, String>>()

    @Before
    fun setUp() {
        // Installed before anything below builds a UserSession.
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        // Each setting becomes a JVM system property, so HTTP clients built after this point reach
        // the backend.
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // The guard keeps FirebaseApp from being initialised a second time for the same
        // application, which initializeApp would reject.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // Clearing the cached Retrofit makes ApiClient build a new one under this test's
        // properties instead of reusing one from an earlier test.
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // Open does not check the token; Private answers 401 unless the Bearer token is known and
        // not expired.
        serve("api/Test/Open", authorized = false)
        serve("api/Test/Private", authorized = true)
    }

    @After
    fun tearDown() {
        // Stopping the backend after each test leaves the next setUp to start a new one.
        backend.stop()
    }

    @Test
    fun requestCarriesTheAppHeaders() {
        // Put straight into preferences under device_id, the value the value-Two header is
        // expected to carry.
        session.preferences.putString("device_id", "device-42")
        login()

        runBlocking { network.getRequest("api/Test/Open", responseType = JsonObject::class.java) }

        // single() also checks that exactly one call reached the recorded paths; the login request
        // goes to a path that is not recorded.
        val headers = calls.single()
        assertEquals("application/json", headers["Accept"])
        assertEquals("Bearer ${session.accessToken}", headers["Authorization"])
        assertEquals("en", headers["Accept-Language"])
        // RNCryptor v3 under the Remote Config key (default "password"): the configured value
        // (none here) and the device id
        assertEquals("", decrypt(headers.getValue("value-One")))
        assertEquals("device-42", decrypt(headers.getValue("value-Two")))
    }

    @Test
    fun expiredTokenIsRefreshedSavedAndTheRequestRetriedOnce() {
        val old = login()
        // Every token issued so far stops being valid, so the first GET gets a 401 and the manager
        // has to refresh.
        backend.expireTokens()

        val reply = runBlocking { network.getRequest("api/Test/Private", responseType = JsonObject::class.java) }

        assertEquals("Success", reply.message)
        // Read through a new UserSession, so the refreshed tokens are seen outside the instance
        // the manager used.
        val saved = UserSession().userModel!!
        assertNotEquals(old.accessToken, saved.accessToken)
        assertNotEquals(old.refreshToken, saved.refreshToken)
        // Exactly two recorded calls, the first with the expired token and the retry with the new
        // one; a further retry would add a third entry.
        assertEquals(listOf("Bearer ${old.accessToken}", "Bearer ${saved.accessToken}"), calls.map { it["Authorization"] })
    }

    @Test
    fun unauthorizedWithoutAValidRefreshTokenEndsAsErrorResponse401() {
        // No login, so there is no token and no refresh token; the 401 comes back as a thrown
        // ErrorResponse.
        val error = assertThrows(ErrorResponse::class.java) {
            runBlocking { network.getRequest("api/Test/Private", responseType = JsonObject::class.java) }
        }

        assertEquals(401, error.code)
        // One call only: without a valid refresh token there is no retry.
        assertEquals(1, calls.size)
    }

    @Test
    fun errorReplyBecomesErrorResponseWithTheHttpStatus() {
        val error = assertThrows(ErrorResponse::class.java) {
            runBlocking {
                // The backend rejects this password with 400, and its reply fills detail, message
                // and errorList of the thrown ErrorResponse.
                network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "wrong"), UserModel::class.java)
            }
        }

        assertEquals(400, error.code)
        assertEquals("Bad Request", error.detail)
        assertEquals("Wrong phone number, e-mail or password", error.message)
        assertEquals("Wrong phone number, e-mail or password", error.errorList[0].message)
    }

    @Test
    fun environmentSwitchReachesTheAllowedHostsOnly() {
        // setBaseUrl changes the host later requests go to, and the backend receives them under
        // the staging host name.
        ApiClient.setBaseUrl("https://healthapp-api-staging.example/")
        login()
        runBlocking { network.getRequest("api/Test/Open", responseType = JsonObject::class.java) }
        assertEquals("healthapp-api-staging.example", calls.single()["Host"])

        // A host outside the app's allow-list: the request fails on the client with an IOException
        // whose one suppressed exception is an IllegalArgumentException.
        ApiClient.setBaseUrl("https://mock.service.example/")
        val error = assertThrows(IOException::class.java) {
            runBlocking { network.getRequest("api/Test/Open", responseType = JsonObject::class.java) }
        }
        assertTrue(error.suppressed.single() is IllegalArgumentException)
        // calls still holds one entry, so the refused request never reached the backend.
        assertEquals(1, calls.size)
    }

    private fun login(): UserModel {
        val user = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        // Saving the user in the session the manager reads is what makes later requests carry its
        // Bearer token.
        session.userModel = user
        return user
    }

    private fun decrypt(text: String): String =
        String(AES256JNCryptor().decryptData(Base64.getDecoder().decode(text), "password".toCharArray()), Charsets.UTF_8)

    /**
     * Adds a GET path to the stand-in (through its package-private routing) that records the
     * headers of each call and answers {"message":"Success"}; with [authorized] it first checks the
     * Bearer token as the stand-in's own endpoints do (401 when missing, unknown or expired).
     */
    private fun serve(path: String, authorized: Boolean) {
        // Backend's Handler, Request, store, auth, ok and route are not public, so they are
        // reached by reflection with setAccessible.
        val handler = Class.forName("stubs.backend.Backend\$Handler")
        val request = Class.forName("stubs.backend.Request")
        val store = Backend::class.java.getDeclaredField("store").apply { isAccessible = true }.get(backend)
        val auth = store.javaClass.getDeclaredMethod("auth", request).apply { isAccessible = true }
        val ok = Backend::class.java.getDeclaredMethod("ok", String::class.java, JsonElement::class.java).apply { isAccessible = true }
        val headersField = request.getDeclaredField("headers").apply { isAccessible = true }
        // A dynamic proxy implements the Handler interface; every call on it runs this lambda with
        // the Request as its first argument.
        val proxy = Proxy.newProxyInstance(handler.classLoader, arrayOf(handler)) { _, _, args ->
            @Suppress("UNCHECKED_CAST")
            val headers = headersField.get(args[0]) as Map<String, List<String>>
            // Headers are copied into a case-insensitive TreeMap that keeps the first value of
            // each, so lookups such as headers["Accept"] do not depend on the case the client
            // sent.
            calls += TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { headers.forEach { (k, v) -> put(k, v.first()) } }
            try {
                if (authorized) auth.invoke(store, args[0])
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever auth throws; rethrowing the target exception lets the
                // backend see its own 401 error instead of an InvocationTargetException.
                throw e.targetException
            }
            // ok is static, hence the null receiver.
            ok.invoke(null, "Success", JsonObject())
        }
        // route registers the proxy for GET on the path inside this test's backend instance.
        Backend::class.java.getDeclaredMethod("route", String::class.java, String::class.java, handler)
            .apply { isAccessible = true }
            .invoke(backend, "GET", path, proxy)
    }
}
