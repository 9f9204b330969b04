// Stand-in for the kotlinx.android.synthetic package of layout item_gift: views looked up by id.
package kotlinx.android.synthetic.main.item_gift.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import de.selreria.app.R

val View.btnSendGift: AppCompatTextView get() = findViewById(R.id.btnSendGift)
val View.ivGift: AppCompatImageView get() = findViewById(R.id.ivGift)
val View.tvGiftDesc: AppCompatTextView get() = findViewById(R.id.tvGiftDesc)
val View.tvGiftPrice: AppCompatTextView get() = findViewById(R.id.tvGiftPrice)
val View.tvGiftTitle: AppCompatTextView get() = findViewById(R.id.tvGiftTitle)
