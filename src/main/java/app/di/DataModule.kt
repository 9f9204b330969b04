/*
 * Collects the data-layer definitions into one Koin module and registers each with factory, so
 * every resolution builds a new instance instead of sharing one. Each definition is a function of
 * Scope and parameters, and its declared return type becomes the key that other definitions
 * request with scope.get. Koin resolves these lazily at get time, so the order of the lines below
 * does not decide which dependencies are available.
 */
package app.di

import org.koin.dsl.module

val dataModule = module {
    factory(definition = ConverterFactoryDefinition)
    factory(definition = ApiDependentFactory4)
    factory(definition = SettingsRepositoryFactoryDefinition)
    // ViewModelFactoryDefinition yields SaveUserUseCase.
    factory(definition = ViewModelFactoryDefinition)
    factory(definition = NetworkFactoryDefinition)
    factory(definition = ProfileRepositoryFactoryDefinition)
    factory(definition = ControllerFactoryDefinition)
    factory(definition = GatewayFactoryDefinition)
    factory(definition = MultiSourceFactoryDefinition)
    factory(definition = ListenerFactoryDefinition)
    factory(definition = RepositoryFactoryDefinition)
    factory(definition = ApiDependentFactory1)
    factory(definition = MixedDependentFactoryA)
    factory(definition = MixedDependentFactoryB)
    factory(definition = UserRepositoryFactoryDefinition)
    factory(definition = SessionRepositoryFactoryDefinition)
    factory(definition = SearchRepositoryFactoryDefinition)
    // Registers SelectDashboardUseCase. Each instance asks the scope for an ApiService, so that
    // type must also be resolvable from the loaded modules.
    factory(definition = PrimaryFactory)
    // Registers SelectBadgesUseCase, which is built from a resolved ApiService in the same way.
    factory(definition = ServiceFactory)
    factory(definition = AdapterFactoryDefinition)
    factory(definition = HandlerFactoryDefinition)
    factory(definition = HelperFactoryDefinition)
    factory(definition = CoordinatorFactoryDefinition)
    factory(definition = MapperFactoryDefinition)
    factory(definition = ResolverFactoryDefinition)
    factory(definition = ClientFactoryDefinition)
    factory(definition = ApiDependentFactory2)
    factory(definition = ApiDependentFactory6)
    factory(definition = HomeRepositoryFactoryDefinition)
    factory(definition = AuthRepositoryFactoryDefinition)
    factory(definition = PreferencesFactoryDefinition)
    factory(definition = LocalStoreFactoryDefinition)
    // Registers BlockUserUseCase, which is also built from a resolved ApiService.
    factory(definition = SecondaryFactory)
    factory(definition = SessionFactoryDefinition)
    factory(definition = ProviderFactoryDefinition)
    factory(definition = SecondaryHandlerFactoryDefinition)
    factory(definition = CompositeFactoryDefinition)
    factory(definition = ValidatorFactoryDefinition)
    factory(definition = SerializerFactoryDefinition)
    factory(definition = ParserFactoryDefinition)
    factory(definition = ApiDependentFactory3)
    factory(definition = ApiDependentFactory5)
    factory(definition = ApiDependentFactory7)
    factory(definition = ChatRepositoryFactoryDefinition)
}
