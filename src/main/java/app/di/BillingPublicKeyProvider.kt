/*
 * Billing configuration that reads the public key from a string resource on each request, using
 * the Android context of the Koin scope it holds.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope as Scope2
import de.selreria.app.R
import org.solovyev.android.checkout.Billing

class BillingPublicKeyProvider(
    val scope: Scope2
) : Billing.DefaultConfiguration() {
    override fun getPublicKey(): String = scope.androidContext().getString(R.string.billing_public_key)
}
