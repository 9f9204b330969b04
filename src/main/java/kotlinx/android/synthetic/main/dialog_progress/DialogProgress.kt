// Stand-in for the kotlinx.android.synthetic package of layout dialog_progress: views looked up by id.
package kotlinx.android.synthetic.main.dialog_progress

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import de.selreria.app.R

val Activity.progress_circular: ProgressBar get() = findViewById(R.id.progress_circular)

val Fragment.progress_circular: ProgressBar get() = requireView().findViewById(R.id.progress_circular)

val Dialog.progress_circular: ProgressBar get() = findViewById(R.id.progress_circular)
