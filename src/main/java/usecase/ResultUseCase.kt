package usecase

import app.api.ApiService
import app.repository.RepositoryAction
import io.reactivex.Observable

/**
 * Repository action whose result is an Observable of RETURN_TYPE.
 */
abstract class ResultUseCase<ARG_TYPE : Any, RETURN_TYPE : Any>(apiService: ApiService) :
    RepositoryAction<ApiService, ARG_TYPE, Observable<RETURN_TYPE>>(apiService)
