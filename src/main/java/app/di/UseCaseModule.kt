/*
 * Registers twenty-two use cases with Koin, each through a definition function that builds the use
 * case from what the scope resolves.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The use cases that dataModule does not register, each as a factory around the single
 * app.api.ApiService of repositoryModule.
 */
val useCaseModule: Module = module {
    // A factory rather than a single: each injection builds a new use case, so no instance is
    // shared between injection points.
    factory(definition = BlockConversationFactoryDefinition)
    factory(definition = DeleteConversationFactoryDefinition)
    factory(definition = DeleteLocalConversationFactoryDefinition)
    factory(definition = GetConversationsPagedFactoryDefinition)
    factory(definition = GetDashboardUseCaseDefinition)
    factory(definition = GetGiftsFactoryDefinition)
    factory(definition = GetLikesFactoryDefinition)
    factory(definition = GetMatchedUsersFactoryDefinition)
    factory(definition = LoadFavoritesFactoryDefinition)
    factory(definition = RegisterUserUseCaseDefinition)
    factory(definition = SavePushTokenUseCaseDefinition)
    factory(definition = SelectBlockedUsersUseCaseDefinition)
    factory(definition = UnblockConversationFactoryDefinition)
    factory(definition = UpdateConversationsFactoryDefinition)
    factory(definition = UpdateTagCategoryUseCaseDefinition)
    // The definitions from here down read no parameters, so they resolve without parametersOf;
    // GetNonMatchingUsersUseCase also needs a CheckAndRateUsersUseCase resolvable from the scope.
    factory(definition = GetNonMatchingUsersFactoryDefinition)
    factory(definition = GetUserProfileFactoryDefinition)
    factory(definition = PrepareChatParamsFactoryDefinition)
    factory(definition = ReadChatMessagesFactoryDefinition)
    factory(definition = ReportUserFactoryDefinition)
    factory(definition = RestorePasswordFactoryDefinition)
    factory(definition = GetYouGiverUrlFactoryDefinition)
}
