/*
 * Sends an optional JSON object body through Volley and parses the response body into a
 * JSONObject. The four-argument constructor picks the HTTP method from whether a body is given and
 * delegates to the full constructor, which hands the body to the JsonRequest base as a string.
 * parseNetworkResponse decodes the bytes with the charset named in the response headers, or utf-8
 * when none is named. It attaches cache metadata and returns decoding or JSON failures as
 * ParseError results instead of throwing.
 */
package network;

import androidx.annotation.Nullable;

import com.android.volley.Cache;
import com.android.volley.ParseError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import org.json.JSONException;

public class JsonObjectRequest
extends JsonRequest<JSONObject> {
public JsonObjectRequest(int method, String url, @Nullable JSONObject jsonRequest, Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
    // A null body stays null instead of becoming a string, so the base request carries no body
    // text.
    super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
}

@Override
public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
    try {
        // An unknown charset name in the headers raises UnsupportedEncodingException here, which
        // becomes a ParseError below.
        String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
        JSONObject jsonObject = new JSONObject(jsonString);
        // The cache entry is built from the response headers, so Volley can store and reuse this
        // parsed result.
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        return Response.success(jsonObject, entry);
    }
    catch (UnsupportedEncodingException unsupportedEncodingException) {
        ParseError parseError = new ParseError(unsupportedEncodingException);
        return Response.error(parseError);
    }
    catch (JSONException jsonException) {
        ParseError parseError = new ParseError(jsonException);
        return Response.error(parseError);
    }
}

// Without a body the request is sent as GET (0), otherwise as POST (1).
public JsonObjectRequest(String url, @Nullable JSONObject jsonRequest, Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
    this(jsonRequest == null ? 0 : 1, url, jsonRequest, listener, errorListener);
}
}
