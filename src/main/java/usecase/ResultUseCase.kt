package usecase

import app.api.ApiService
import app.repository.RepositoryAction
import io.reactivex.Single

/**
 * Repository action whose result is a Single of RETURN_TYPE.
 */
abstract class ResultUseCase<ARG_TYPE : Any, out RETURN_TYPE : Any>(apiService: ApiService) :
    RepositoryAction<ApiService, ARG_TYPE, Single<RETURN_TYPE>>(apiService)
