/*
 * Exercises gifts, premium services and purchases in HomeActivity against BackendServer, reading
 * credits through its REST API. home() returns the activity controller, so a test can take one
 * user's home down before logging in another. shown() takes the container's last child, since the
 * dialogs tested here sit above the screen they open from. paidBilling() loads a Billing
 * definition keyed to a fresh RSA pair and binds a test billing service; pay() answers the started
 * purchase with data signed by that pair. paidBilling() must run before home() builds the activity
 * that uses Billing, and without it a purchase is expected to stop before any store screen opens.
 */
package de.selreria.app.presentation.home.gifts

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.usecase.ClearSessionUseCase
import app.usecase.FetchStoredUsersUseCase
import app.usecase.SaveLoginUserUseCase
import app.usecase.SetNextSpecialOfferDateUseCase
import app.welcome2.WelcomeDialog
import com.android.vending.billing.IInAppBillingService
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.dashboard.DashboardFragment
import de.selreria.app.presentation.home.gifts.rose.lorbeTia.LorbeTiaDialogFragment
import de.selreria.app.presentation.home.gifts.rose.zalviTix.ZalviTixDialogFragment
import de.selreria.app.presentation.home.premium.premiumOptions.PremiumOptionsDialogFragment
import de.selreria.app.presentation.home.premium.premiumServices.PremiumServicesFragment
import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import jf.GiftsDialogFragmentArgs
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.solovyev.android.checkout.Billing
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Duration
import java.util.Base64
import java.util.Date

