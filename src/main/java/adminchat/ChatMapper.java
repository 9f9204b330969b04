/*
 * Turns values in a reactive chain into use-case calls or a list update for AdminChatViewModel,
 * with the constructor's id choosing what apply does. Id 1 runs the select-messages use case. Id 2
 * turns a list of MessageModel into a SetItemsReducer. Any other id fetches admin chat messages
 * for a GetChatDataModel. The input must have the type that the chosen branch casts to, or apply
 * throws ClassCastException.
 */
package adminchat;

import de.selreria.app.domain.models.dataModels.GetChatDataModel;
import de.selreria.app.domain.models.entities.MessageModel;

import app.chat2.MessageItem;
import app.reducers2.SetItemsReducer;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChatMapper implements Function {
    /**
     * Fixed at construction and read on every apply. Id 0 and any value other than 1 or 2 take the
     * same admin-messages path.
     */
    public final int id;
    public final AdminChatViewModel viewModel;

    public ChatMapper(AdminChatViewModel adminChatViewModel, int i) {
        this.id = i;
        this.viewModel = adminChatViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0: {
                AdminChatViewModel viewModel = this.viewModel;
                GetChatDataModel model = (GetChatDataModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(model, "it");
                return viewModel.getGetAdminChatMessagesUseCase().execute(model);
            }
            case 1: {
                AdminChatViewModel viewModel = this.viewModel;
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                // The Boolean only triggers the query and its value is never read. The query uses
                // whatever chat data the view model holds when the value arrives.
                return viewModel.getSelectChatMessagesUseCase().execute(viewModel.getChatDataModel());
            }
            case 2: {
                AdminChatViewModel viewModel = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "messages");
                // Items are built from the sorted copy, so list order follows MessageCreatedAtComparator,
                // not the input order.
                Iterable sorted = CollectionsKt.sortedWith(list, new MessageCreatedAtComparator());
                // The initial capacity is the sorted list's size when it is a Collection, and 10
                // otherwise.
                ArrayList<MessageItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                for (MessageModel model : (Iterable<MessageModel>) sorted) {
                    // Each item gets its own MessageLinkHandler, bound to that message and the
                    // shared view model.
                    items.add(new MessageItem(model, new MessageLinkHandler(model, viewModel)));
                }
                return new SetItemsReducer(items);
            }
            default: {
                AdminChatViewModel viewModel = this.viewModel;
                GetChatDataModel model = (GetChatDataModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(model, "it");
                return viewModel.getGetAdminChatMessagesUseCase().execute(model);
            }
        }
    }
}
