package app.di

import context.androidContext
import parameters.ParametersHolder
import scope.Scope2
import org.solovyev.android.checkout.Billing

/**
 * Passing the scope lets the public key be read only when Billing asks for it.
 */
val BillingModuleDefinition: Scope2.(ParametersHolder) -> Billing = { Billing(androidContext(), BillingPublicKeyProvider(this)) }
