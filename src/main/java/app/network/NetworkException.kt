package app.network

import java.io.IOException

/**
 * Thrown by the payment SDK's AuthInterceptor when the device has neither Wi-Fi nor cellular
 * transport; the view models report it as "Check internet" (code 113).
 */
class NetworkException : IOException("No internet connection")
