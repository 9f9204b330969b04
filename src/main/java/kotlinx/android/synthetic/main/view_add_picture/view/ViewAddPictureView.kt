// Stand-in for the kotlinx.android.synthetic package of layout view_add_picture: views looked up by id.
package kotlinx.android.synthetic.main.view_add_picture.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R

val View.ivPicture: SimpleDraweeView get() = findViewById(R.id.ivPicture)
val View.ivPlay: AppCompatImageView get() = findViewById(R.id.ivPlay)
val View.ivTrash: AppCompatImageView get() = findViewById(R.id.ivTrash)
