/*
 * Consumers for a MatchingViewModel's RxJava streams, with the $r8$classId chosen at construction
 * picking the switch case in accept. Case 0 decides from a UserModel whether to fetch another
 * batch of non-matched users. It subscribes with two further instances: case 2 counts batches and
 * records the last batch size, and case 3 publishes the users and may raise the intro popup flag.
 * The offset and stop check in case 0 therefore depend on ratingCount and ratingLimit as case 2
 * left them after the previous batch.
 */
package app.matching;

import de.selreria.app.domain.models.entities.SearchModel;
import de.selreria.app.domain.models.entities.UserModel;

import java.util.List;

import app.mappers.ResultMapper;
import app.state.reducers.FlagReducer;
import app.state.reducers.LoadingReducer;
import app.state.reducers.ShowErrorReducer;
import app.state.reducers.SubscriptionReducer;
import app.viewmodel.BaseViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import prefs.VersionPrefs;
import app.viewmodel.StateReducer;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.rx.ObservableUtils;
import ui.reducer.UsersStateReducer;

public final /* synthetic */ class MatchingUsersConsumer implements Consumer<Object> {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MatchingViewModel f$0;

    public /* synthetic */ MatchingUsersConsumer(MatchingViewModel matchingViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = matchingViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                MatchingViewModel this$0 = this.f$0;
                UserModel it = (UserModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A user with an empty profile photo gets LoadingReducer(0) and no fetch at all.
                if (it.isEmptyProfilePhoto()) {
                    this$0.applyAction(new LoadingReducer(0));
                    return;
                } else if (this$0.ratingLimit >= 150) {
                    // The last two SearchModel arguments are ratingCount * 150 and 150; after two
                    // counted batches, for example, ratingCount is 2 and the request gets 300 and
                    // 150.
                    Observable usersObservable = this$0.getNonMatchedUsersUseCase.execute(new SearchModel(null, null, null, null, null, null, null, false, false, CollectionsKt.emptyList(), Integer.valueOf(this$0.ratingCount * 150), Integer.valueOf(150)));
                    MatchingUsersConsumer matchingUsersConsumer = new MatchingUsersConsumer(this$0, 2);
                    Consumer<Object> consumer = Functions.emptyConsumer();
                    Action action = Functions.EMPTY_ACTION;
                    // doOnNext runs case 2 before the list reaches case 3, so both counters are
                    // already updated when the users are published.
                    Observable countedUsers = usersObservable.doOnNext(matchingUsersConsumer);
                    Consumer<? super List<UserModel>> consumer2 = new MatchingUsersConsumer(this$0, 3);
                    // Storing the Disposable in timerSubscription replaces whatever reference that
                    // field held before.
                    this$0.timerSubscription = ObservableUtils.applySchedulers(new ObservableMap(countedUsers, ResultMapper.PASS)).subscribe(consumer2, Functions.ON_ERROR_MISSING, action, consumer);
                    return;
                } else {
                    this$0.applyAction((StateReducer<MatchingViewState>) (StateReducer) new UsersStateReducer(EmptyList.INSTANCE, 2));
                    return;
                }
            case 1:
                this.f$0.applyAction((ShowErrorReducer) obj);
                return;
            case 2:
                MatchingViewModel this$02 = this.f$0;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Each batch raises ratingCount by one, which moves the next request's offset
                // forward by 150.
                this$02.ratingCount++;
                this$02.ratingLimit = it2.size();
                return;
            case 3:
                BaseViewModel this$03 = this.f$0;
                List nonMatchedUsers = (List) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("non matched users: ", Integer.valueOf(nonMatchedUsers.size())), "msg");
                // The list is published even when empty; the popup logic below runs only for a
                // non-empty list.
                this$03.applyAction(new UsersStateReducer(nonMatchedUsers, 2));
                if (!(!nonMatchedUsers.isEmpty())) {
                    return;
                }
                VersionPrefs.updateVersion("introMatchingGamePopup", "");
                int savedInt = VersionPrefs.getSavedInt("introMatchingGamePopup");
                // While the saved count is below 1 it is raised by one and FlagReducer(0) is
                // applied; at 1 or more the flag is skipped and the key is only marked with
                // setOnBeforeDone if it is not marked yet.
                if (savedInt < 1) {
                    VersionPrefs.saveInt("introMatchingGamePopup", savedInt + 1);
                    this$03.applyAction(new FlagReducer(0));
                    return;
                } else if (savedInt < 1 || VersionPrefs.isOnBeforeDone("introMatchingGamePopup")) {
                    return;
                } else {
                    VersionPrefs.setOnBeforeDone("introMatchingGamePopup");
                    return;
                }
            default:
                this.f$0.applyAction((SubscriptionReducer) obj);
                return;
        }
    }
}
