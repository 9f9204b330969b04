/*
 * Top-level helpers for the UI layer: mapping store product ids to numeric product types, date
 * formatting and day arithmetic, building storage URLs from a prefix kept in default shared
 * preferences, reverse geocoding, parsing notification JSON into typed models, and handing events
 * to SocketService. The dialog helpers all go through AlertDialog.Builder: showResourceDialog
 * resolves string ids and delegates to showTextDialog, showMessageDialog delegates to
 * showAlertDialog, and the error helpers turn exception types into string resources. The Fragment
 * extensions call requireContext or read the fragment's view, so they must run while the fragment
 * is attached.
 */
@file:JvmName("AppUtilsKt")

package app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Handler
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.adapter.ItemDiffCallback
import app.events.SocketEvent
import app.text.SpanBuilder
import adapter.ChatAdapter
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.BaseChatNotificationModel
import de.selreria.app.domain.models.dataModels.MatchNotificationModel
import de.selreria.app.domain.models.dataModels.NotificationModel
import de.selreria.app.domain.models.dataModels.RoseNotificationModel
import de.selreria.app.domain.models.dataModels.SpecialOfferNotificationModel
import de.selreria.app.domain.models.dataModels.SuperLikeNotificationModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.other.custom.exceptions.ItemAlreadyPaidException
import de.selreria.app.other.custom.exceptions.NotCheckedTermsException
import de.selreria.app.other.services.SocketService
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import util.ByteUtils

/**
 * Groups several product ids into one numeric type per feature family, so pack sizes of the same
 * feature share a number; any id not listed here gives -1.
 */
fun String.getProductType(): Int = when (this) {
    "de.selreria.app.chat", "de.selreria.app.chat10", "de.selreria.app.chat3" -> 1
    "de.selreria.app.changelocation" -> 2
    "de.selreria.app.wholikedme", "de.selreria.app.wholikedme5", "de.selreria.app.wholikedme10" -> 3
    "de.selreria.app.superlike", "de.selreria.app.superlike5", "de.selreria.app.superlike10" -> 4
    "de.selreria.app.premium12month", "de.selreria.app.premium6month", "de.selreria.app.premium3month" -> 5
    "de.selreria.app.rose", "de.selreria.app.rose10", "de.selreria.app.rose3" -> 6
    "de.selreria.app.chatpartner" -> 7
    else -> -1
}


/**
 * Builds a new SimpleDateFormat on each call in the device's default locale, so month and day
 * names follow the user's language.
 */
fun Date.formatDate(pattern: String): String {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dateFormat.format(this)
}

fun buildStorageUrl(context: Context?, url: String?): String? {
    // Null or empty input returns null rather than a bare prefix; otherwise the stored prefix is
    // prepended, and if no prefix is stored the default empty string leaves the url unchanged, so
    // "a.jpg" with prefix "P" becomes "Pa.jpg".
    if (url.isNullOrEmpty()) return null
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    return prefs.getString("KEY_STORAGE_URL", "") + url
}


/**
 * Copies the adapter's first itemCount entries into a new list; the !! makes the copy throw if any
 * of those slots holds null.
 */
fun ChatAdapter.getAdapterItems(): List<ItemDiffCallback<*>> {
    val list = mutableListOf<ItemDiffCallback<*>>()
    for (i in 0 until itemCount) {
        list.add(items[i]!!)
    }
    return list
}

/**
 * Reverse-geocodes to at most one address and prefers "locality, country", then the admin area
 * with the country, then the country alone. Any exception, including a null result hitting the !!,
 * is swallowed and the empty string is returned.
 */
fun Fragment.getLocationName(lat: Double, lon: Double): String {
    var myCity = ""
    try {
        val geoDecoder = Geocoder(requireContext(), Locale.getDefault())
        val addresses = geoDecoder.getFromLocation(lat, lon, 1)!!
        // An empty address list leaves result null, so every branch falls through and orEmpty
        // yields "".
        val result = addresses.firstOrNull()
        myCity = when {
            result?.locality != null -> "${result?.locality}, ${result?.countryName}"
            result?.adminArea != null -> "${result?.adminArea},${result?.countryName}"
            else -> result?.countryName.orEmpty()
        }
    } catch (e: Exception) {
    }
    return myCity
}


