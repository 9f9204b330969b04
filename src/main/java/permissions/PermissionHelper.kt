package permissions

import androidx.fragment.app.Fragment

/**
 * Runs a chat screen action only while its fragment is attached, so a late click or a delayed
 * result never acts on a detached fragment.
 */
object PermissionHelper {
    @JvmStatic
    fun requestPermission(fragment: Fragment, action: () -> Unit) {
        if (fragment.isAdded) {
            action()
        }
    }
}
