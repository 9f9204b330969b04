package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope as Scope2
import org.koin.androidx.viewmodel.ViewModelParameter as ViewModelParams

/**
 * Provides a ViewModel instance from the [scope] according to the [params]
 *
 * @property scope - a scope where find ViewModel
 * @property params - parameters of ViewModel to find
 */
class ScopedViewModelFactory(
    val scope: Scope2,
    val params: ViewModelParams<*>
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is not consulted; type, qualifier and callback come from params,
     * and the result is cast to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with(params) { scope.get<Any>(clazz, qualifier, parameters) as T }
}
