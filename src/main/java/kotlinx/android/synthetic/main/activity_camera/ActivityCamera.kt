// Stand-in for the kotlinx.android.synthetic package of layout activity_camera: views looked up by id.
package kotlinx.android.synthetic.main.activity_camera

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.otaliastudios.cameraview.CameraView
import de.selreria.app.R

val Activity.btnChangeFacing: AppCompatImageView get() = findViewById(R.id.btnChangeFacing)
val Activity.btnTakeVideo: AppCompatImageView get() = findViewById(R.id.btnTakeVideo)
val Activity.camera: CameraView get() = findViewById(R.id.camera)
val Activity.tvTimerVideo: AppCompatTextView get() = findViewById(R.id.tvTimerVideo)

val Fragment.btnChangeFacing: AppCompatImageView get() = requireView().findViewById(R.id.btnChangeFacing)
val Fragment.btnTakeVideo: AppCompatImageView get() = requireView().findViewById(R.id.btnTakeVideo)
val Fragment.camera: CameraView get() = requireView().findViewById(R.id.camera)
val Fragment.tvTimerVideo: AppCompatTextView get() = requireView().findViewById(R.id.tvTimerVideo)
