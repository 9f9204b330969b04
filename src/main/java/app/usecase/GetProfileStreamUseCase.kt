package app.usecase

import app.api.ApiService
import bi.o_2
import hi.a_2
import usecase.ResultUseCase

/**
 * Supplies the profile stream by mapping the isPremium response through ProfileMapper.
 */
class GetProfileStreamUseCase(repository: ApiService) : ResultUseCase<Unit, MyProfileViewModel.Profile>(repository) {
    override fun execute(model: Unit): o_2<MyProfileViewModel.Profile> =
            (repository as ApiService).isPremium().l(ProfileMapper, a_2.d, a_2.c_4, a_2.c_4)
}
