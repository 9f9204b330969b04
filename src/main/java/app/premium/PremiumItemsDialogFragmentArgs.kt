/*
 * Navigation arguments for the premium items dialog. They carry one required product string, which
 * round-trips through a Bundle under the key selectedProduct.
 */
package app.premium

import android.os.Bundle
import androidx.navigation.NavArgs

data class PremiumItemsDialogFragmentArgs(
    val selectedProduct: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("selectedProduct", this@PremiumItemsDialogFragmentArgs.selectedProduct)
    }
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumItemsDialogFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PremiumItemsDialogFragmentArgs::class.java.classLoader

            // A missing key and a null value are both rejected with IllegalArgumentException, so a
            // successful call always yields a non-null product.
            if (!bundle.containsKey("selectedProduct"))
                throw IllegalArgumentException("Required argument \"selectedProduct\" is missing and does not have an android:defaultValue")

            val selectedProduct = bundle.getString("selectedProduct")
                ?: throw IllegalArgumentException("Argument \"selectedProduct\" is marked as non-null but was passed a null value.")

            return PremiumItemsDialogFragmentArgs(selectedProduct)
        }
    }


}
