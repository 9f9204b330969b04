/*
 * Binds RepositoryAction to ApiService; the action returns RETURN_TYPE directly, unlike
 * ResultUseCase's Observable.
 */
package usecase

import app.api.ApiService
import app.repository.RepositoryAction

abstract class UseCase<ARG_TYPE : Any, out RETURN_TYPE : Any>(apiService: ApiService) :
    RepositoryAction<ApiService, ARG_TYPE, RETURN_TYPE>(apiService)
