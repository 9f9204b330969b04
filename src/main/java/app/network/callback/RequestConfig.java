/*
 * Groups what one request needs as public mutable fields: the delivery handler, timeout and retry
 * adjusters with a retry limit, response parsing and conversion, authentication, serialization,
 * caching, the header and interceptor lists, and the result callback.
 */
package app.network.callback;

import android.os.Handler;

import auth.RequestAuthenticator;
import cache.CachePolicy;
import encoding.FormatAdjuster;
import interception.RequestInterceptor;
import app.offset.OffsetFunction;
import parsing.ResponseParser;
import serialization.RequestSerializer;

import java.util.List;

public class RequestConfig {
    public Handler handler;
    public FormatAdjuster timeoutPolicy;
    public FormatAdjuster retryPolicy;
    public int maxRetries;
    public ResponseParser parser;
    public OffsetFunction converter;
    public RequestAuthenticator authenticator;
    public RequestSerializer serializer;
    public CachePolicy cachePolicy;
    /**
     * The header and interceptor lists share the RequestInterceptor type, and both start as null,
     * not as empty lists.
     */
    public List<RequestInterceptor> headers;
    public List<RequestInterceptor> interceptors;
    public ResultCallback callback;
    
    // Nothing is copied from the builder here.
    public RequestConfig(RequestConfigBuilder builder) {
    }
    
}
