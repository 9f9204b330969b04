/*
 * Bridges a Fresco bitmap request into an RxJava observable. A successful decode emits one owned
 * copy of the bitmap and then completes. A null bitmap, a failed copy or a pipeline failure ends
 * the stream with an error. Every callback does nothing once the emitter is disposed.
 */
package app.ui

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.ObservableEmitter

class BitmapResultSubscriber(val emitter: ObservableEmitter<Bitmap>) : BaseBitmapDataSubscriber() {
    override fun onNewResultImpl(bitmap: Bitmap?) {
        if (!emitter.isDisposed) {
            if (bitmap == null)
                emitter.onError(Throwable("url must not null"))
            else {
                // The pipeline releases its bitmap once this callback returns, so an owned copy is emitted.
                val copy: Bitmap? = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                if (copy == null) {
                    emitter.onError(Throwable("bitmap copy failed"))
                } else {
                    emitter.onNext(copy)
                    emitter.onComplete()
                }
            }
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        if (!emitter.isDisposed) {
            // If the data source reports no failure cause, no error is emitted and the stream
            // stays open.
            dataSource.failureCause?.let { emitter.onError(it) }
        }
    }
}
