/*
 * Turns 400 and 401 responses into a ServerSideException built from the code and message in the
 * JSON body, and passes every other response on with its body rebuilt.
 */
package app.network.interceptors

import org.json.JSONObject as JsonObject
import de.selreria.app.other.custom.exceptions.ServerSideException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain

class ErrorResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainImpl = (chain as RealInterceptorChain)
        var response = chainImpl.proceed(chainImpl.request())
        response.body()?.let { responseBody ->
            val bytes = responseBody.bytes()
            // Decodes with the body's declared charset and falls back to UTF-8 when there is no
            // content type or no charset.
            val string = String(bytes, responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
            when (response.code()) {
                400, 401 -> {
                    // A body that is not JSON, or has no code key, throws a JSONException here
                    // rather than a ServerSideException.
                    val errorBody = JsonObject(string)
                    val errorObject = errorBody.getInt("code")
                    val message = errorBody["message"].toString()
                    throw ServerSideException(errorObject, message)
                }
            }
            // Same bytes and content type as before, so later readers still get a body.
            response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), bytes)).build()

        }
        return response
    }

}
