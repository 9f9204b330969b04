/*
 * Maps values from RxJava streams for a ChatViewModel, with the $r8$classId given at construction
 * picking one switch case in apply. Some cases turn a GetChatDataModel or a Boolean into the
 * result of a use case. Others pass a Throwable to handleError and return it wrapped in a
 * SetErrorReducer. One case turns a list of MessageModel into a flat list of date headers and
 * message items. Each case reads the same captured view model, so one instance serves only the
 * single role its id selects.
 */
package app.chat;

import de.selreria.app.domain.models.dataModels.DeleteConversationDataModel;
import de.selreria.app.domain.models.dataModels.GetChatDataModel;
import de.selreria.app.domain.models.entities.MessageModel;
import de.selreria.app.other.custom.exceptions.ServerSideException;

import app.chat.items.ChatMessageItem;
import app.chat.items.ContentMessageItem;
import app.chat.items.DateHeaderItem;
import app.chat.items.TitledMessageItem;
import app.reducers.SetFlagTrueReducer;
import app.reducers2.SetErrorReducer;
import app.ui.AppUtilsKt;
import app.ui.MessageTimeComparator;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import app.rx.ObservableUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final /* synthetic */ class ChatResultFunction implements Function {
    /**
     * Picks the case in apply; any value other than 0 to 5 falls to the default error case.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewModel f$0;

    public /* synthetic */ ChatResultFunction(ChatViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = viewModel;
    }

    @Override // rxfunctions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ChatViewModel this$0 = this.f$0;
                GetChatDataModel it = (GetChatDataModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 0 and 3 are identical: they hand the chat data to the update use case and
                // return whatever it returns.
                return this$0.getUpdateChatMessagesUseCase().execute(it);
            case 1:
                ChatViewModel this$02 = this.f$0;
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                // The error reaches the view model's own handler first and is then wrapped in a
                // SetErrorReducer as this case's result; the default case does the same.
                this$02.handleError(it2);
                return new SetErrorReducer(it2, 1);
            case 2:
                ChatViewModel this$03 = this.f$0;
                Throwable it3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                // Only a ServerSideException with code 477 starts the extra deletion; any other
                // throwable just becomes a SetErrorReducer.
                if ((it3 instanceof ServerSideException) && ((ServerSideException) it3).getErrorCode() == 477) {
                    DeleteConversationDataModel dataModel = new DeleteConversationDataModel(this$03.getChatDataModel().getConversationId());
                    // The current conversation's local copy is deleted first; andThen makes the
                    // SetFlagTrueReducer emit only after that Completable completes.
                    Completable deleteCompletable = this$03.getDeleteLocalConversationUseCase().execute(dataModel);
                    SetFlagTrueReducer setFlagTrueReducer = new SetFlagTrueReducer();
                    // The subscription is registered through addDisposables, and
                    // ScreenEventConsumer with id 13 receives the reducer; the error reducer below
                    // is returned right away without waiting for the delete.
                    this$03.addDisposables(new Disposable[]{ObservableUtils.applySchedulers(deleteCompletable.andThen(new ObservableJust<>(setFlagTrueReducer))).subscribe(new ScreenEventConsumer(this$03, 13), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())});
                }
                return new SetErrorReducer(it3, 1);
            case 3:
                ChatViewModel this$04 = this.f$0;
                GetChatDataModel it4 = (GetChatDataModel) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(it4, "it");
                return this$04.getUpdateChatMessagesUseCase().execute(it4);
            case 4:
                ChatViewModel this$05 = this.f$0;
                Boolean it5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(it5, "it");
                // The Boolean is never read; any emission reloads messages for the view model's
                // current chat data.
                return this$05.getSelectChatMessagesUseCase().execute(this$05.getChatDataModel());
            case 5:
                ChatViewModel this$06 = this.f$0;
                List messages = (List) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(messages, "messages");
                int userId = this$06.getChatDataModel().getUserId();
                // Sorting before grouping puts both the day groups and the messages inside each
                // group in MessageTimeComparator order.
                List<MessageModel> sortedMessages = CollectionsKt.sortedWith(messages, new MessageTimeComparator());
                // group messages by the start of their day, keeping sort order
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj2 : sortedMessages) {
                    Date startOfDay = AppUtilsKt.startOfDay(((MessageModel) obj2).getCreatedAt());
                    List arrayList = (List) linkedHashMap.get(startOfDay);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        linkedHashMap.put(startOfDay, arrayList);
                    }
                    arrayList.add(obj2);
                }
                ArrayList arrayList2 = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    // Each day group opens with its own header, so the output runs header, that
                    // day's items, next header.
                    DateHeaderItem dateHeaderItem = new DateHeaderItem((Date) entry.getKey());
                    ArrayList mutableList = new ArrayList();
                    mutableList.add(dateHeaderItem);
                    Iterable iterable = (Iterable) entry.getValue();
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it6 = iterable.iterator();
                    while (it6.hasNext()) {
                        MessageModel messageModel = (MessageModel) it6.next();
                        // Type 1 messages become TitledMessageItem when someone else sent them and
                        // null when this user did; every other type becomes ChatMessageItem for
                        // this user and ContentMessageItem for others. Example with userId 3: a
                        // type 1 message from user 3 and a type 0 message from user 5 give null
                        // and a ContentMessageItem.
                        arrayList3.add(messageModel.getMessageType() == 1 ? messageModel.getSenderUserId() != userId ? new TitledMessageItem(messageModel) : null : userId == messageModel.getSenderUserId() ? new ChatMessageItem(messageModel) : new ContentMessageItem(messageModel));
                    }
                    mutableList.addAll(arrayList3);
                    ArrayList arrayList4 = new ArrayList();
                    // Nulls from the mapping are dropped, but the header never is, so a day
                    // holding only this user's type 1 messages still yields a lone DateHeaderItem.
                    for (Object obj3 : mutableList) {
                        if (obj3 != null) {
                            arrayList4.add(obj3);
                        }
                    }
                    CollectionsKt.addAll(arrayList2, arrayList4);
                }
                // An empty message list gives an empty result with no headers.
                return arrayList2;
            default:
                ChatViewModel this$07 = this.f$0;
                Throwable it7 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(it7, "it");
                this$07.handleError(it7);
                return new SetErrorReducer(it7, 1);
        }
    }
}
