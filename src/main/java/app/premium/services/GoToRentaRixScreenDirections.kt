/*
 * Navigation action that carries the available-conversations JSON to the destination with id
 * go_to_chatting_option_screen, packing it into a Bundle under the key AvailableConversationsJson.
 */
package app.premium.services

import android.os.Bundle
import androidx.navigation.NavDirections
import de.selreria.app.R

data class GoToRentaRixScreenDirections(
    val availableConversationsJson: String
) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_chatting_option_screen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("AvailableConversationsJson", this.availableConversationsJson)
        return result
    }

    override fun toString(): String =
        "GoToRentaRixScreen(AvailableConversationsJson=$availableConversationsJson)"
}
