package lorbetia

import android.view.View
import androidx.navigation.fragment.findNavController
import de.selreria.app.presentation.home.gifts.rose.lorbeTia.LorbeTiaDialogFragment
import kotlinx.android.synthetic.main.fragment_send_rose_dialog.etGiftMessage

/**
 * Click listener of the send-rose dialog: action 0 closes the dialog, any other action sends the
 * typed message as a rose (see LorbeTiaViewModel.sendRose).
 */
class LorbeTiaClickListener(
    private val fragment: LorbeTiaDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.findNavController().popBackStack()
            else -> fragment.viewModel.sendRose(fragment.etGiftMessage.text.toString())
        }
    }
}
