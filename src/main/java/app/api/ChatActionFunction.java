/*
 * Bundles many small Rx callbacks into one class: each constructor fixes `kind` from its parameter
 * types and stores two captured values in `first` and `second`. `apply` serves the Function kinds.
 * It casts the captured pair back to the constructor's types and turns the upstream value into a
 * repository call, an Observable chain or a reducer. `subscribe` serves kinds 9 and 10: it starts
 * a video transcode or an image fetch, and a callback object later drives the emitter. Kinds 1 and
 * 7 build kinds 2 and 8 inside their own `flatMap`, so buying or using a subscription flows
 * straight into verifying the returned list for the same user.
 */
package app.api;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.chat.ChatResultFunction;
import app.chat.ChatViewModel;
import app.chat.ChoosePictureConsumer;
import app.chat.ScreenEventConsumer;

import kotlin.collections.CollectionsKt;

import app.mappers.CallbackAdapter;
import app.mappers.TagCategoryCounter;

import app.reducers.FlagReducer;
import app.reducers.FlagSetReducer;
import app.reducers.SetFlagTrueAtIndex11Reducer;
import app.reducers.SetFlagTrueAtIndex6Reducer;

import app.usecase.BuySubscriptionUseCase;
import app.usecase.ObserveCurrentUserUseCase;
import app.usecase.SendChatMessageUseCase;
import app.usecase.SetNextSpecialOfferDateUseCase;
import app.usecase.StatusCodeMapper;
import app.usecase.UpdatePushTokenUseCase;
import app.usecase.UseSubscriptionUseCase;

import app.ui.BitmapResultSubscriber;
import app.ui.LoadStringCallback;
import app.ui.RxUtilsKt;

import app.ui.login.LoginViewModel;




import specialoffer.SpecialOfferViewModel;


import app.purchase.PurchaseAction;

import app.rx.ObservableUtils;

import com.facebook.common.executors.CallerThreadExecutor;

import app.state.reducers2.RegistrationReducer;
import app.state.reducers2.SetFlagReducer;

import com.otaliastudios.transcoder.Transcoder;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel;
import de.selreria.app.domain.models.dataModels.DeleteChatMessageDataModel;
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel;
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel;
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel;
import de.selreria.app.domain.models.entities.MessageModel;
import de.selreria.app.domain.models.entities.SubscriptionModel;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel;
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel;


import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.solovyev.android.checkout.Purchase;

public final class ChatActionFunction implements Function, ObservableOnSubscribe {
    /**
     * Set once by the constructor. `apply` handles 0 to 8 and 11 to 14, with 14 reached through
     * its default branch. `subscribe` handles 9 and 10, with 10 reached through its default. An
     * instance passed to the other method lands in that method's default branch and throws
     * ClassCastException on one of the casts.
     */
    public final int kind;
    /**
     * Its type depends on `kind`; each constructor fixes the pairing of `first` and `second` that
     * the casts in `apply` and `subscribe` rely on.
     */
    public final Object first;
    public final Object second;

