/*
 * Koin definition that builds a Billing instance from the Android context and a
 * BillingPublicKeyProvider holding the same scope, through which the public key is read.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import org.solovyev.android.checkout.Billing

val BillingModuleDefinition: Scope2.(ParametersHolder) -> Billing = { Billing(androidContext(), BillingPublicKeyProvider(this)) }
