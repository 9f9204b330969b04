/*
 * Watches the clipboard for the gift dialog fragment: when the trimmed text of the primary clip
 * starts with the store URL, it sends that URL to the API through the view model's repository. The
 * request also carries the user id from the view model's send-gift user data model. The resulting
 * state updates go back to the view model. The fragment's lastUpdateTime and delayMs are shared
 * state that limit how often a change is acted on.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

import app.api.ApiService;

import app.callbacks.ActionConsumer;

import de.selreria.app.domain.models.dataModels.YougiverUrlSendDataModel;
import de.selreria.app.presentation.home.gifts.yougiver.YouGiverDialogFragment;

import app.state.update.FlagStateUpdateThree;

import app.rx.ObservableUtils;

import app.mappers.DashboardMapper;
import app.mappers.SubscriptionMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import z4.UrlSentMapper;

import app.repository.RepositoryAction;

import kotlin.text.StringsKt;

public final class YouGiverClipListener implements android.content.ClipboardManager.OnPrimaryClipChangedListener {


    public final YouGiverDialogFragment fragment;
    public final ClipboardManager clipboard;

    public YouGiverClipListener(final YouGiverDialogFragment fragment, final ClipboardManager clipboard) {
        this.fragment = fragment;
        this.clipboard = clipboard;
    }

    @Override
    public final void onPrimaryClipChanged() {
        final YouGiverDialogFragment fragment = this.fragment;
        final ClipboardManager clipboard = this.clipboard;
        int i = YouGiverDialogFragment.DEFAULT_VALUE;

        // Clipboard changes that follow the previous one within the fragment's delay are ignored
        CharSequence sequence = null;
        // A change is handled only if more than delayMs has passed since lastUpdateTime. For
        // example, with delayMs of 500, a change 300 ms after the last one is skipped.
        if (System.currentTimeMillis() - fragment.lastUpdateTime > fragment.delayMs) {
            ClipData it = clipboard.getPrimaryClip();
            if (it != null) {
                ClipData.Item item = it.getItemAt(0);
                if (item != null) sequence = item.getText();

                else sequence = null;
            }
            // With no clip or no text in the first item, sequence stays null and String.valueOf
            // gives "null", which fails the prefix check below.
            String textToPaste = StringsKt.trim(
                    String.valueOf(sequence)).toString();
            if (StringsKt.startsWith(textToPaste, "https://store.yougiver.me", false)){
            Log.e("jdoe", "textToPaste.startsWith  " + textToPaste);

                YouGiverViewModel value = (YouGiverViewModel) fragment.getViewModel();
                Log.e("jdoe", "onYouGiverGiftSelected");
                Disposable[] disposables = new Disposable[1];
                RepositoryAction repositoryAction = value.getNotifyYouGiverGiftUseCase();
                YougiverUrlSendDataModel model = new YougiverUrlSendDataModel(textToPaste, value.getSendGiftUserDataModel().getUserId());
                ApiService api = (ApiService) repositoryAction.getRepository();
                // The stream first emits FlagStateUpdateThree(1), then the mapped server result,
                // or the ERROR_FOUR value if the request fails. ActionConsumer passes each of
                // these to the view model.
                disposables[0] = ObservableUtils.applySchedulers(api.sendYougiverUrl(model).map(UrlSentMapper.INSTANCE).map(DashboardMapper.YOU_GIVER_ACTION).onErrorReturn(SubscriptionMapper.ERROR_FOUR).startWith(new FlagStateUpdateThree(1)))
                        .subscribe(new ActionConsumer(value), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // The subscription is handed to the view model through addDisposables instead of
                // being kept in this listener.
                value.addDisposables(disposables);
            }

        }
        // This runs on every call, skipped ones included, so a quick run of clipboard changes
        // keeps pushing the time window forward.
        fragment.lastUpdateTime = System.currentTimeMillis();
    }
}
