/*
 * Exercises the chat flows of HomeActivity for seeded users and checks the screens against
 * BackendServer through the session's REST calls. home() logs in, launches and keeps the
 * controller; startSocketService() builds the SocketService the activity asked for and keeps that
 * controller too. The @After hook walks both down. A test must call home() before
 * startSocketService(), because the started intent is read from what home recorded. Rows are
 * compared as the visible texts of each laid-out row joined by spaces, and dialogs are driven
 * through the latest shown dialog. Several tests first spend a user's credits over REST so that
 * the app takes its premium path.
 */
package de.selreria.app.presentation.home.chat

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.usecase.SaveLoginUserUseCase
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.other.services.SocketService
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.adminChat.AdminChatFragment
import de.selreria.app.presentation.home.lastReceivedScreens.chats.ChatsListFragment
import de.selreria.app.presentation.home.lastReceivedScreens.likes.LikesListFragment
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import com.yalantis.ucrop.UCropActivity
import de.CustomAlertDialog as ConfirmationDialog
import java.io.File
import java.time.Duration

/** Lists and chat with logged-in seeded users against the stand-in backend and socket server. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val session = AppSession()
    private val backend get() = session.backend
    private var home: ActivityController<HomeActivity>? = null
    private var socket: ServiceController<SocketService>? = null

    @After
    fun stop() {
        // Down the lifecycle, so the chat screen's and the socket service's static flags are cleared.
        home?.pause()?.stop()?.destroy()
        socket?.destroy()
    }

    private fun settle(times: Int = 10) = session.settle(times)

    private fun home(email: String): FragmentActivity {
        session.logIn(email)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // home is set on the line above; the settle lets the first screens load before the caller
        // reads them.
        return home!!.get().also { settle() }
    }

    private fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.first()

    /**
     * Clicks each id in turn and settles after each, so the screen the next id belongs to exists
     * before that id is looked up.
     */
    private fun FragmentActivity.open(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick(); settle() }

    /** The texts of the list's rows, row by row. */
    private fun RecyclerView.rows(): List<String> = (0 until childCount).map { texts(getChildAt(it)).joinToString(" ") }

    /**
     * Collects visible, non-blank texts depth-first; isShown is false if the view or any ancestor
     * is hidden, so hidden labels drop out. EditTexts and buttons count as TextViews here, and
     * views that are neither add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun startSocketService() {
        // Robolectric records the service start instead of creating the service, so the test
        // builds it from that same intent; this has to follow home(), which triggers the start.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SocketService::class.java.name, started.component!!.className)
        // onStartCommand gets flags 0 and startId 1; the controller is kept for destroy in @After.
        socket = Robolectric.buildService(SocketService::class.java, started).create().startCommand(0, 1)
    }

    /** Anna's chat with Ben, opened from her conversation list. */
    private fun annasChatWithBen(): Pair<FragmentActivity, Fragment> {
        val activity = home("anna@seed.test")
        startSocketService()
        activity.open(R.id.menuItemChatDashboard, R.id.cvChats)
        val list = activity.shown()
        assertTrue(list is ChatsListFragment)
        val rvChats = list.requireView().findViewById<RecyclerView>(R.id.rvChats)
        // Exactly one laid-out conversation row is expected for Anna.
        assertEquals(1, rvChats.childCount)
        // The row text is the failure message, and the regex lets other texts sit before, between
        // and after the name and the latest message.
        assertTrue(rvChats.rows().first(), rvChats.rows().first().matches(Regex("Ben.*Hi Anna, nice to match with you!.*")))

        rvChats.getChildAt(0).performClick()
        settle()
        val chat = activity.shown()
        assertTrue(chat is ChatFragment)
        return activity to chat
    }

    @Test
    fun aTextReachesTheMatchAndTheReplyArrivesInTheOpenChatThroughTheSocket() {
        val (_, chat) = annasChatWithBen()
        val messages = chat.requireView().findViewById<RecyclerView>(R.id.rvMessages)
        assertTrue(messages.rows().toString(), messages.rows().any { it.contains("Hi Anna, nice to match with you!") })
        chat.requireView().findViewById<EditText>(R.id.etMessage).setText("Hallo Ben, wie geht's?")
        // Settles after typing so the text change is handled on the main looper before send is
        // tapped.
        settle()
        chat.requireView().findViewById<View>(R.id.ivSend).performClick()
        settle()
        // The sent text has to appear in Anna's own message list before any backend check.
        assertTrue(messages.rows().toString(), messages.rows().any { it.contains("Hallo Ben, wie geht's?") })

        // Ben's conversation list and chat hold it.
        val ben = session.token("ben@seed.test")
        // single() also requires Ben to have exactly one conversation, whose id is reused for the
        // history and the reply.
        val conversation = session.rest("GET", "conversations?skip=0&take=150", ben).asJsonArray.single().asJsonObject
        assertEquals("Hallo Ben, wie geht's?", conversation["latest_message"].asJsonObject["message"].asString)
        val conversationId = conversation["id"].asInt
        val history = session.rest("POST", "get/messages", ben, mapOf("conversation_id" to conversationId)).asJsonArray
        assertEquals("Hallo Ben, wie geht's?", history.last().asJsonObject["message"].asString)

        // His reply reaches Anna's open chat through the socket.
        session.rest("POST", "send/message", ben, mapOf("conversation_id" to conversationId, "content_type" to 0, "message" to "Gut, danke!"))
        // Up to 20 rounds of two settles each, stopping early once the reply row is drawn.
        repeat(20) { if (messages.rows().none { it.contains("Gut, danke!") }) settle(2) }
        assertTrue(messages.rows().toString(), messages.rows().any { it.contains("Gut, danke!") })
    }

    @Test
    fun aPickedPictureIsCroppedAndSentToTheChat() {
        val (activity, chat) = annasChatWithBen()
        // Granted up front so the attachment flow runs without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        chat.requireView().findViewById<View>(R.id.ivAddAttachment).performClick()
        settle()
        // From the gallery: the picker answers with a 40x30 picture, the cropper makes it square.
        chooseInLatestDialog(1)
        // Written to the app's cache dir so the picked Uri points at a real 40x30 PNG that the
        // cropper can decode.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker is recorded, not started; its request is answered below with the file's Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        settle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The cropper is driven only through onCreate, and the result it sets there is read from
        // its shadow.
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get())
        // A square crop of a 40x30 picture keeps the shorter side, so the width is 30.
        assertEquals(30, cropper.resultIntent.getIntExtra("com.yalantis.ucrop.ImageWidth", 0))
        // The cropper's own result code and intent are handed back to the chat's activity, which
        // is expected to send the file.
        shadowOf(activity).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        settle()

        // Read with Ben's token: the last message of conversation 10 must be the picture.
        val history = session.rest("POST", "get/messages", session.token("ben@seed.test"), mapOf("conversation_id" to 10)).asJsonArray
        val sent = history.last().asJsonObject
        // content_type 1, against the 0 that texts carry in this file, and a non-empty file_url.
        assertEquals(1, sent["content_type"].asInt)
        assertTrue(sent.toString(), sent["file_url"].asString.isNotEmpty())
    }

    /**
     * Clicks the item at that position in the latest AlertDialog's list, using a view from its
     * adapter and the position as id, then settles.
     */
    private fun chooseInLatestDialog(item: Int) {
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        options.performItemClick(options.adapter.getView(item, null, options), item, item.toLong())
        settle()
    }

    @Test
    fun withoutChatCreditASentTextOpensThePremiumChatOptions() {
        // Anna spends her three chat credits on others; Ben's chat needs one from her (4034).
        val anna = session.token("anna@seed.test")
        // Three uses of item 1, with users 3, 4 and 5, before Anna's home is built.
        for (other in 3..5) session.rest("POST", "subscription/use", anna, mapOf("item_id" to 1, "params" to mapOf("user_with" to other)))
        val (activity, chat) = annasChatWithBen()
        chat.requireView().findViewById<EditText>(R.id.etMessage).setText("Hallo Ben")
        settle()
        chat.requireView().findViewById<View>(R.id.ivSend).performClick()
        settle()
        // The send becomes a navigation to the premium options instead of a message.
        assertEquals(R.id.premiumOptionsDialog, activity.findNavController(R.id.container).currentDestination!!.id)
        // The conversation's last message is still the seeded greeting, so nothing was sent.
        assertEquals("Hi Anna, nice to match with you!", session.rest("POST", "get/messages", anna, mapOf("conversation_id" to 10))
            .asJsonArray.last().asJsonObject["message"].asString)
    }

    /** Ben writes in his chat with Anna, who has no chat credit for it and so can't reply. */
    private fun benWritesToAnna(): FragmentActivity {
        val activity = home("ben@seed.test")
        startSocketService()
        activity.open(R.id.menuItemChatDashboard, R.id.cvChats)
        activity.shown().requireView().findViewById<RecyclerView>(R.id.rvChats).getChildAt(0).performClick()
        // The chat listens on its socket channel from 1.5 s after it opens.
        settle(40)
        val chat = activity.shown()
        chat.requireView().findViewById<EditText>(R.id.etMessage).setText("Wie geht's?")
        settle()
        chat.requireView().findViewById<View>(R.id.ivSend).performClick()
        // Returns after the send and one settle; the callers poll for effects that may arrive
        // later.
        settle()
        return activity
    }

    /**
     * Unlike GiftsTest.credit, single() fails when the item has no entry or several, instead of
     * giving 0.
     */
    private fun credits(token: String, type: Int): Int = session.rest("GET", "subscriptions", token).asJsonObject["subscriptions"].asJsonArray
        .map { it.asJsonObject }.single { it["subscription_item_id"].asInt == type }["amount"].asInt

    @Test
    fun writingToAPartnerWhoCantReplySpendsAChatPartnerCredit() {
        val ben = session.token("ben@seed.test")
        benWritesToAnna()
        // Polls while Ben's item 7 count is still 3, up to 20 rounds of two settles, then expects
        // exactly one spent: 3 becomes 2.
        repeat(20) { if (credits(ben, 7) == 3) settle(2) }
        assertEquals(2, credits(ben, 7))
        // Anna can write back.
        val reply = session.rest("POST", "send/message", session.token("anna@seed.test"), mapOf("conversation_id" to 10, "content_type" to 0, "message" to "Gut!"))
        // The ?. turns a missing message field into a failed comparison that prints the whole
        // reply, instead of an exception.
        assertEquals(reply.toString(), "Gut!", reply.asJsonObject["message"]?.asString)
    }

    @Test
    fun withoutAChatPartnerCreditTheGiftDialogOpensTheChatPartnerItem() {
        // Ben spends his three chat-partner credits on others (a third chat credit is the test's own purchase).
        val ben = session.token("ben@seed.test")
        // The purchase goes straight to BackendServer; no billing flow runs in the app.
        session.rest("POST", "subscription/buy", ben, mapOf("product_id" to "de.selreria.app.chat", "transaction_id" to "GPA.1"))
        // Six uses: items 1 and 7, each for users 3, 4 and 5.
        for (other in 3..5) for (item in listOf(1, 7)) session.rest("POST", "subscription/use", ben, mapOf("item_id" to item, "params" to mapOf("user_with" to other)))
        val activity = benWritesToAnna()
        // Waits up to 20 rounds of two settles for the confirmation dialog, the imported
        // CustomAlertDialog under its alias.
        repeat(20) { if (ShadowDialog.getLatestDialog() !is ConfirmationDialog) settle(2) }
        // Its positive button is expected to lead to the premium items with the chat-partner
        // product preselected.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        settle()
        val nav = activity.findNavController(R.id.container)
        assertEquals(R.id.premiumItemsDialog, nav.currentDestination!!.id)
        assertEquals("de.selreria.app.chatpartner", nav.currentBackStackEntry!!.arguments!!.getString("selectedProduct"))
    }

    @Test
    fun theChatMenuBlocksTheMatchAndDeletesTheConversation() {
        val (activity, chat) = annasChatWithBen()
        val anna = session.token("anna@seed.test")
        // vMoreClickArea opens the chat's option list as an AlertDialog; position 0 is expected to
        // block and position 2 to delete.
        chat.requireView().findViewById<View>(R.id.vMoreClickArea).performClick()
        settle()
        chooseInLatestDialog(0)
        // Anna's blocked list must hold just user 2.
        assertEquals(listOf(2), session.rest("GET", "users/blocked", anna).asJsonArray.map { it.asJsonObject["id"].asInt })

        chat.requireView().findViewById<View>(R.id.vMoreClickArea).performClick()
        settle()
        chooseInLatestDialog(2)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to delete this conversation?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Confirming deletes the conversation on the backend and returns to the conversation list.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(0, session.rest("GET", "conversations?skip=0&take=150", anna).asJsonArray.size())
        assertTrue(activity.shown() is ChatsListFragment)
    }

    @Test
    fun aBlurredLikeWithoutCreditOpensThePremiumOptions() {
        // Anna spends her three who-liked-me credits on others; Ben's like stays blurred.
        val anna = session.token("anna@seed.test")
        // Three uses of item 3, for users 3 to 5, before the home screen loads its like list.
        for (other in 3..5) session.rest("POST", "subscription/use", anna, mapOf("item_id" to 3, "params" to mapOf("user_with" to other)))
        val activity = home("anna@seed.test")
        activity.open(R.id.menuItemChatDashboard, R.id.cvLikes)
        val likes = activity.shown()
        assertTrue(likes is LikesListFragment)
        val rvLikes = likes.requireView().findViewById<RecyclerView>(R.id.rvLikes)
        assertEquals(1, rvLikes.childCount)

        rvLikes.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.premiumOptionsDialog, activity.findNavController(R.id.container).currentDestination!!.id)
    }

    @Test
    fun theMatchesAndGiftsListsShowTheirUsers() {
        // Ben sends Anna a rose with a message.
        session.rest("POST", "subscription/use", session.token("ben@seed.test"), mapOf("item_id" to 6, "params" to mapOf("user_with" to 1, "text" to "Eine Rose für dich")))
        val activity = home("anna@seed.test")
        activity.open(R.id.menuItemChatDashboard, R.id.cvMatches)
        val matches = activity.shown().requireView().findViewById<RecyclerView>(R.id.rvMatches)
        assertTrue(matches.rows().toString(), matches.rows().single().contains("Ben"))

        // Back returns from the matches list to the chat dashboard, where cvGifts is found.
        activity.onBackPressed()
        settle()
        activity.open(R.id.cvGifts)
        val gifts = activity.shown().requireView().findViewById<RecyclerView>(R.id.rvGifts)
        assertTrue(gifts.rows().toString(), gifts.rows().single().contains("Ben"))
        // The rose opens with its message.
        gifts.getChildAt(0).performClick()
        settle()
        // last(), not first(): the opened gift sits above the list among the container's children.
        val rose = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.last()
        assertEquals("Eine Rose für dich", rose.requireView().findViewById<TextView>(R.id.tvGiftMessage).text.toString())
    }

    @Test
    fun theAdminConversationOpensTheAdminChat() {
        // Puts a support message into user 1's conversations on the backend before the list loads.
        backend.supportMessage(1, "Welcome! Our tips: https://127.0.0.1/tips")
        val activity = home("anna@seed.test")
        activity.open(R.id.menuItemChatDashboard, R.id.cvChats)
        val rvChats = activity.shown().requireView().findViewById<RecyclerView>(R.id.rvChats)
        // Picks the row by its text instead of by its position.
        rvChats.getChildAt(rvChats.rows().indexOfFirst { it.contains("Welcome!") }).performClick()
        settle()
        val adminChat = activity.shown()
        assertTrue(adminChat is AdminChatFragment)
        val messages = adminChat.requireView().findViewById<RecyclerView>(R.id.rvMessages)
        // The message under its day's header.
        assertEquals(messages.rows().toString(), 2, messages.childCount)
        val text = messages.getChildAt(0).findViewById<TextView>(R.id.tvMessage).text as Spanned
        assertEquals("Welcome! Our tips: https://127.0.0.1/tips", text.toString())
        // single(): exactly one clickable span, and it covers only the link part of the text.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("https://127.0.0.1/tips", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        // A tap opens the link in the app's web page sheet.
        link.onClick(messages.getChildAt(0).findViewById(R.id.tvMessage))
        settle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.last()
        // The new sheet is the container's last child; its WebView's last loaded URL is read
        // through the shadow.
        assertEquals("https://127.0.0.1/tips", shadowOf(page.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
