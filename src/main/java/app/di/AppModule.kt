/*
 * Registers a single Billing instance, built by BillingModuleDefinition, in a Koin module; it is
 * created lazily on first request.
 */
package app.di

import org.koin.dsl.module

val AppModule = module {
    single(createdAtStart = false, qualifier = null, definition = BillingModuleDefinition)
}