    /**
     * Every branch casts the captured pair and the input `o`, then checks them with Intrinsics, so
     * a null input throws before any repository call. The return is an Rx source meant to be
     * flattened (kinds 0 to 8, 12 and 14) or a plain action object (kinds 11 and 13).
     */
    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        // These scratch slots are shared across the switch but used only by kind 11 (`found`,
        // `subscription`) and by the default branch (`providerId`, `found`).
        SubscriptionModel subscription = null;
        String providerId = null;
        Object found = null;
        switch (kind) {
            case 0:
                {
                    DataRepository repository = (DataRepository) this.first;
                    DeleteChatMessageDataModel dataModel = (DeleteChatMessageDataModel) this.second;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(dataModel, "$deleteChatMessageDataModel");
                    // The upstream value is only null-checked and otherwise ignored; it just
                    // triggers the local delete.
                    Intrinsics.checkNotNullParameter(o, "it");
                    return repository.getLocalDataProvider().deleteChatMessage(dataModel);
                }
            case 1:
                {
                    BuySubscriptionUseCase useCase = (BuySubscriptionUseCase) this.first;
                    BuySubscriptionDataModel dataModel = (BuySubscriptionDataModel) this.second;
                    UserModel userModel = (UserModel) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(userModel, "userModel");
                    ApiService apiService = useCase.getRepository();
                    // `dataModel` is captured at construction and may be null; this check throws
                    // before the purchase call is made.
                    Intrinsics.checkNotNull(dataModel);
                    // The inner kind 2 function captures `userModel`, so the list that
                    // `buySubscription` emits is verified against this user's id. `delayErrors` is
                    // false, so the first error ends the stream. The sku string is passed to the
                    // log helper as the label for this chain.
                    return RxUtilsKt.logSingleAction(apiService.buySubscription(dataModel).flatMap(new ChatActionFunction(useCase, userModel), false, Integer.MAX_VALUE),
                            Intrinsics.stringPlus("buy subscription ", dataModel.getPurchase().sku));
                }
            case 2:
                {
                    BuySubscriptionUseCase useCase = (BuySubscriptionUseCase) this.first;
                    UserModel userModel = (UserModel) this.second;
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(userModel, "$userModel");
                    Intrinsics.checkNotNullParameter(list, "it");
                    // Runs as the inner step of kind 1: the emitted list goes straight to
                    // verification for the captured user.
                    return ((ApiService) useCase.getRepository()).verifySubscriptions(userModel.getId(), list);
                }
            case 3:
                {
                    ObserveCurrentUserUseCase useCase = (ObserveCurrentUserUseCase) this.first;
                    UserModel userModel = (UserModel) this.second;
                    SubscriptionsWrapperModel wrapper = (SubscriptionsWrapperModel) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(userModel, "$userModel");
                    Intrinsics.checkNotNullParameter(wrapper, "subscriptionsWrapperModel");
                    // The wrapper's own subscriptions are verified, and the same wrapper is handed
                    // to `CallbackAdapter` so the mapping step after verification can use it.
                    Observable single = ((ApiService) useCase.getRepository()).verifySubscriptions(userModel.getId(), wrapper.getSubscriptions());
                    CallbackAdapter adapter = new CallbackAdapter(wrapper);
                    // Throws NullPointerException here if the repository returned null instead of
                    // an Observable.
                    Objects.requireNonNull(single);
                    return new ObservableMap<>(single, adapter);
                }
            case 4:
                {
                    SendChatMessageUseCase useCase = (SendChatMessageUseCase) this.first;
                    MessageModel messageModel = (MessageModel) this.second;
                    Integer code = (Integer) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(messageModel, "$messageModel");
                    Intrinsics.checkNotNullParameter(code, "code");
                    Observable result;
                    // Only exactly 200 passes through unchanged. Any other code first stores the
                    // message as failed (status 2), and only then is the result mapped with the
                    // original code.
                    if (code.intValue() == 200) {
                        // The 200 is emitted once and the source completes, without any storage
                        // call.
                        result = new ObservableJust<>(code);
                    } else {
                        Observable deleted = ((ApiService) useCase.getRepository()).saveMessages(CollectionsKt.listOf(messageModel.changeStatus(2)));
                        StatusCodeMapper mapper = new StatusCodeMapper(code, 0);
                        Objects.requireNonNull(deleted);
                        // The mapped code is emitted only after saveMessages emits. If the
                        // save fails, its error replaces the original code downstream.
                        result = new ObservableMap<>(deleted, mapper);
                    }
                    return result;
                }
            case 5:
                {
                    SetNextSpecialOfferDateUseCase useCase = (SetNextSpecialOfferDateUseCase) this.first;
                    Date date = (Date) this.second;
                    Integer count = (Integer) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(count, "count");
                    // The clock is read once, so for an unknown count the delay
                    // `-currentTimeMillis` cancels it exactly and the date becomes new Date(0).
                    long currentTimeMillis = System.currentTimeMillis();
                    ApiService apiService = (ApiService) useCase.getRepository();
                    // A date supplied at construction is used as is, and the count then affects
                    // only the stored counter. Example with `date` null, count 1 and a clock of T
                    // ms: the date is T + 259200000 (three days ahead), and `updateItem` receives
                    // 2.
                    if (date == null) {
                        int intValue = count;
                        // 1 day, 3 days, 7 days; any other count yields the epoch
                        long delay = intValue != 0
                                ? intValue != 1 ? intValue != 2 ? -currentTimeMillis : 604800000L : 259200000L
                                : 86400000L;
                        date = new Date(currentTimeMillis + delay);
                    }
                    // andThen stores the counter only after setBirthday completes, so if the
                    // first call fails the second is never made. The counter stored is
                    // always count + 1.
                    return apiService.setBirthday(date).andThen(((ApiService) useCase.getRepository()).updateItem(count.intValue() + 1));
                }
            case 6:
                {
                    UpdatePushTokenUseCase useCase = (UpdatePushTokenUseCase) this.first;
                    String token = (String) this.second;
                    Boolean loggedIn = (Boolean) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(token, "$token");
                    Intrinsics.checkNotNullParameter(loggedIn, "it");
                    Completable completable;
                    // `areEqual` compares by value, so only a true input saves the token. A false
                    // input returns a Completable that fails at once with "user is not logged" and
                    // never reaches the repository.
                    if (Intrinsics.areEqual(loggedIn, Boolean.TRUE)) {
                        completable = ((ApiService) useCase.getRepository()).saveDeviceToken(token);
                    } else {
                        Throwable error = new Throwable("user is not logged");
                        completable = new CompletableError(error);
                    }
                    return completable;
                }
            case 7:
                {
                    UseSubscriptionUseCase useCase = (UseSubscriptionUseCase) this.first;
                    UseSubscriptionDataModel dataModel = (UseSubscriptionDataModel) this.second;
                    UserModel userModel = (UserModel) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(userModel, "userModel");
                    ApiService apiService = useCase.getRepository();
                    // Throws before `useSubscription` is called if no data model was captured.
                    Intrinsics.checkNotNull(dataModel);
                    // Mirrors kind 1: the inner kind 8 function captures `userModel`, so the list
                    // that `useSubscription` emits is verified for this user. The item id is used
                    // as the log label.
                    return RxUtilsKt.logSingleAction(apiService.useSubscription(dataModel).flatMap(new ChatActionFunction(useCase, userModel), false, Integer.MAX_VALUE),
                            Intrinsics.stringPlus("use subscription ", dataModel.getItemId()));
                }
            case 8:
                {
                    UseSubscriptionUseCase useCase = (UseSubscriptionUseCase) this.first;
                    UserModel userModel = (UserModel) this.second;
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(userModel, "$userModel");
                    Intrinsics.checkNotNullParameter(list, "subscriptions");
                    // Runs as the inner step of kind 7, with the same verification call that kind
                    // 2 uses.
                    return ((ApiService) useCase.getRepository()).verifySubscriptions(userModel.getId(), list);
                }
            case 11:
                {
                    ChatViewModel viewModel = (ChatViewModel) this.first;
                    MessageModel message = (MessageModel) this.second;
                    Boolean loggedIn = (Boolean) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    Intrinsics.checkNotNullParameter(loggedIn, "it");
                    // The debug text is built and only null-checked; nothing else reads it.
                    Intrinsics.checkNotNullParameter("onCheckPartnerChatStatusRequested, senderId: " + message.getSenderUserId() + ", messageStatus: "
                            + message.getMessageStatus(), "msg");
                    // A message sent by the opponent sets the partner chat status and disables
                    // partner reply, and no subscription is used. Otherwise the subscription path
                    // runs only when neither of those flags is already set.
                    if (message.getSenderUserId() == viewModel.getOpponentId()) {
                        viewModel.getChatDataModel().getOpponentModel().setPartnerChatStatus(true);
                        viewModel.setPartnerReplyDisabled(true);
                    } else if (!viewModel.getPartnerReplyDisabled() && !viewModel.getChatDataModel().getOpponentModel().getPartnerChatStatus()) {
                        // Searches for the first subscription whose id is 7. A null list leaves
                        // `found` null, which sends control to the else branch below.
                        Iterable subscriptions = viewModel.getSubscriptions();
                        if (subscriptions != null) {
                            for (Object element : subscriptions) {
                                Object item;
                                Object match = item = element;
                                if ((((SubscriptionModel) item).getId() == 7 ? 1 : 0) != 0) {
                                    found = match;
                                    break;
                                }
                            }
                            // `subscription` and `found` end up holding the same matched model, or
                            // both null, so the amount check reads the match.
                            subscription = (SubscriptionModel) found;
                            found = subscription;
                        }
                        // A match whose amount is 0 is treated like no match, and the view model
                        // gets `SetFlagTrueAtIndex11Reducer` instead of a request.
                        if (found != null && subscription.getAmount() != 0) {
                            // The one-slot array feeds the varargs `addDisposables`, so the view
                            // model holds this subscription.
                            Disposable[] disposables = new Disposable[1];
                            UseSubscriptionUseCase useSubscription = viewModel.getUseSubscriptionUseCase();
                            int id = viewModel.getChatDataModel().getOpponentModel().getId();
                            Observable single = useSubscription.execute(new UseSubscriptionDataModel(id, 7, null));
                            ChoosePictureConsumer consumer = new ChoosePictureConsumer(7, viewModel);
                            Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                            Action emptyAction = Functions.EMPTY_ACTION;
                            // The consumer sees each raw result before any mapping.
                            // `FLAG_CHANGED_ACTION` then maps it, and `ROLE_MAPPER` (kind 3) only
                            // casts it to `ClearFlagReducer`. The first map must therefore yield
                            // that type, or the cast throws.
                            Observable observed = single.doOnNext(consumer);
                            TagCategoryCounter counter = TagCategoryCounter.FLAG_CHANGED_ACTION;
                            ObservableMap source = new ObservableMap<>(observed, counter);
                            ChatResultMapper roleMapper = ChatResultMapper.ROLE_MAPPER;
                            ObservableMap typedSource = new ObservableMap<>(source, roleMapper);
                            ChatResultFunction resultFunction = new ChatResultFunction(viewModel, 6);
                            // `FlagReducer(0)` is emitted before any result. Errors are turned
                            // into a value by `ChatResultFunction` kind 6 instead of ending the
                            // stream with an error. Every emission, including the start value,
                            // reaches `ScreenEventConsumer` kind 12 after the scheduler switch.
                            disposables[0] = ObservableUtils.applySchedulers(new ObservableOnErrorReturn<>(typedSource, resultFunction).startWith(new FlagReducer(0))).subscribe(new ScreenEventConsumer(viewModel, 12), Functions.ON_ERROR_MISSING, emptyAction, emptyConsumer);
                            viewModel.addDisposables(disposables);
                        } else {
                            viewModel.applyAction(new SetFlagTrueAtIndex11Reducer());
                        }
                    }
                    // Returned on every path of this case, even when the subscription request was
                    // started; that request's results reach the view model through its own
                    // consumer, not through this return.
                    return new SetFlagTrueAtIndex6Reducer();
                }
            case 12:
                {
                    ChatViewModel viewModel = (ChatViewModel) this.first;
                    SendChatMessageDataModel dataModel = (SendChatMessageDataModel) this.second;
                    Boolean loggedIn = (Boolean) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(dataModel, "$sendChatMessageDataModel");
                    Intrinsics.checkNotNullParameter(loggedIn, "it");
                    // The login flag is only null-checked, so the send runs whether it is true or
                    // false.
                    return viewModel.getSendChatMessageUseCase().execute(dataModel);
                }
            case 13:
                {
                    SpecialOfferViewModel viewModel = (SpecialOfferViewModel) this.first;
                    Purchase purchase = (Purchase) this.second;
                    Boolean success = (Boolean) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(purchase, "$purchase");
                    Intrinsics.checkNotNullParameter(success, "it");
                    // `subscribe()` with no arguments starts the date update and does not wait, so
                    // the `PurchaseAction` is returned at once whether or not that update
                    // succeeds.
                    if (success) {
                        viewModel.getSetNextSpecialOfferDateUseCase().execute(new Date(0L)).subscribe();
                    }
                    return new PurchaseAction(purchase);
                }
            default:
                {
                    String registrationType = (String) this.first;
                    LoginViewModel viewModel = (LoginViewModel) this.second;
                    LoginOrRegisterResponseModel responseModel = (LoginOrRegisterResponseModel) o;
                    Intrinsics.checkNotNullParameter(registrationType, "$registrationType");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(responseModel, "responseModel");
                    Observable result;
                    // A new user is not saved. The response's register model supplies email, user
                    // name and provider id, each null when that model is null, and a single
                    // `RegistrationReducer` is emitted. An existing user is saved first, and
                    // `SetFlagReducer` is emitted only after the save completes, so a failed save
                    // yields only its error.
                    if (responseModel.isNewUser()) {
                        UserModel registerModel = responseModel.getRegisterModel();
                        String email = registerModel == null ? null : registerModel.getEmail();
                        UserModel nameModel = responseModel.getRegisterModel();
                        String userName = nameModel == null ? null : nameModel.getUserName();
                        UserModel providerModel = responseModel.getRegisterModel();
                        if (providerModel != null) {
                            providerId = providerModel.getLoginProviderId();
                            found = providerId;
                        }
                        // Positional arguments: the registration type is first, email second, user
                        // name third and provider id tenth; every other slot is null.
                        UserRegistrationDataModel registrationModel = new UserRegistrationDataModel(registrationType, email, userName, null, null, null,
                                null, null, null, providerId, null);
                        RegistrationReducer reducer = new RegistrationReducer(registrationModel, 0);
                        result = new ObservableJust<>(reducer);
                    } else {
                        Completable completable = viewModel.getSaveUserUseCase().execute(responseModel);
                        SetFlagReducer setFlag = new SetFlagReducer();
                        result = completable.andThen(new ObservableJust<>(setFlag));
                    }
                    return result;
                }
        }
    }

    /**
     * Each branch starts asynchronous work and returns at once. Only the callback object that
     * receives the emitter ever emits a value, completes or signals an error.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        int kind = this.kind;
        ImageRequest source = null;
        switch (kind) {
            case 9:
                {
                    File file = (File) this.first;
                    Activity activity = (Activity) this.second;
                    Intrinsics.checkNotNullParameter(file, "$file");
                    Intrinsics.checkNotNullParameter(activity, "$this_compressVideo");
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    String absolutePath = file.getAbsolutePath();
                    // Example: a file named clip.mp4 gives the output path filesDir +
                    // "/compress_clip.mp4". The callback is given the same path.
                    String outputPath = activity.getFilesDir().getAbsolutePath() + "/compress_" + file.getName();
                    LoadStringCallback callback = new LoadStringCallback(emitter, outputPath);
                    // The work runs on the transcoder's thread pool, and this method returns at
                    // once. The emitter is driven later through the callback on the calling
                    // thread's Looper, or the main Looper when it has none.
                    Transcoder.into(outputPath).addDataSource(absolutePath).setListener(callback).transcode();
                    return;
                }
            default:
                {
                    String url = (String) this.first;
                    Fragment fragment = (Fragment) this.second;
                    Intrinsics.checkNotNullParameter(fragment, "$this_getBitmapByUrl");
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    // A null or empty url, or a parse that yields null, leaves `source` null, and
                    // that null is passed to `fetchDecodedImage` as is.
                    if (url != null && url.length() != 0) {
                        Uri uri = Uri.parse(url);
                        if (uri != null) {
                            source = ImageRequestBuilder.newBuilderWithSource(uri).build();
                        }
                    }
                    ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
                    // Throws NullPointerException with this message when the Fresco pipeline
                    // factory has not been initialized.
                    Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
                    // The fragment is passed as the caller context, and FULL_FETCH lets the
                    // pipeline go beyond its caches to fetch the image.
                    com.facebook.datasource.DataSource<CloseableReference<CloseableImage>> dataSource = factory.getImagePipeline()
                            .fetchDecodedImage(source, fragment, ImageRequest.RequestLevel.FULL_FETCH, null, null);
                    BitmapResultSubscriber subscriber = new BitmapResultSubscriber(emitter);
                    // With `CallerThreadExecutor`, the subscriber runs on whichever thread
                    // delivers the result, without a thread hop.
                    CallerThreadExecutor executor = CallerThreadExecutor.getInstance();
                    ((AbstractDataSource) dataSource).subscribe(subscriber, executor);
                    return;
                }
        }
    }

    /**
     * Each constructor pairs one set of parameter types with one kind; this one feeds case 0 of
     * `apply`.
     */
    public ChatActionFunction(DataRepository first, DeleteChatMessageDataModel second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(ChatViewModel first, SendChatMessageDataModel second) {
        kind = 12;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(ChatViewModel first, MessageModel second) {
        kind = 11;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(BuySubscriptionUseCase first, BuySubscriptionDataModel second) {
        kind = 1;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(BuySubscriptionUseCase first, UserModel second) {
        kind = 2;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(UpdatePushTokenUseCase first, String second) {
        kind = 6;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(UseSubscriptionUseCase first, UseSubscriptionDataModel second) {
        kind = 7;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(UseSubscriptionUseCase first, UserModel second) {
        kind = 8;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(ObserveCurrentUserUseCase first, UserModel second) {
        kind = 3;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(SendChatMessageUseCase first, MessageModel second) {
        kind = 4;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(SetNextSpecialOfferDateUseCase first, Date second) {
        kind = 5;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 9 is handled only by `subscribe`, as the video transcode.
     */
    public ChatActionFunction(File first, Activity second) {
        kind = 9;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 10 reaches the default branch of `subscribe`. The url may be null, because only the
     * fragment is null-checked there.
     */
    public ChatActionFunction(String first, Fragment second) {
        kind = 10;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 14 reaches the default branch of `apply`, the login or registration step.
     */
    public ChatActionFunction(String first, LoginViewModel second) {
        kind = 14;
        this.first = first;
        this.second = second;
    }

    public ChatActionFunction(SpecialOfferViewModel first, Purchase second) {
        kind = 13;
        this.first = first;
        this.second = second;
    }
}
