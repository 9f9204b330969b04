package app.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers

/**
 * The Retrofit that ApiServiceDefinition creates network.api.ApiService from: base URL from
 * BaseUrlProvider (registered under BASE_URL), the OkHttpClient with the auth and error
 * interceptors, Gson bodies and RxJava 2 Observable return types. The call adapter runs each call
 * on the IO scheduler, as a device wants network off the main thread, so what follows a reply
 * (a Room write, say) runs there too; an exception thrown by an interceptor (ServerSideException)
 * reaches onError as it is.
 */
internal val RetrofitSingleDefinition: Function2<Scope, ParametersHolder, Retrofit> =
    { scope, _ ->
        Retrofit.Builder()
            .baseUrl(scope.get<String>(named(BASE_URL)))
            .client(scope.get<OkHttpClient>())
            .addConverterFactory(scope.get<GsonConverterFactory>())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

/** Koin qualifier of the String that BaseUrlProvider builds. */
const val BASE_URL = "baseUrl"
