/*
 * Pops the navigation back stack of the given forgot-password dialog fragment when invoked as a
 * two-argument dialog callback.
 */
package forgotpassword.nav

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import de.selreria.app.presentation.main.forgotPassword.ForgotPasswordDialogFragment
import kotlin.jvm.internal.Lambda

class DialogDismissListener(private val fragment: ForgotPasswordDialogFragment) : Lambda<Unit>(2), Function2<DialogInterface, Int, Unit>{
    override fun invoke(p1: DialogInterface, p2: Int){
        // Both the dialog and the int argument are ignored.
        fragment.findNavController().popBackStack()
    }
}