/**
 * Compares year and day-of-year as each Calendar sees them, so two calendars in different time
 * zones are compared by their own local dates.
 */
fun isSameDay(date1: Calendar, date2: Calendar): Boolean {
    return (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
            && date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR))
}

/**
 * Decodes the JSON twice: first as the base model only to read notificationType, then again into
 * the concrete subclass for that type. Null or empty input, and any type without a branch (for
 * example 7), give a default NotificationModel; malformed JSON makes Gson throw and is not caught.
 */
fun parseNotification(notificationModelJson: String?): NotificationModel {
    notificationModelJson?.let {
        if (it.isNotEmpty()) {
            val gson = Gson()
            // get notification type
            val notification = gson.fromJson(it, NotificationModel::class.java)
            return when (notification.notificationType) {
                1 -> gson.fromJson(it, MatchNotificationModel::class.java)
                2 -> gson.fromJson(it, SuperLikeNotificationModel::class.java)
                3 -> gson.fromJson(it, RoseNotificationModel::class.java)
                // Types 4, 5 and 6 share one chat model class.
                4, 5,
                6 -> {
                    gson.fromJson(it, BaseChatNotificationModel::class.java)
                }
                8 -> gson.fromJson(it, SpecialOfferNotificationModel::class.java)
                else -> NotificationModel()
            }
        }
    }
    return NotificationModel()
}

/**
 * If SocketService is not running, starts it as a foreground service and schedules the event
 * through EventPostRunnable after 1000 ms, leaving the new service time to start; otherwise posts
 * straight to the default EventBus.
 */
fun Fragment.startSocketAndPost(type: Int, data: Any?, responseWaiting: Boolean) {
    val event = SocketEvent(type, data, responseWaiting)
    if (!SocketService.isRunning) {
        ContextCompat.startForegroundService(this.requireContext(), Intent(this.requireContext(), SocketService::class.java))
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler().postDelayed(EventPostRunnable(event, 0), 1000L)
    } else {
        EventBus.getDefault().post(event)
    }
}

/**
 * Appends a ColoredTextSpanConfigurer for the message resource, then a space, then the resolved
 * action text, in that order.
 */
fun Fragment.buildClickableSpan(messageRes: Int, actionRes: Int): SpanBuilder {
    return ByteUtils.buildNode { span: SpanBuilder ->
        ByteUtils.appendNode(span, ColoredTextSpanConfigurer(this@buildClickableSpan, messageRes))
        span.text(" ")
        span.text(getString(actionRes))
    }
}

fun Fragment.getDefaultPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext())

/**
 * Resolves all four string resources with the given context and passes them on; the buttons
 * default to OK and Cancel.
 */
fun showResourceDialog(context: Context, @StringRes titleRes: Int, @StringRes msgRes: Int, @StringRes btnPosTextRes: Int = R.string.buttons_ok, @StringRes btnNegTextRes: Int = R.string.buttons_cancel, listener: ((dialog: DialogInterface, which: Int) -> Unit)? = null) {
    showTextDialog(context,
            context.getString(titleRes),
            context.getString(msgRes),
            context.getString(btnPosTextRes),
            context.getString(btnNegTextRes), listener)
}

/**
 * Shows a dialog with only an OK button; a null listener leaves the button to just dismiss, and a
 * null title leaves the dialog untitled.
 */
fun showAlertDialog(context: Context, title: String?, message: String?, cancellable: Boolean, listener: ((dialog: DialogInterface, which: Int) -> Unit)?) {
    val builder = AlertDialog.Builder(context)
    title?.also { builder.setTitle(it) }
    builder.setMessage(message)
            .setPositiveButton(R.string.buttons_ok, listener?.let { DialogClickListener(it, 0) })
            .setCancelable(cancellable)
            .show()
}

/**
 * The listener is attached only to the positive button; the negative button has no listener and
 * only dismisses.
 */
