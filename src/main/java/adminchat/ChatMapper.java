package adminchat;

import de.selreria.app.domain.models.dataModels.GetChatDataModel;
import de.selreria.app.domain.models.entities.MessageModel;

import app.chat2.MessageItem;
import app.reducers2.SetItemsReducer;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper whose branch is chosen by id. Id 0 and any unlisted id run the chat use case. Id 1
 * reselects messages. Id 2 turns a message list into a SetItemsReducer.
 */
public final class ChatMapper implements fi.f_2 {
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
                b5.c_2.f(viewModel, "this$0");
                b5.c_2.f(model, "it");
                return viewModel.chatUseCase.execute(model);
            }
            case 1: {
                AdminChatViewModel viewModel = this.viewModel;
                Boolean value = (Boolean) obj;
                b5.c_2.f(viewModel, "this$0");
                b5.c_2.f(value, "it");
                // The Boolean is only null-checked. The selection always uses the stored
                // viewModel.chatDataModel, not the argument.
                return viewModel.selectChatMessagesUseCase.execute(viewModel.chatDataModel);
            }
            case 2: {
                AdminChatViewModel viewModel = this.viewModel;
                List list = (List) obj;
                b5.c_2.f(viewModel, "this$0");
                b5.c_2.f(list, "messages");
                // Items are built from the sorted copy, so list order follows MessageComparator,
                // not the input order.
                Iterable sorted = ej.h_2.z(list, new MessageComparator<>());
                ArrayList<MessageItem> items = new ArrayList<>(ej.d_2.s(sorted, 10));
                for (MessageModel model : (Iterable<MessageModel>) sorted) {
                    // Each item gets its own click handler bound to that message and the view
                    // model.
                    items.add(new MessageItem(model, new MessageClickHandler(model, viewModel)));
                }
                return new SetItemsReducer(items);
            }
            default: {
                AdminChatViewModel viewModel = this.viewModel;
                GetChatDataModel model = (GetChatDataModel) obj;
                b5.c_2.f(viewModel, "this$0");
                b5.c_2.f(model, "it");
                return viewModel.chatUseCase.execute(model);
            }
        }
    }
}
