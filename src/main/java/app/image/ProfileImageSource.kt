/*
 * Wraps one Fresco decode request for Observable.create. fetchDecodedImage starts the request with
 * the fragment as caller context, and the subscriber's callbacks run on the thread that delivers
 * the result and feed the emitter.
 */
package app.image

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Loads the picture at [url] through Fresco and emits it once as a Bitmap (a copy, so it outlives
 * Fresco's cache entry), then completes; a failed load becomes the error.
 */
class ProfileImageSource(private val url: String, private val fragment: Fragment) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val source = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), fragment)
        // Disposing the Observable closes the data source, which cancels the fetch and releases
        // Fresco's reference.
        emitter.setCancellable { source.close() }
        source.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // A result without a bitmap, such as an animated image, emits nothing and never
                // completes.
                if (bitmap != null) {
                    emitter.onNext(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                    emitter.onComplete()
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                // tryOnError drops the error if the subscriber has already disposed; when Fresco
                // gives no cause, a message naming the url is used.
                emitter.tryOnError(dataSource.failureCause ?: Throwable("image load failed: $url"))
            }
        }, CallerThreadExecutor.getInstance())
    }
}
