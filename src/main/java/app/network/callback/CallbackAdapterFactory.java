/*
 * Implements CallbackAdapter.Factory by holding the RequestTask it is given; it declares no other
 * members.
 */
package app.network.callback;

import adapters.CallbackAdapter;

public class CallbackAdapterFactory implements CallbackAdapter.Factory {
    public final RequestTask adapter;
    
    public CallbackAdapterFactory(RequestTask adapter) {
        this.adapter = adapter;
    }
}
