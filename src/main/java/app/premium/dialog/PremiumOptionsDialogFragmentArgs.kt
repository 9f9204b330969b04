/*
 * Holds the one required navigation argument, selectedProduct, and moves it in and out of a Bundle
 * under the key "selectedProduct". fromBundle throws IllegalArgumentException when the key is
 * absent or maps to null, so every instance it builds carries a non-null product.
 */
package app.premium.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

@kotlin.Suppress("unused")
data class PremiumOptionsDialogFragmentArgs(
    val selectedProduct: String
) : NavArgs {
    @kotlin.Suppress("CanBeVal", "LocalVariableName", "VariableNaming")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("selectedProduct", this.selectedProduct)
        return __result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumOptionsDialogFragmentArgs {
            bundle.setClassLoader(PremiumOptionsDialogFragmentArgs::class.java.classLoader)
            val __selectedProduct : String?
            if (bundle.containsKey("selectedProduct")) {
                __selectedProduct = bundle.getString("selectedProduct")
                // A key stored with a null value still passes containsKey, so the value itself is
                // checked here.
                if (__selectedProduct == null) {
                    throw IllegalArgumentException("Argument \"selectedProduct\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedProduct\" is missing and does not have an android:defaultValue")
            }
            return PremiumOptionsDialogFragmentArgs(__selectedProduct)
        }
    }
}
