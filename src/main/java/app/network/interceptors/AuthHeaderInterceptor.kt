package app.network.interceptors

import app.prefs2.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Interceptor for auth header.
 *
 * @param preferences The preferences to retrieve the auth token from.
 */
class AuthHeaderInterceptor(val preferences: PreferenceStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Starts from the request's own headers, so existing headers are kept; add appends rather
        // than replaces.
        val requestBuilder = original.headers().newBuilder()

        // Retrieve the auth token from the preferences
        val accessToken = preferences.getString("KEY_ACCESS_TOKEN", "")
        // Add the auth header if the token is not empty
        if (accessToken.isNotEmpty()) {
            requestBuilder.add("Auth", accessToken)
        }

        // Only English and German are forwarded; any other default language sends no
        // Accept-language header.
        val locale = if (
            Locale.getDefault().language == "en" || Locale.getDefault().language == "de"
        ) {
            Locale.getDefault().language
        } else {
            null
        }
        locale?.let { requestBuilder.add("Accept-language", locale) }


        val newRequest = original
            .newBuilder()
            .headers(requestBuilder.build())
            .build()

        original.url().uri().toString()

        return chain.proceed(newRequest)
    }
}
