package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter as ViewModelParams

/**
 * Requests the corresponding [ViewModel] from the [ViewModelProvider], keyed by the qualifier if there is one
 *
 * @see ScopedViewModelFactory
 * @see ViewModelProvider.get
 */
class ViewModelProviderLambda(
    val provider: ViewModelProvider,
    val params: ViewModelParams<*>,
    val modelClass: Class<out ViewModel>
) : () -> ViewModel {
    /**
     * A non-null qualifier becomes the store key, so each distinct qualifier gets its own instance
     * of the same class.
     */
    override operator fun invoke(): ViewModel = if (params.qualifier != null) {
        provider.get(params.qualifier.toString(), modelClass)
    } else {
        // Without a qualifier the provider's default key for the class is used, so one instance
        // per store.
        provider.get(modelClass)
    }
}
