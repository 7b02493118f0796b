package app.network2;

import android.content.Context;
import android.util.Log;

import app.callbacks2.TaskCompleteHandler;
import app.common.LocalizationManager;
import converter.CallAdapterFactory;
import app.interceptor.PassThroughInterceptor;
import json.JsonBuilder;
import json.JsonParser;
import app.splash.util.CommonUtils;
import runtime.Intrinsics;

import com.lorvonex.core.network.network.TokenAuthenticator;
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager;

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
	public static final JsonParser gson;
	static {
		// This lenient parser is shared by the default Retrofit instance.
		JsonBuilder builder = new JsonBuilder();
		builder.lenient = true;
		gson = builder.create();
	}

	public static final RemoteConfigManager remoteConfig = new RemoteConfigManager();

	/**
	 * Builds a new client on every call. LocalizationManager.instance must already be set, or this
	 * throws. Each timeout is 60 seconds, and the interceptors run in the order added.
	 */
	public static final OkHttpClient createHttpClient()
	{
		// The same flag is read again below, and that second read decides whether pinning is
		// applied.
		if (remoteConfig.config.getBoolean("androidForceSslPinning")) {
			remoteConfig.config.fetchAndActivate().c(new TaskCompleteHandler(remoteConfig));
		}

		LocalizationManager l10n = LocalizationManager.instance;
		if (l10n == null) {
			Intrinsics.throwUninitializedPropertyAccessException("instance");
			throw null;
		}
		Context context = (Context) l10n.getAppContextProvider().value;
		Intrinsics.checkNotNullParameter(context, "context");
		PassThroughInterceptor passThroughInterceptor = new PassThroughInterceptor(context, null, null, null, null, 30);

		OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.addInterceptor(passThroughInterceptor)
				.addInterceptor(new TokenAuthenticator());
		Log.d("ttt", "provideOkHttpClient: " + remoteConfig.getSslPinningDomainName()
				+ ", " + remoteConfig.getSslPinningPrimaryHashKey()
				+ ", " + remoteConfig.getSslPinningBackupHashKey());
		// Two pins on one domain let a connection succeed when either key matches, so the backup
		// key can replace the primary.
		if (remoteConfig.config.getBoolean("androidForceSslPinning")) {
			// okhttp pinning
			String pinningDomain = remoteConfig.getSslPinningDomainName();
			String primaryHash = remoteConfig.getSslPinningPrimaryHashKey();
			String backupHash = remoteConfig.getSslPinningBackupHashKey();
			CertificatePinner certificatePinner = new CertificatePinner.Builder()
					.add(pinningDomain, "sha256/" + primaryHash)
					.add(pinningDomain, "sha256/" + backupHash)
					.build();

			httpClient.certificatePinner(certificatePinner);
		}

		return httpClient.build();
	}

	/**
	 * The first call builds and stores the instance with the default base URL. Later calls return
	 * a copy with a freshly built client and leave the stored instance unchanged.
	 */
	public static final Retrofit getRetrofit()
	{
		if (retrofit == null) {
			Retrofit.Builder builder = new Retrofit.Builder()
				.baseUrl("https://api.service.example/")
				.client(createHttpClient());
			Objects.requireNonNull(gson, "gson == null");
			builder.d.add(new CallAdapterFactory(gson));
			retrofit = builder.build();
		} else {
			// A fresh client is attached each time, without replacing the stored instance
			return new Retrofit.Builder(retrofit).client(createHttpClient()).build();
		}
		return retrofit;
	}

	/**
	 * Only exact matches against this list take effect, and any other URL is ignored without an
	 * error. The replacement uses a new JsonParser, not the shared lenient one.
	 */
	public static final void setBaseUrl(String baseUrl)
	{
		Intrinsics.checkNotNullParameter(baseUrl, "url");
		// Only these base URLs may be switched to
		List<String> validBaseUrls = CommonUtils.listOf(new String[]{
			"https://api.service.example/",
			"https://api-preproduction.service.example/",
			"https://api-staging.service.example/",
			"https://api-development.service.example/",
			"https://mock.service.example/"
			});
		if (validBaseUrls.contains(baseUrl)) {
			Retrofit.Builder builder = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.client(createHttpClient());
			builder.d.add(new CallAdapterFactory(new JsonParser()));
			retrofit = builder.build();
		}
	}

}