fun showTextDialog(context: Context, title: String?, message: String?, btnPosText: String, btnNegText: String, listener: ((dialog: DialogInterface, which: Int) -> Unit)? = null) {
    val builder = AlertDialog.Builder(context)
    title?.also {
        builder.setTitle(it)
    }
    builder.setMessage(message)
            .setPositiveButton(btnPosText, listener?.let { DialogClickListener(it, 3) })
            .setNegativeButton(btnNegText, null)
            .show()
}

fun showMessageDialog(context: Context, title: String?, message: String?, cancellable: Boolean = true, listener: ((dialog: DialogInterface, which: Int) -> Unit)? = null) {
    showAlertDialog(context, title, message, cancellable, listener)
}

/**
 * title is a string resource id or null; the listener's which is the index of the tapped entry in
 * items.
 */
fun Fragment.showListDialog(title: Int?, items: List<String>, listener: (dialog: DialogInterface, which: Int) -> Unit) {
    val builder = AlertDialog.Builder(requireContext())
    title?.also { builder.setTitle(it) }
    builder.setItems(items.toTypedArray(), DialogClickListener(listener, 1))
    builder.show()
}

/**
 * IO errors map to the network message, the two app exceptions to their own messages, ApiException
 * and JSONException to the server message; any other type shows its localized message as is.
 */
fun showErrorDialog(context: Context, e: Throwable) {
    val msg = when (e) {
        is IOException -> context.getString(R.string.status_message_network_error)
        is NotCheckedTermsException -> context.getString(R.string.status_message_accept_terms_conditions)
        is ItemAlreadyPaidException -> context.getString(R.string.status_message_item_already_paid)
        is ApiException, is JSONException -> context.getString(R.string.status_message_server_error)
        else -> e.localizedMessage
    }
    val dialog = AlertDialog.Builder(context)
            .setMessage(msg)
            .setPositiveButton(R.string.buttons_ok, null)
            .create()
    dialog.show()
}

fun Fragment.showFragmentErrorDialog(e: Throwable) {
    showErrorDialog(requireContext(), e)
}

/**
 * Without its own JVM name this function would compile to the same static signature as the
 * extension above, showFragmentErrorDialog(Fragment, Throwable), and the two would clash.
 */
@JvmName("showErrorDialogOf")
fun showFragmentErrorDialog(fragment: Fragment, e: Throwable) = fragment.showFragmentErrorDialog(e)


/**
 * Truncates to midnight in the default time zone, so 14:35:12.500 becomes 00:00:00.000 of the same
 * date.
 */
fun Date.startOfDay(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal[Calendar.SECOND] = 1
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}

/**
 * fieldId 0, 1 and 2 pick the user name, email and password fields, and any other value picks
 * password confirmation. Clearing removes the label text and the trailing icon; otherwise the
 * message is shown and an alert icon is put at the field's end. Returns clearError, and the !!
 * throws if the view or either widget is missing.
 */
fun Fragment.setFieldError(fieldId: Int, clearError: Boolean, messageError: String): Boolean {
    val viewField = when (fieldId) {
        0 -> view?.findViewById<AppCompatEditText>(R.id.etUserName)
        1 -> view?.findViewById<AppCompatEditText>(R.id.etEmail)
        2 -> view?.findViewById<AppCompatEditText>(R.id.etPassword)
        else -> view?.findViewById<AppCompatEditText>(R.id.etPasswordConfirm)
    }

    val viewFieldErrorLabel = when (fieldId) {
        0 -> view?.findViewById<AppCompatTextView>(R.id.tvUserNameError)
        1 -> view?.findViewById<AppCompatTextView>(R.id.tvEmailError)
        2 -> view?.findViewById<AppCompatTextView>(R.id.tvPasswordError)
        else -> view?.findViewById<AppCompatTextView>(R.id.tvPasswordConfirmError)
    }

    if (clearError) {
        viewFieldErrorLabel!!.text = null
        viewField!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
        viewFieldErrorLabel!!.text = messageError
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert)
        viewField!!.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
    return clearError
}

