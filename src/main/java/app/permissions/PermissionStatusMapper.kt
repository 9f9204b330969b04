package app.permissions

import android.content.pm.PackageManager
import io.reactivex.functions.Function

/** A granted result as PackageManager.PERMISSION_GRANTED, any other as PERMISSION_DENIED. */
object PermissionStatusMapper : Function<Boolean, Int> {
    override fun apply(granted: Boolean): Int =
        if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
}
