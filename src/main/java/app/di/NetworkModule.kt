/*
 * Builds the networking stack once per process as a chain of lazies: application, auth
 * interceptor, OkHttp client, Retrofit, API interface, wrapper. Each provider reads the lazy
 * before it, so the first read of apiWrapperLazy builds every link beneath it in that order. Later
 * reads return the same objects. Every request goes through the auth interceptor and then the
 * language interceptor.
 */
package app.di

import android.app.Application
import app.App
import app.checkout.AppConstants
import app.network.ApiWrapper
import app.network.AuthInterceptor
import app.network.PaymentApi
import com.zaltevex.fawrypay.ZaltevexSdk
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkModule {

  /**
   * Sends "en" when the SDK language is English and "ar" for any other value.
   */
  class LanguageInterceptor : Interceptor {

    /**
     * Read once when the interceptor is built. The client below is built only once, so a later
     * change to ZaltevexSdk.language never reaches requests.
     */
    private val language = if (ZaltevexSdk.language == ZaltevexSdk.Languages.ENGLISH) "en" else "ar"

    /**
     * Sends a copy of the request with the header added. addHeader appends, so a language header
     * the caller already set stays alongside this one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Accept-Language", language)
                .build()
        )
  }

  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads still build one instance.
   */
  val applicationLazy: Lazy<Application> = lazy(ApplicationProvider)
  val authInterceptorLazy: Lazy<AuthInterceptor> = lazy(AuthInterceptorProvider)
  val okHttpClientLazy: Lazy<OkHttpClient> = lazy(OkHttpClientProvider)
  val retrofitLazy: Lazy<Retrofit> = lazy(RetrofitProvider)
  val apiServiceLazy: Lazy<PaymentApi> = lazy(ApiServiceProvider)
  val apiWrapperLazy: Lazy<ApiWrapper> = lazy(ApiWrapperProvider)

  private object ApplicationProvider : () -> Application {
    override fun invoke(): Application = App.application
  }

  private object AuthInterceptorProvider : () -> AuthInterceptor {
    override fun invoke(): AuthInterceptor = AuthInterceptor(applicationLazy.value)
  }

  private object OkHttpClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
      val authInterceptor = authInterceptorLazy.value
      val context = applicationLazy.value

      // Application interceptors run in the order added, so the auth interceptor sees each request
      // before the language header is attached.
      val httpClient =
          OkHttpClient.Builder()
              .addInterceptor(authInterceptor)
              .addInterceptor(LanguageInterceptor())
      return httpClient.build()
    }
  }

  private object RetrofitProvider : () -> Retrofit {
    override fun invoke(): Retrofit {
      val okHttpClient = okHttpClientLazy.value
      val baseUrl = AppConstants.BASE_URL

      // Converters are tried in the order added. Scalars handles String and primitive bodies as
      // plain text, and Gson takes every other type as JSON.
      val builder =
          Retrofit.Builder()
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(ScalarsConverterFactory.create())
      val jsonParser = Gson()
      builder
          .addConverterFactory(GsonConverterFactory.create(jsonParser))
          .baseUrl(baseUrl)
          .client(okHttpClient)
      return builder.build()
    }
  }

  private object ApiServiceProvider : () -> PaymentApi {
    /**
     * Builds the PaymentApi implementation from the interface once; every caller reuses it through
     * the lazy.
     */
    override fun invoke(): PaymentApi = retrofitLazy.value.create(PaymentApi::class.java)
  }

  private object ApiWrapperProvider : () -> ApiWrapper {
    override fun invoke(): ApiWrapper = ApiWrapper(apiServiceLazy.value)
  }
}
