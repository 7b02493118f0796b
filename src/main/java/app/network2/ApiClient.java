/*
 * Builds and holds the Retrofit instance for the API. createHttpClient makes an OkHttp client with
 * 60-second timeouts and two interceptors. When the androidForceSslPinning remote-config flag is
 * on, it also adds certificate pinning read from RemoteConfigManager. getRetrofit stores the first
 * instance, built on the default base URL with lenient Gson, and setBaseUrl replaces the stored
 * instance only for a URL on its allowed list.
 */
package app.network2;

import android.content.Context;
import android.util.Log;

import app.prefs2.SecurePreferences;
import app.common.LocalizationManager;
import retrofit2.converter.gson.GsonConverterFactory;
import app.interceptor.PassThroughInterceptor;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import app.splash.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.lorvonex.core.network.network.TokenAuthenticator;
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ApiClient
{

	public static final ApiClient instance = null;
	public static Retrofit retrofit;
	public static final Gson gson;
	static {
		GsonBuilder builder = new GsonBuilder();
		// Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names.
		builder.setLenient();
		gson = builder.create();
	}

	public static final RemoteConfigManager remoteConfig = new RemoteConfigManager();

	public static final OkHttpClient createHttpClient()
	{
		// When the pinning flag is on, a remote-config fetch is started asynchronously. This
		// method continues without waiting for it.
		if (FirebaseRemoteConfig.getInstance().getBoolean("androidForceSslPinning")) {
			// On success the payment key is copied into SecurePreferences.
			FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
				if (task.isSuccessful()) {
					new SecurePreferences().putString("zaltevexKey", FirebaseRemoteConfig.getInstance().getString("zaltevexKey"));
				}
			});
		}

		LocalizationManager l10n = LocalizationManager.instance;
		if (l10n == null) {
			// This Kotlin helper always throws, so the throw after it is never reached. The client
			// cannot be built before LocalizationManager is initialized.
			Intrinsics.throwUninitializedPropertyAccessException("instance");
			throw null;
		}
		Context context = l10n.getAppContextProvider().context;
		Intrinsics.checkNotNullParameter(context, "context");
		PassThroughInterceptor passThroughInterceptor = new PassThroughInterceptor(context, null, null, null, null, 30);

		// OkHttp runs application interceptors in the order they are added, so
		// PassThroughInterceptor sees each request before TokenAuthenticator does.
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.addInterceptor(passThroughInterceptor)
				.addInterceptor(new TokenAuthenticator());
		Log.d("ttt", "provideOkHttpClient: " + remoteConfig.getSslPinningDomainName()
				+ ", " + remoteConfig.getSslPinningPrimaryHashKey()
				+ ", " + remoteConfig.getSslPinningBackupHashKey());
		if (FirebaseRemoteConfig.getInstance().getBoolean("androidForceSslPinning")) {
			// okhttp pinning
			String pinningDomain = remoteConfig.getSslPinningDomainName();
			String primaryHash = remoteConfig.getSslPinningPrimaryHashKey();
			String backupHash = remoteConfig.getSslPinningBackupHashKey();
			// Two pins for one domain let the connection succeed when the server chain matches
			// either the primary or the backup hash.
			CertificatePinner certificatePinner = new CertificatePinner.Builder()
					.add(pinningDomain, "sha256/" + primaryHash)
					.add(pinningDomain, "sha256/" + backupHash)
					.build();

			httpClient.certificatePinner(certificatePinner);
		}

		return httpClient.build();
	}

	public static final Retrofit getRetrofit()
	{
		// Only the first call stores what it builds. Later calls return a copy that keeps the
		// stored base URL and converter.
		if (retrofit == null) {
			Retrofit.Builder builder = new Retrofit.Builder()
				.baseUrl("https://api.healthapp.example/")
				.client(createHttpClient());
			Objects.requireNonNull(gson, "gson == null");
			builder.addConverterFactory(GsonConverterFactory.create(gson));
			retrofit = builder.build();
		} else {
			// A fresh client is attached each time, without replacing the stored instance
			return retrofit.newBuilder().client(createHttpClient()).build();
		}
		return retrofit;
	}

	public static final void setBaseUrl(String baseUrl)
	{
		Intrinsics.checkNotNullParameter(baseUrl, "url");
		// Only these base URLs may be switched to
		List<String> validBaseUrls = CommonUtils.listOf(new String[]{
			"https://api.healthapp.example/",
			"https://healthapp-api-preproduction.example/",
			"https://healthapp-api-staging.example/",
			"https://healthapp-api-development.example/",
			"https://mock.service.example/"
			});
		// An unlisted URL is ignored without error, and the stored instance stays as it was.
		if (validBaseUrls.contains(baseUrl)) {
			Retrofit.Builder builder = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.client(createHttpClient());
			builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
			retrofit = builder.build();
		}
	}

}
