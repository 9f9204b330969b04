package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

import app.api.ApiService;

import app.callbacks.ActionConsumer;

import de.selreria.app.domain.models.dataModels.YougiverUrlSendDataModel;
import de.selreria.app.presentation.home.gifts.yougiver.YouGiverDialogFragment;

import functions.IndexedFunction;

import l0.j_2;

import app.mappers.f_2;

import app.repository.RepositoryAction;

import pridevik.h_2;
import pridevik.l_2;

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
        if (System.currentTimeMillis() - fragment.lastUpdateTime > fragment.delayMs) {
            ClipData it = clipboard.getPrimaryClip();
            if (it != null) {
                // Only the first clip item is read; any further items are ignored.
                ClipData.Item item = it.getItemAt(0);
                if (item != null) sequence = item.getText();

                else sequence = null;
            }
            // With no clip or no item text, sequence stays null and String.valueOf turns it into
            // the four-character string "null", never a null reference.
            String textToPaste = l_2.H(
                    String.valueOf(sequence)).toString();
            if (h_2.o(textToPaste, "https://store.yougiver.me", false, 2)){
            Log.e("jdoe", "textToPaste.startsWith  " + textToPaste);

                YouGiverViewModel value = (YouGiverViewModel) fragment.viewModel.getValue();
                Log.e("jdoe", "onYouGiverGiftSelected");
                ei.c_2[] disposables = new ei.c_2[1];
                RepositoryAction repositoryAction = value.repositoryAction;
                YougiverUrlSendDataModel model = new YougiverUrlSendDataModel(textToPaste, value.userStorage.getUserId());
                ApiService api = (ApiService) repositoryAction.api;
                disposables[0] = j_2.a(api.sendYougiverUrl(model).s(z4.g_2.i).s(l4.e_2.j).u(f_2.j).v(new IndexedFunction(1)))
                        .w(new ActionConsumer(value), hi.a_2.e, hi.a_2.c_4, hi.a_2.d);
                // The subscription is handed to the view model rather than kept here, so the
                // listener holds no reference to the request.
                value.addDisposables(disposables);
            }

        }
        // Updated on every change, including ignored ones, so a steady stream of changes closer
        // together than delayMs keeps every one of them ignored.
        fragment.lastUpdateTime = System.currentTimeMillis();
    }
}