/** Gifts and premium with a logged-in seeded user against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class GiftsTest {
    @get:Rule
    val session = AppSession()
    private val backend get() = session.backend
    private val app get() = RuntimeEnvironment.getApplication()

    private fun settle(times: Int = 10) = session.settle(times)

    private fun home(email: String): ActivityController<HomeActivity> {
        session.logIn(email)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { settle() }
    }

    private fun FragmentActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController

    private fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.last()

    /** The gifts dialog as matching and a user's profile open it for that user. */
    private fun FragmentActivity.giftsFor(userId: Int): GiftsDialogFragment {
        // Navigates the container's controller straight to the gifts dialog with the generated
        // args bundle, then settles before casting.
        nav().navigate(R.id.giftsDialog, GiftsDialogFragmentArgs(SendGiftUserDataModel(userId)).toBundle())
        settle()
        return shown() as GiftsDialogFragment
    }

    private fun RecyclerView.row(i: Int): View = getChildAt(i)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * firstOrNull with ?: 0 reads a missing entry for the item as a zero balance, which the unpaid
     * rose test relies on.
     */
    private fun credit(email: String, type: Int): Int =
        session.rest("GET", "subscriptions", session.token(email)).asJsonObject["subscriptions"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["subscription_item_id"].asInt == type }?.get("amount")?.asInt ?: 0

    /** Premium services as the settings' first row opens them. */
    private fun premiumServices(activity: FragmentActivity): PremiumServicesFragment {
        activity.nav().navigate(R.id.go_to_premium_services_screen)
        settle()
        return activity.shown() as PremiumServicesFragment
    }

    /**
     * One counter text per laid-out row of the subscriptions list, from top to bottom.
     */
    private fun PremiumServicesFragment.counters(): List<String> =
        requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).let { list ->
            (0 until list.childCount).map { list.row(it).text(R.id.tvPremiumItemCounter) }
        }

    /**
     * Generated once per test instance when first used; paidBilling's public key and pay's
     * signatures both come from this pair.
     */
    private val keys by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }
    /**
     * The purchase tokens the billing service was asked to consume, in order.
     */
    private val consumed = mutableListOf<String>()

    /** Test's own billing: a Play billing service and the key its purchases are signed with. */
    private fun paidBilling() {
        // Loads a Billing single into the running Koin graph whose public key is Base64 of the
        // pair's encoded public key.
        loadKoinModules(module {
            single {
                Billing(androidContext(), object : Billing.DefaultConfiguration() {
                    override fun getPublicKey(): String = Base64.getEncoder().encodeToString(keys.public.encoded)
                })
            }
        })
        val play = object : IInAppBillingService.Stub() {
            // Every reply carries RESPONSE_CODE 0; list extras become string array lists, and any
            // other extra is stored as a PendingIntent.
            fun ok(vararg extras: Pair<String, Any>) = Bundle().apply {
                putInt("RESPONSE_CODE", 0)
                extras.forEach { (k, v) -> if (v is ArrayList<*>) putStringArrayList(k, v.map { "$it" } as ArrayList<String>) else putParcelable(k, v as PendingIntent) }
            }
            override fun isBillingSupported(api: Int, pkg: String, type: String) = 0
            // One details JSON per requested SKU, each priced 1,99 € with 1990000 micros in EUR.
            override fun getSkuDetails(api: Int, pkg: String, type: String, skus: Bundle) = ok("DETAILS_LIST" to ArrayList(
                skus.getStringArrayList("ITEM_ID_LIST")!!.map {
                    """{"productId":"$it","type":"$type","price":"1,99 €","price_amount_micros":1990000,"price_currency_code":"EUR","title":"$it","description":"$it"}"""
                }))
            // The buy intent wraps a plain Intent and nothing is launched from it; pay() answers
            // the request directly.
            override fun getBuyIntent(api: Int, pkg: String, sku: String, type: String, payload: String?) =
                ok("BUY_INTENT" to PendingIntent.getActivity(app, 0, Intent("play.buy"), PendingIntent.FLAG_IMMUTABLE))
            // Empty owned lists, so no earlier purchase is found.
            override fun getPurchases(api: Int, pkg: String, type: String, token: String?) =
                ok("INAPP_PURCHASE_ITEM_LIST" to ArrayList<String>(), "INAPP_PURCHASE_DATA_LIST" to ArrayList<String>(),
                    "INAPP_DATA_SIGNATURE_LIST" to ArrayList<String>())
            // Returns 0 and records the token, which the tests compare after paying.
            override fun consumePurchase(api: Int, pkg: String, token: String) = 0.also { consumed += token }
            override fun stub(api: Int, pkg: String, type: String) = 0
            override fun getBuyIntentToReplaceSkus(api: Int, pkg: String, old: List<String>, sku: String, type: String, payload: String?) = ok()
            override fun getBuyIntentExtraParams(api: Int, pkg: String, sku: String, type: String, payload: String?, extra: Bundle) = ok()
            override fun getPurchaseHistory(api: Int, pkg: String, type: String, token: String?, extra: Bundle) = ok()
            override fun isBillingSupportedExtraParams(api: Int, pkg: String, type: String, extra: Bundle) = 0
        }
        // Robolectric hands this binder to binds for that component, so the app's billing connects
        // to the object above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.vending", "Billing"), play)
    }

    /** Play answers the purchase flow it was started with: paid, signed with the test's key. */
    private fun FragmentActivity.pay(productId: String, token: String) {
        // The intent-sender request the purchase flow started; its request code routes the result
        // back.
        val request = shadowOf(this).lastIntentSenderRequest
        // The JSON names this package, the product and the token that consumePurchase later
        // receives.
        val data = """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"$productId","purchaseTime":1,"purchaseState":0,"purchaseToken":"$token"}"""
        // SHA1withRSA over the exact data bytes with the private half, so it verifies against the
        // public key given in paidBilling.
        val signature = Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(data.toByteArray()) }.sign()
        // Delivered as the activity's result with Play's response keys, RESULT_OK and response
        // code 0.
        shadowOf(this).callOnActivityResult(request.requestCode, Activity.RESULT_OK, Intent()
            .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data)
            .putExtra("INAPP_DATA_SIGNATURE", Base64.getEncoder().encodeToString(signature)))
        settle()
    }

    @Test
    fun aSuperLikeCreditIsSentFromTheGiftsDialogToTheReceiversGifts() {
        val activity = home("anna@seed.test").get()
        val gifts = activity.giftsFor(4)
        val rows = gifts.requireView().findViewById<RecyclerView>(R.id.rvGifts)
        // Super-like and rose rows with the seeded three credits each.
        assertEquals(listOf("3", "3"), (0 until rows.childCount).map { rows.row(it).text(R.id.tvGiftPrice) })
        // Row 0 is sent at once, with no message step, and the dialog closes.
        rows.row(0).performClick()
        settle()
        assertTrue(activity.shown() !is GiftsDialogFragment)
        // Anna's item 4 count drops from 3 to 2.
        assertEquals(2, credit("anna@seed.test", 4))
        // Read with David's token: his gifts list must hold the gift Anna just sent.
        val received = session.rest("GET", "gifts?skip=0&take=20", session.token("david@seed.test")).asJsonArray.map { it.asJsonObject }
        // Pairs each gift's value with its sender's first name and expects exactly one gift, of
        // value 2, from Anna.
        assertEquals(listOf(2 to "Anna"), received.map { it["value"].asInt to it["user"].asJsonObject["first_name"].asString })
    }

    @Test
    fun aRoseWithAMessageIsReadByTheReceiverAndMarkedSeen() {
        val anna = home("anna@seed.test")
        // Row 1 opens the message dialog for user 2.
        anna.get().giftsFor(2).requireView().findViewById<RecyclerView>(R.id.rvGifts).row(1).performClick()
        settle()
        val rose = anna.get().shown() as LorbeTiaDialogFragment
        val send = rose.requireView().findViewById<View>(R.id.btnSendGift)
        // Send stays disabled until a message is typed; two settles are enough for the change to
        // enable it.
        assertTrue(!send.isEnabled)
        rose.requireView().findViewById<EditText>(R.id.etGiftMessage).setText("A rose for you")
        settle(2)
        assertTrue(send.isEnabled)
        send.performClick()
        settle()
        assertTrue(anna.get().shown() !is LorbeTiaDialogFragment && anna.get().shown() !is GiftsDialogFragment)
        // Anna's item 6 count drops from 3 to 2.
        assertEquals(2, credit("anna@seed.test", 6))
        // Anna's home is taken down and her session cleared before Ben logs in, all within the
        // same test.
        anna.pause().stop().destroy()
        (GlobalContext.get().get<ClearSessionUseCase>().execute(null) as Completable).subscribeOn(Schedulers.io()).blockingAwait()

        // Ben's first gift row is expected to be the rose just sent.
        val ben = home("ben@seed.test").get()
        ben.findViewById<View>(R.id.menuItemChatDashboard).performClick()
        settle()
        ben.shown().requireView().findViewById<View>(R.id.cvGifts).performClick()
        settle()
        ben.shown().requireView().findViewById<RecyclerView>(R.id.rvGifts).row(0).performClick()
        settle()
        val read = ben.shown() as ZalviTixDialogFragment
        assertEquals("A rose for you", read.requireView().text(R.id.tvGiftMessage))
        val gift = session.rest("GET", "gifts?skip=0&take=20", session.token("ben@seed.test")).asJsonArray.first().asJsonObject
        // value 3 and seen 1: reading the rose is expected to mark it seen on the backend.
        assertEquals(listOf(3, 1), listOf(gift["value"].asInt, gift["seen"].asInt))
    }

    @Test
    fun premiumServicesShowTheBackendsCounts() {
        val services = premiumServices(home("anna@seed.test").get())
        // Rows: premium, super-likes, roses, who liked me, change location, chats.
        assertEquals(listOf("0", "3", "3", "3", "0", "3"), services.counters())
    }

    @Test
    fun backFromACartPremiumServicesShowTheirCountsAgain() {
        val activity = home("anna@seed.test").get()
        // The change-location row's cart opens its item screen, which takes premium services' view down.
        premiumServices(activity).requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).row(4)
            .findViewById<View>(R.id.ivShopping).performClick()
        settle()
        activity.onBackPressed()
        settle()
        // The same counters as on first open, read from the fragment shown again after back.
        assertEquals(listOf("0", "3", "3", "3", "0", "3"), (activity.shown() as PremiumServicesFragment).counters())
    }

    @Test
    fun theSpecialOfferOfAPushClosesOnCancel() {
        session.logIn("anna@seed.test")
        // The extra holds a notification model as JSON, and with it home is expected to put the
        // special offer dialog straight onto the activity.
        val push = Intent(app, HomeActivity::class.java).putExtra("NODE_NOTIFICATION_MODEL", """{"notification_type":8}""")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, push).setup().get()
        settle()
        // The offer is a fragment of the activity itself, not of the container, and exactly one
        // must be present.
        val offer = activity.supportFragmentManager.fragments.filterIsInstance<SpecialOfferDialogFragment>().single()
        offer.requireView().findViewById<View>(R.id.btnCancel).performClick()
        settle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SpecialOfferDialogFragment })
        // Cancel closes only the dialog; the activity keeps running.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aPassedSpecialOfferDateShowsThePremiumPopupOnce() {
        // With no date stored, the dashboard schedules one ahead and shows no popup.
        home("anna@seed.test").pause().stop().destroy()
        // After the first home, the stored date read back must lie in the future.
        assertTrue(GlobalContext.get().get<FetchStoredUsersUseCase>().execute(Unit).blockingFirst().after(Date()))
        // One second in the past, so the next dashboard finds the date passed.
        GlobalContext.get().get<SetNextSpecialOfferDateUseCase>().execute(Date(System.currentTimeMillis() - 1000)).blockingAwait()
        // The next dashboard shows it and schedules the next date; the one after doesn't.
        repeat(2) { Robolectric.buildActivity(HomeActivity::class.java).setup().also { settle() }.pause().stop().destroy() }
        // Shown dialogs add up over the whole test, so a count of 1 means the second home showed
        // none.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is WelcomeDialog })
    }

    @Test
    fun aRosePurchaseWithoutBillingEndsUnpaidAndSendsNothing() {
        // Anna's three roses go to Clara first, so a rose for Ben has to be bought.
        repeat(3) { session.rest("POST", "subscription/use", session.token("anna@seed.test"), mapOf("item_id" to 6, "params" to mapOf("user_with" to 3, "text" to "hi"))) }
        val activity = home("anna@seed.test").get()
        // No billing service is bound in this test, since paidBilling() is not called.
        activity.giftsFor(2).requireView().findViewById<RecyclerView>(R.id.rvGifts).row(1).performClick()
        settle()
        val rose = activity.shown() as LorbeTiaDialogFragment
        rose.requireView().findViewById<EditText>(R.id.etGiftMessage).setText("A rose for you")
        rose.requireView().findViewById<View>(R.id.btnSendGift).performClick()
        settle()
        // Play's purchase screen never opened, the dialog stays and the backend got no purchase.
        assertNull(shadowOf(activity).lastIntentSenderRequest)
        assertTrue(activity.shown() is LorbeTiaDialogFragment)
        assertEquals(emptyList<String>(), backend.purchasesOf(1))
        // credit() reads a missing entry as 0, so this holds whether the item's entry is gone or
        // emptied.
        assertEquals(0, credit("anna@seed.test", 6))
        assertEquals(0, session.rest("GET", "gifts?skip=0&take=20", session.token("ben@seed.test")).asJsonArray.size())
    }

    @Test
    fun aPurchaseTheTestMakesPaidIsVerifiedByTheBackendAndRaisesTheCredit() {
        // Called before home(), so the activity's Billing comes from the test's definition.
        paidBilling()
        val activity = home("anna@seed.test").get()
        val services = premiumServices(activity)
        // The super-like row's cart opens its options with the store's prices.
        services.requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).row(1).findViewById<View>(R.id.ivShopping).performClick()
        settle()
        val options = activity.shown() as PremiumOptionsDialogFragment
        // From the test's SKU details of 1,99 € and 1990000 micros, the dialog shows € 1.99.
        assertEquals("€ 1.99", options.requireView().text(R.id.tvPrice))
        options.requireView().findViewById<View>(R.id.btnPurchase).performClick()
        settle()
        // Answers the store request the purchase button started, signed for this product and
        // token.
        activity.pay("de.selreria.app.superlike", "token-1")
        assertEquals(listOf("de.selreria.app.superlike"), backend.purchasesOf(1))
        // Anna's item 4 count rises from 3 to 4 once the backend accepts the purchase.
        assertEquals(4, credit("anna@seed.test", 4))
        assertEquals(listOf("token-1"), consumed)
        assertTrue(activity.shown() is PremiumServicesFragment)
        // The same fragment instance, now showing 4 in its second row.
        assertEquals("4", services.counters()[1])
    }

    @Test
    fun aPaidSpecialOfferClosesAndLeavesTheDashboardBelow() {
        paidBilling()
        session.logIn("anna@seed.test")
        // The same special-offer push as in the cancel test, now with billing in place.
        val push = Intent(app, HomeActivity::class.java).putExtra("NODE_NOTIFICATION_MODEL", """{"notification_type":8}""")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, push).setup().get()
        settle()
        activity.supportFragmentManager.fragments.filterIsInstance<SpecialOfferDialogFragment>().single()
            .requireView().findViewById<View>(R.id.btnBuy).performClick()
        settle()
        // Pays for the product that the offer's buy button requested.
        activity.pay("de.selreria.app.premium_7days", "token-7")
        assertEquals(listOf("de.selreria.app.premium_7days"), backend.purchasesOf(1))
        assertEquals(listOf("token-7"), consumed)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SpecialOfferDialogFragment })
        // Once the offer closes, the dashboard is the container's last child.
        assertTrue(activity.shown() is DashboardFragment)
    }
}
