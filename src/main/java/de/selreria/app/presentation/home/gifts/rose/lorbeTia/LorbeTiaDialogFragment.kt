/*
 * Runs the rose gift purchase dialog. Koin builds the view model from the target user model in the
 * navigation arguments. Its states reach render, which shows a loader or an error, starts the
 * billing purchase of one rose SKU, processes the purchase and then navigates back. onPurchased
 * passes a purchase to the view model's buySubscription. Clicks and message edits are wired in
 * onViewReady.
 */
package de.selreria.app.presentation.home.gifts.rose.lorbeTia

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.billing.SkuListBuilder
import app.callbacks.ActionConsumer
import app.checkout.BaseCheckoutFragment
import app.events.RoseSentEvent
import app.transforms.MessageTransform
import app.ui.components.ProgressDialog
import app.ui.showFragmentErrorDialog
import app.ui.styleGradientButton
import app.ui.styleOutlinedButton
import app.ui.textChanges
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import kotlinx.android.synthetic.main.fragment_send_rose_dialog.*
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.solovyev.android.checkout.Purchase as k_2
import lorbetia.PurchaseSuccessFunction
import lorbetia.SendMessageFunction
import lorbetia.LorbeTiaDialogFragmentArgs as LorbeTiaArgs
import lorbetia.LorbeTiaClickListener
import lorbetia.LorbeTiaViewModel
import lorbetia.LorbeTiaViewState
import lorbetia.ShowMessageFunction

/**
 * View renders LorbeTiaArgs
 * sendGiftUserDataModel - targetUser
 */
@TypeValue(R.layout.fragment_send_rose_dialog)
class LorbeTiaDialogFragment : BaseCheckoutFragment<LorbeTiaViewState>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Requests one in-app product, the same SKU string that render passes to purchaseProduct and
     * handleBillingError.
     */
    override fun getProductQuery(): SkuListBuilder =
        SkuListBuilder().apply { putSkus("inapp", listOf("de.selreria.app.rose")) }

    /**
     * Created lazily on first access, so requireArguments runs only then and throws if the
     * fragment has no arguments.
     */
    val viewModel: LorbeTiaViewModel by viewModel { parametersOf(LorbeTiaArgs.fromBundle(requireArguments()).sendGiftUserDataModel) }
    override fun getPresenter(): BaseViewModel<LorbeTiaViewState> = viewModel

    override fun render(state: LorbeTiaViewState) {

        // Open dialogs are dismissed before the error dialog so a loader is not left over it. The
        // error also goes to billing error handling for the rose SKU.
        state.showError?.getContentIfNotHandled()?.let { error ->
            dismissDialogs()
            showFragmentErrorDialog(error)
            handleBillingError("de.selreria.app.rose", error)
        }

        // Registered through addDialog so a later dismissDialogs call in this method can close it.
        state.showLoader?.getContentIfNotHandled()?.let {
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        // Preparation finished, so the purchase of the rose SKU starts, with separate callbacks
        // for messages and for success.
        state.successPrepareProduct?.getContentIfNotHandled()?.let {
            purchaseProduct(
                "de.selreria.app.rose",
                ShowMessageFunction(this),
                PurchaseSuccessFunction(this)
            )
        }
        // The loader is closed before the purchase result is handed to processPurchase with
        // SendMessageFunction.
        state.successPurchase?.getContentIfNotHandled()?.let {
            dismissDialogs()
            processPurchase(
                it,
                SendMessageFunction(this)
            )
        }
        // The sent rose is posted on the default EventBus, then this dialog is popped. If the
        // gifts dialog is now on top, it is popped too, so the user returns past both.
        state.successLorbeTia?.getContentIfNotHandled()?.let {
            EventBus.getDefault().post(RoseSentEvent)
            findNavController().popBackStack()
            if (findNavController().currentDestination?.id == R.id.giftsDialog) {
                findNavController().popBackStack()
            }

        }
    }

    override fun onPurchased(result: k_2) {
        viewModel.buySubscription(result)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Both click targets share one listener type, told apart by the integer passed with this
        // fragment.
        vBackClickArea.setOnClickListener(LorbeTiaClickListener(this, 0))

        btnSendGift.styleGradientButton()
        btnSendGift.setOnClickListener(LorbeTiaClickListener(this, 1))

        etGiftMessage.styleOutlinedButton()

        // Message edits go through MessageTransform.IS_NON_EMPTY to ActionConsumer. The
        // subscription is kept with addDisposables.
        addDisposables(
            etGiftMessage.textChanges()
                .map(MessageTransform.IS_NON_EMPTY)
                .subscribe(ActionConsumer(this))
        )
    }
}
