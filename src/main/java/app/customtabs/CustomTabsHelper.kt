/*
 * Static helpers on one companion: choosing a package that can host custom tabs, picking an image
 * downsampling factor, boxing primitive class objects, hashing request keys, deciding which HTTP
 * methods carry a body, and completing a coroutine step synchronously. findCustomTabsPackage
 * queries the package manager and keeps its answer in the shared cachedPackageName field,
 * consulting hasSpecializedHandlerIntents only when several packages qualify. encodeBodyParts
 * relies on sha1Base64 for non-raw keys, and requiresBody builds on isPostLikeMethod. The other
 * helpers keep no state.
 */
package app.customtabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import checks.Checks
import classinfo.ClassHolder
import coroutines.CompletionStates
import coroutines.CoroutineTask
import coroutines.FailedCompletion
import decode.DecodeOptions
import formats.ImageFormats
import app.functional.HashableType
import image.ImageData
import stacktrace.StackTraces
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CustomTabsHelper {
    companion object {
        /**
         * Cache for findCustomTabsPackage: once it holds a name, later calls return it without
         * querying the package manager, while null makes the next call search again.
         */
        @JvmField
        var cachedPackageName: String? = null

        /**
         * Fallback order used when several packages qualify and the default handler is not chosen.
         */
        private const val STABLE_PACKAGE = "com.android.chrome"
        private const val BETA_PACKAGE = "com.chrome.beta"
        private const val DEV_PACKAGE = "com.chrome.dev"
        private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

        /**
         * Returns the smallest factor that brings the larger side down to targetDensity or below,
         * doubling for power-of-two formats and counting up by one otherwise; images without
         * metadata get 1. The test uses integer division, so a 4000x3000 image with limit 1000
         * yields 4 either way (2000, 1000 when doubling; 2000, 1333, 1000 when counting), while a
         * 3001-pixel side stops at 3 because 3001 / 3 truncates to 1000.
         */
        @JvmStatic
        fun calculateSampleSize(options: DecodeOptions, image: ImageData, targetDensity: Int): Int {
            var inSampleSize = 1
            if (!ImageData.hasMetadata(image)) {
                return 1
            }
            Checks.checkArgument(ImageData.hasMetadata(image))
            image.ensureParsed()
            image.ensureParsed()
            val width = image.width
            image.ensureParsed()
            val maxDimension = Math.max(width, image.height)
            val limit = targetDensity.toFloat()

            // Grow the sample size until the larger side fits within the limit.
            while (maxDimension / inSampleSize > limit) {
                image.ensureParsed()
                if (image.format === ImageFormats.POWER_OF_TWO) {
                    inSampleSize *= 2
                } else {
                    inSampleSize++
                }
            }
            return inSampleSize
        }

        @JvmStatic
        fun <T> HashableType<T>.toJavaClass(): Class<T> = (this as ClassHolder).toClass() as Class<T>

        /**
         * Like toJavaClass, but a primitive class is swapped for its boxed wrapper, e.g. int
         * becomes java.lang.Integer and void becomes java.lang.Void; other classes come back
         * unchanged.
         */
        @JvmStatic
        fun <T> HashableType<T>.toJavaObjectClass(): Class<T> {
            val clazz = (this as ClassHolder).toClass() as Class<T>
            if (!clazz.isPrimitive) {
                return clazz
            }

            return when (clazz.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "void" -> Void::class.java
                else -> clazz
            } as Class<T>
        }

        /**
         * For a key that is not composite, returns a one-element list holding either the key
         * string itself (raw keys) or its SHA-1 Base64 form; an encoding failure is rethrown
         * wrapped in RuntimeException.
         */
        @JvmStatic
        fun encodeBodyParts(key: KeySource): List<String> {
            try {
                if (key !is CompositeKeySource) {
                    val list = ArrayList<String>(1)
                    if (key.isRawKey()) {
                        list.add(key.keyString())
                    } else {
                        list.add(sha1Base64(key))
                    }
                    return list
                }
                Objects.requireNonNull(key as CompositeKeySource)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
            throw NullPointerException()
        }

        /**
         * Matching is case-sensitive, so "post" or "GET" return false.
         */
        @JvmStatic
        fun requiresBody(method: String): Boolean {
            return isPostLikeMethod(method) || method == "DELETE"
        }

        @JvmStatic
        fun isPostLikeMethod(method: String): Boolean {
            return method == "POST" || method == "PUT" || method == "PATCH"
        }

        /**
         * Hashes the UTF-8 bytes of the key string with SHA-1 (a 20-byte digest) and
         * Base64-encodes it; a missing algorithm becomes a RuntimeException, any other throwable
         * propagates unchanged.
         */
        @JvmStatic
        fun sha1Base64(key: KeySource): String {
            try {
                val message = key.keyString().toByteArray(charset("UTF-8"))
                try {
                    val digest = MessageDigest.getInstance("SHA-1")
                    digest.update(message, 0, message.size)
                    return Base64.encodeToString(digest.digest(), 11)
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
            } catch (th: Throwable) {
                throw th
            }
        }

        /**
         * Runs block with the task as its own continuation after prepare, capturing a thrown
         * exception as a FailedCompletion. If the block suspended, or tryComplete does not return
         * true, COROUTINE_SUSPENDED is returned; otherwise the current state is read back and
         * either rethrown through StackTraces.recover or unboxed as the result.
         */
        @JvmStatic
        fun <T, R> runWithCoroutine(coroutine: CoroutineTask<in T>, receiver: R, block: Function2<in R, Continuation<in T>, Any?>): Any? {
            coroutine.prepare()
            val value = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                FailedCompletion(e)
            }
            val obj = COROUTINE_SUSPENDED
            if (value !== obj && coroutine.tryComplete(value, 4)) {
                val state = coroutine.currentState()

                if (state is FailedCompletion) {
                    throw StackTraces.recover(coroutine, state.cause)
                } else {
                    return CompletionStates.unbox(state)
                }
            }
            return obj
        }

        /**
         * Web VIEW handlers are kept only if the same package also resolves the CustomTabsService
         * action. None gives null, one gives that package; with several, the default handler wins
         * when it qualifies and no handler declares specialized data filters, else the first
         * fallback constant present. Example: two qualifying packages, one of them the default, no
         * specialized handlers, yields the default.
         */
        @JvmStatic
        fun findCustomTabsPackage(context: Context): String? {
            if (cachedPackageName == null) {
                val packageManager = context.packageManager
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

                val defaultViewHandlerInfo = packageManager.resolveActivity(intent, 0)
                val defaultViewHandlerPackageName =
                    if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null

                val resolvedActivityList = packageManager.queryIntentActivities(intent, 0)
                val packagesSupportingCustomTabs = mutableListOf<String>()

                for (info in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                    }
                }

                when {
                    packagesSupportingCustomTabs.isEmpty() -> {
                        cachedPackageName = null
                    }
                    packagesSupportingCustomTabs.size == 1 -> cachedPackageName = packagesSupportingCustomTabs[0]

                    !TextUtils.isEmpty(defaultViewHandlerPackageName)
                            && !hasSpecializedHandlerIntents(context, intent)
                            && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) -> cachedPackageName = defaultViewHandlerPackageName

                    packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> cachedPackageName = STABLE_PACKAGE
                    packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> cachedPackageName = BETA_PACKAGE
                    packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> cachedPackageName = DEV_PACKAGE
                    packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> cachedPackageName = LOCAL_PACKAGE
                }
            }
            return cachedPackageName
        }

        /** Returns true if some handler of the intent declares data authorities and data paths. */
        private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
            try {
                // GET_RESOLVED_FILTER makes each ResolveInfo carry the filter inspected below; a
                // RuntimeException is logged and counted as false.
                val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
                if (handlers == null || handlers.size == 0) {
                    return false
                }
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter ?: continue
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                    if (resolveInfo.activityInfo == null) continue
                    return true
                }
            } catch (e: RuntimeException) {
                Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
            }
            return false
        }
    }
}
