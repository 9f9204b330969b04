/*
 * Navigation action to the web view dialog that carries one URL string under the key url.
 * Equality, hash code and toString all derive from that URL alone.
 */
package app.lists

import android.os.Bundle
import androidx.navigation.NavDirections
import de.selreria.app.R

class GoToWebviewDialogDirections(
    val url: String
) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_webview_dialog

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so subclass instances never compare equal.
        if (other?.javaClass != javaClass) return false

        other as GoToWebviewDialogDirections

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "GoToWebviewDialog(url=$url)"
    }
}
