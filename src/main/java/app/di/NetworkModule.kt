package app.di

import app.network.interceptors.AuthHeaderInterceptor
import app.network.interceptors.ErrorResponseInterceptor
import com.google.gson.Gson
import network.api.ApiService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP stack: interceptors, OkHttpClient, Gson and Retrofit as singles; the Retrofit ApiService
 * (ApiServiceDefinition) as a factory, as its doc says each call creates one. The
 * AuthHeaderInterceptor needs the PreferenceStore of DataModuleHolder.module.
 */
val networkModule: Module = module {
    single<String>(named(BASE_URL), definition = BaseUrlProvider)
    single<AuthHeaderInterceptor>(definition = ApiServiceSingleDefinition)
    single<ErrorResponseInterceptor>(definition = InterceptorSingleDefinition)
    single<HttpLoggingInterceptor>(definition = LoggingInterceptorProvider)
    single<OkHttpClient>(definition = HttpClientSingleDefinition)
    single<Gson>(definition = JsonSerializerSingleDefinition)
    single<GsonConverterFactory>(definition = GsonAdapterSingleDefinition)
    single<Retrofit>(definition = RetrofitSingleDefinition)
    factory<ApiService>(definition = ApiServiceDefinition)
}
