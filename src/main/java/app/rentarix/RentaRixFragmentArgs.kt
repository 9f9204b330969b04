/*
 * Navigation arguments for the RentaRix screen, holding one required JSON string.
 */
package app.rentarix

import android.os.Bundle
import androidx.navigation.NavArgs

data class RentaRixFragmentArgs(
    val AvailableConversationsJson: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentaRixFragmentArgs {
            // The class loader is set before reading so the bundle can restore app classes.
            bundle.classLoader = RentaRixFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw IllegalArgumentException, so every
            // returned instance holds a non-null string.
            if (!bundle.containsKey("AvailableConversationsJson")) {
                throw IllegalArgumentException("Required argument \"AvailableConversationsJson\" is missing and does not have an android:defaultValue")
            }
            val availableConversationsJson = bundle.getString("AvailableConversationsJson")
            if (availableConversationsJson == null) {
                throw IllegalArgumentException("Argument \"AvailableConversationsJson\" is marked as non-null but was passed a null value.")
            }
            return RentaRixFragmentArgs(availableConversationsJson)
        }
    }
}
