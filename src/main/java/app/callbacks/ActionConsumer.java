/*
 * Routes RxJava emissions to many screens, view models and services. Each constructor fixes an
 * integer kind and a target, and accept switches on that kind, casting both the target and the
 * emitted item before acting. Most kinds hand a state reducer to the target's applyAction. Others
 * toggle a button, close a dialog, advance a page counter, post selected tag ids, or open a socket
 * connection. Kind 14 subscribes a new kind-15 instance to a tag update, so its result flows back
 * into the same view model's applyAction. Any throwable raised inside accept, checked or not,
 * leaves it unchanged through rethrow.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import adapter2.WrappedItemAdapter;

import bottommenu.BottomMenuViewModel;

import reducers.IntValueReducer;

import app.rentarix.RentaRixViewModel;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Manager;
import com.github.nkzawa.socketio.client.Socket;
import com.shawnlin.numberpicker.NumberPicker;

import app.conversation.ConversationPageLoader;

import app.dashboard.DashboardViewModel;

import ui.reducer.DashboardStateReducer;
import ui.reducer.UsersStateReducer;

import de.selreria.app.R;
import de.selreria.app.domain.models.dataModels.UpdateTagCategoryDataModel;
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel;
import de.selreria.app.domain.models.entities.DashboardModel;
import de.selreria.app.domain.models.entities.DashboardModelKt;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.other.services.SocketService;
import de.selreria.app.presentation.home.gifts.rose.lorbeTia.LorbeTiaDialogFragment;
import de.selreria.app.presentation.home.gifts.yougiver.YouGiverDialogFragment;
import de.selreria.app.presentation.home.matching.MatchingFragment;
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditAppearanceDialogFragment;
import de.selreria.app.presentation.home.settings.items.searchSettings.tags.SearchTagsDialogFragment;
import de.selreria.app.presentation.home.tags.editTags.EditTagsDialogFragment;
import de.selreria.app.presentation.home.webview.WebViewDialogFragment;
import de.selreria.app.presentation.main.forgotPassword.ForgotPasswordDialogFragment;
import de.selreria.app.presentation.main.login.LoginFragment;

import app.tags.edit.EditTagsViewModel;

import edittagsstate.TagsUpdatedState;

import org.greenrobot.eventbus.EventBus;

import forgotpassword.nav.ForgotPasswordViewModel;

import home.HomeViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.mappers.ResultMapper;

import app.state.update.FlagStateUpdateFour;
import app.state.update.FlagStateUpdateThree;

import app.tags.update.SetTagsAction;

import searchtags.PostRepository;

import app.profile.edit.ProfileEditViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

import app.rx.ObservableUtils;

import settings.SettingsViewModel;

import socketsupport.UrlPatterns;

import app.splash.SplashViewModel;

import app.viewmodel.StateReducer;

import app.blocking.TagItem;

import app.viewmodel.BaseViewModel;

import clipboard.YouGiverViewModel;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * One class serves every callback kind, so the kind value set by the constructor alone decides
 * which branch of accept runs and what target and item types that branch expects.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 to 19 have their own case, and 20 (set only by the
     * SplashViewModel constructor) falls to the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind; a kind paired with a target of another type would fail
     * with ClassCastException at the first line of its case.
     */
    public final Object target;

    /**
     * The item's runtime type must match what the branch casts it to: UserModel, DashboardModel,
     * StateReducer, Boolean, Unit, Integer, IntValueReducer or SetTagsAction, depending on kind.
     */
    @Override
    public final void accept(Object item) {
        try {
            switch (kind) {
                case 0: {
                    SocketService this_ = (SocketService) this.target;
                    UserModel user = (UserModel) item;

                    boolean conversationId = SocketService.Companion.getConversationSubscribed();
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    IO.Options opts = new IO.Options();
                    opts.forceNew = true;
                    // The user id travels in the connection query string, so a user with id 42
                    // connects with query user_id=42.
                    opts.query = Intrinsics.stringPlus("user_id=", user.getId());

                    Logger logger = Logger.getLogger(IO.class.getName());

                    // Set process-wide before each connection is built; SocketHostnameVerifier
                    // returns the platform default verifier's answer for every host.
                    IO.setDefaultHostnameVerifier(SocketHostnameVerifier.INSTANCE);
                    String url = this_.getString(R.string.base_websocket_url);
                    // A malformed resource string throws the checked URISyntaxException here; the
                    // outer catch passes it on unchanged through rethrow.
                    URI uri = new URI(url);

                    // Normalizes the configured URL: scheme, default port and path.
                    Pattern pattern = UrlPatterns.httpPattern;
                    String scheme = uri.getScheme();
                    // matches needs the whole scheme to match, so only http, https, ws and wss are
                    // kept; a missing scheme or, for example, ftp is replaced by https.
                    if (scheme == null || !scheme.matches("^https?|wss?$")) {
                        scheme = "https";
                    }
                    int port = uri.getPort();
                    // Only a URL with no explicit port gets a default: 80 when the scheme matches
                    // httpPattern, 443 when it matches httpsPattern, and otherwise it stays -1 and
                    // no port is written.
                    if (port == -1) {
                        Pattern primaryPort = UrlPatterns.httpPattern;
                        if (primaryPort.matcher(scheme).matches()) {
                            port = 80;
                        } else {
                            Pattern secondaryPort = UrlPatterns.httpsPattern;
                            if (secondaryPort.matcher(scheme).matches()) {
                                port = 443;
                            }
                        }
                    }
                    String path = uri.getRawPath();
                    // An empty path becomes the root, so a URL with no path ends with a slash and
                    // later yields the root namespace.
                    if (path == null || path.length() == 0) {
                        path = "/";
                    }
                    String rawUserInfo = uri.getRawUserInfo();
                    String rawQuery = uri.getRawQuery();
                    String rawFragment = uri.getRawFragment();
                    URL url2;
                    try {
                        // Reassembles the URL from its raw parts so the normalized scheme, port
                        // and path replace the originals while user info, query and fragment are
                        // carried over with their separators.
                        StringBuilder sb = new StringBuilder();
                        sb.append(scheme);
                        sb.append("://");
                        sb.append(rawUserInfo != null ? Intrinsics.stringPlus(rawUserInfo, "@") : "");
                        sb.append(uri.getHost());
                        sb.append(port != -1 ? Intrinsics.stringPlus(":", Integer.valueOf(port)) : "");
                        sb.append(path);
                        sb.append(rawQuery != null ? Intrinsics.stringPlus("?", rawQuery) : "");
                        sb.append(rawFragment != null ? Intrinsics.stringPlus("#", rawFragment) : "");
                        String result = sb.toString();
                        url2 = new URL(result);
                    } catch (MalformedURLException e) {
                        // Failures while building the URL surface as unchecked RuntimeException
                        // wrapping the cause, and the same holds for the URI conversion just
                        // after.
                        throw new RuntimeException(e);
                    }
                    URL parsed = url2;

                    try {
                        uri = parsed.toURI();
                    } catch (URISyntaxException e) {
                        throw new RuntimeException(e);
                    }

                    Manager manager;
                    // forceNew is set to true a few lines above, so the else branch runs here and
                    // builds a fresh Manager for this user, logging at FINE level that the cache
                    // is skipped.
                    if (!opts.forceNew) {
                        // IO.socket keeps one Manager per protocol, host and port (the path is left out, so
                        // namespaces on one host share a Manager) and hands back that Manager's Socket.
                        manager = IO.socket(uri, opts).io();
                    } else {
                        Logger noCacheLogger = Logger.getLogger(IO.class.getName());
                        String noCacheMessage = String.format("ignoring socket cache for %s", uri);
                        noCacheLogger.fine(noCacheMessage);
                        manager = new Manager(uri, opts);
                    }

                    // The path of the rebuilt URL names the socket namespace; for a URL ending in
                    // /chat the socket joins namespace /chat, and for the root it joins /.
                    path = parsed.getPath();
                    Socket socket = manager.socket(path);

                    // The socket is stored on the service before its listeners are registered, so
                    // registerSocketListeners works on this new socket.
                    this_.setSocket(socket);
                    this_.registerSocketListeners();
                    return;
                }
                case 1: {
                    DashboardViewModel dashViewModel = (DashboardViewModel) this.target;
                    DashboardModel dashboard = (DashboardModel) item;

                    Intrinsics.checkNotNullParameter(dashViewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(dashboard, "it");
                    // The dashboard reducer is applied first, then a second reducer carries the
                    // user ids taken from the same dashboard, so both parts of state come from one
                    // emission.
                    dashViewModel.applyAction(new DashboardStateReducer(dashboard, 0));

                    List<Integer> ids = DashboardModelKt.getUserIds(dashboard);
                    dashViewModel.applyAction(new UsersStateReducer(ids, 0));
                    return;
                }
                case 2: {
                    RentaRixViewModel this_2 = (RentaRixViewModel) this.target;
                    StateReducer it2 = (StateReducer) item;

                    // Forwards the emitted reducer unchanged; cases 5, 8, 10, 12, 13, 15, 18 and
                    // the default branch do the same for their own targets.
                    this_2.applyAction(it2);
                    return;
                }
                case 3: {
                    LorbeTiaDialogFragment this_3 = (LorbeTiaDialogFragment) this.target;
                    Boolean isEnabled = (Boolean) item;

                    int DEFAULT_VALUE = LorbeTiaDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this_3, "this$0");
                    View view = this_3.getView();
                    // The button is looked up on each emission; if the fragment has no view the
                    // lookup yields null and setEnabled throws NullPointerException.
                    TextView btnSendGift = (AppCompatTextView) (view == null ? null : view.findViewById(R.id.btnSendGift));
                    // Throws if the emitted Boolean is null, before the button is touched.
                    Intrinsics.checkNotNullExpressionValue(isEnabled, "it");
                    btnSendGift.setEnabled(isEnabled.booleanValue());
                    return;
                }
                case 4: {
                    YouGiverDialogFragment this_4 = (YouGiverDialogFragment) this.target;
                    Unit it3 = (Unit) item;

                    int DEFAULT_VALUE1 = YouGiverDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this_4, "this$0");
                    NavController findNavController = FragmentKt.findNavController(this_4);
                    // Any Unit emission closes the dialog by popping the navigation back stack.
                    findNavController.popBackStack();
                    return;
                }
                case 5: {
                    YouGiverViewModel this_5 = (YouGiverViewModel) this.target;
                    StateReducer it4 = (StateReducer) item;

                    this_5.applyAction(it4);
                    return;
                }
                case 6: {
                    ConversationPageLoader this_6 = (ConversationPageLoader) this.target;
                    Integer it5 = (Integer) item;

                    Intrinsics.checkNotNullParameter(this_6, "this$0");
                    // A finished page load clears the loading flag, advances the page and records
                    // how many items arrived; from page 2 with 20 items, the loader moves to page
                    // 3 with last page size 20.
                    this_6.setLoading(false);
                    this_6.setCurrentPage(this_6.getCurrentPage() + 1);
                    Intrinsics.checkNotNullExpressionValue(it5, "it");
                    int size = it5.intValue();
                    this_6.setLastPageSize(size);
                    return;
                }
                case 7: {
                    MatchingFragment this_7 = (MatchingFragment) this.target;
                    Unit it6 = (Unit) item;

                    int DEFAULT_MODE = MatchingFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(this_7, "this$0");
                    BaseViewModel vm = this_7.getViewModel();
                    Integer placeholderState = this_7.placeholderState;
                    // Throws NullPointerException if the fragment has no view model, even when
                    // placeholderState is null.
                    Objects.requireNonNull(vm);
                    // placeholderState 0 applies FlagStateUpdateFour(1), 1 applies
                    // FlagStateUpdateThree(2), and null or any other value applies nothing.
                    if (placeholderState != null) {
                        int state = placeholderState.intValue();
                        if (state != 0) {
                            if (state == 1) {
                                vm.applyAction(new FlagStateUpdateThree(2));
                            }
                        } else {
                            vm.applyAction(new FlagStateUpdateFour(1));
                        }
                    }
                    return;
                }
                case 8: {
                    BottomMenuViewModel this_8 = (BottomMenuViewModel) this.target;
                    IntValueReducer it7 = (IntValueReducer) item;

                    this_8.applyAction(it7);
                    return;
                }
                case 9: {
                    EditAppearanceDialogFragment this_9 = (EditAppearanceDialogFragment) this.target;
                    Unit it8 = (Unit) item;

                    int defaultValue = EditAppearanceDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this_9, "this$0");
                    ProfileEditViewModel viewModel = this_9.getViewModel();
                    View view = this_9.getView();
                    NumberPicker npHeight = (NumberPicker) (view == null ? null : view.findViewById(R.id.npHeight));
                    // Both pickers are read from the current view, so a null view ends in
                    // NullPointerException at getValue.
                    int height = npHeight.getValue();
                    View view2 = this_9.getView();
                    NumberPicker npFigure = (NumberPicker) (view2 == null ? null : view2.findViewById(R.id.npFigure));
                    int figure = npFigure.getValue();
                    // Figure goes in the fifth argument and height in the sixth; every other field
                    // is null, false or an empty list.
                    viewModel.updateProfile(new UpdateUserProfileDataModel(null, null, null, null, Integer.valueOf(figure), Integer.valueOf(height), null, null, null, null, null, null, null, null, null, null, null, false, false, new ArrayList<>()));
                    return;
                }
                case 10: {
                    SettingsViewModel this_10 = (SettingsViewModel) this.target;
                    StateReducer it9 = (StateReducer) item;

                    this_10.applyAction(it9);
                    return;
                }
                case 11: {
                    SearchTagsDialogFragment this_11 = (SearchTagsDialogFragment) this.target;
                    Unit it10 = (Unit) item;

                    int INITIAL_POSITION = SearchTagsDialogFragment.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(this_11, "this$0");
                    // A lateinit adapter that was never set throws
                    // UninitializedPropertyAccessException here instead of reaching the tag loop.
                    WrappedItemAdapter adapter = this_11.fastItemAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastItemAdapter");
                        throw null;
                    }
                    Iterable itemsWrapper = adapter.getItemAdapter().getAdapterItems();

                    // Collects the ids of the selected tags.
                    ArrayList<TagItem> selectedTagsWrapper = new ArrayList<>();
                    // First pass keeps the selected tags; the second pass below maps them to their
                    // ids, so an empty selection posts an empty list.
                    for (Object tagWrapper : itemsWrapper) {
                        if (((TagItem) tagWrapper).isSelected()) {
                            selectedTagsWrapper.add((TagItem) tagWrapper);
                        }
                    }

                    Iterable elementsWrapper = selectedTagsWrapper;
                    // collectionSizeOrDefault returns the real size for a collection, so the id
                    // list is sized exactly to the selected tags.
                    ArrayList destinationWrapper = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedTagsWrapper, 10));

                    Iterator ittr = elementsWrapper.iterator();
                    while (ittr.hasNext()) {
                        Object next = ittr.next();
                        TagItem tagItem = (TagItem) next;
                        Integer valueToAdd = tagItem.getModel().getId();
                        destinationWrapper.add(valueToAdd);
                    }

                    // The id list is posted on the default EventBus before the dialog closes, so
                    // subscribers for the list type receive the selection first.
                    EventBus.getDefault().post(destinationWrapper);
                    FragmentKt.findNavController(this_11).popBackStack();
                    return;
                }
                case 12: {
                    PostRepository this_12 = (PostRepository) this.target;
                    SetTagsAction it11 = (SetTagsAction) item;

                    this_12.applyAction(it11);
                    return;
                }
                case 13: {
                    HomeViewModel this_13 = (HomeViewModel) this.target;
                    StateReducer it12 = (StateReducer) item;

                    this_13.applyAction(it12);
                    return;
                }
                case 14: {
                    EditTagsDialogFragment this_14 = (EditTagsDialogFragment) this.target;
                    Unit it13 = (Unit) item;

                    int INITIAL_POSITION1 = EditTagsDialogFragment.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(this_14, "this$0");
                    WrappedItemAdapter adapter2 = this_14.fastItemAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastItemAdapter");
                        throw null;
                    }
                    // The category id comes from the first adapter item, selected or not; an empty
                    // adapter makes first throw NoSuchElementException.
                    int categoryId = ((TagItem) CollectionsKt.first(adapter2.getItemAdapter().getAdapterItems())).getModel().getTagCategoryId();
                    WrappedItemAdapter adapter3 = this_14.fastItemAdapter;
                    if (adapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastItemAdapter");
                        throw null;
                    }
                    // Same two-pass filter and map as the search-tags case: selected items first,
                    // then their ids in adapter order.
                    Iterable selectedTagsWrapper2 = adapter3.getItemAdapter().getAdapterItems();
                    ArrayList selectedTags = new ArrayList();
                    for (Object tag : selectedTagsWrapper2) {
                        if (((TagItem) tag).isSelected()) {
                            selectedTags.add(tag);
                        }
                    }

                    Iterable selectedList = selectedTags;
                    ArrayList<Integer> tagIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedTags, 10));

                    Iterator i = selectedList.iterator();
                    while (i.hasNext()) {
                        Object next = i.next();
                        TagItem tagItem = (TagItem) next;
                        Integer valueToAdd = tagItem.getModel().getId();
                        tagIds.add(valueToAdd);
                    }

                    EditTagsViewModel vm = this_14.getViewModel();
                    // Pairs the category with the selected ids; zero selected tags sends an empty
                    // id list for that category.
                    UpdateTagCategoryDataModel data = new UpdateTagCategoryDataModel(categoryId, tagIds);

                    Objects.requireNonNull(vm);

                    // Saves the selection and feeds the resulting state back into the view model.
                    Completable completable = vm.updateUserTagsUseCase.execute(data);
                    TagsUpdatedState updatedState = new TagsUpdatedState();
                    // TagsUpdatedState is emitted only after the update completes. The result then
                    // passes through ResultMapper.PASS, with ResultMapper.EDIT_TAGS on the error path.
                    Observable observable = completable.andThen(new ObservableJust<>(updatedState));
                    ResultMapper resultMapper = ResultMapper.PASS;
                    ObservableMap mapped = new ObservableMap<>(observable, resultMapper);
                    ResultMapper errorMapper = ResultMapper.EDIT_TAGS;
                    // Errors are turned into a value by onErrorReturn before subscribe, and the
                    // kind-15 consumer created for vm applies whatever reducer arrives to the same
                    // view model.
                    Disposable disposable = ObservableUtils.applySchedulers(new ObservableOnErrorReturn<>(mapped, errorMapper)).subscribe(new ActionConsumer(vm), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    // The subscription is handed to the view model, which holds it alongside its
                    // other disposables.
                    vm.addDisposables(disposable);
                    return;
                }
                case 15: {
                    EditTagsViewModel this_16 = (EditTagsViewModel) this.target;
                    StateReducer it14 = (StateReducer) item;

                    this_16.applyAction(it14);
                    return;
                }
                case 16: {
                    WebViewDialogFragment this_17 = (WebViewDialogFragment) this.target;
                    Unit it15 = (Unit) item;

                    Intrinsics.checkNotNullParameter(this_17, "this$0");
                    NavController findNavController1 = FragmentKt.findNavController(this_17);

                    // Closes the web view dialog when its stream emits.
                    findNavController1.popBackStack();
                    return;
                }
                case 17: {
                    ForgotPasswordDialogFragment this_18 = (ForgotPasswordDialogFragment) this.target;
                    Boolean isEnabled2 = (Boolean) item;

                    int REQUEST_CODE = ForgotPasswordDialogFragment.requestCode;
                    Intrinsics.checkNotNullParameter(this_18, "this$0");
                    View view3 = this_18.getView();
                    // Same enabling rule as the gift button: the emitted Boolean sets the restore
                    // button, and a missing view ends in NullPointerException.
                    TextView btnRestore = (AppCompatTextView) (view3 == null ? null : view3.findViewById(R.id.btnRestore));
                    Intrinsics.checkNotNullExpressionValue(isEnabled2, "isEnabled");
                    btnRestore.setEnabled(isEnabled2.booleanValue());
                    return;
                }
                case 18: {
                    ForgotPasswordViewModel this_19 = (ForgotPasswordViewModel) this.target;
                    StateReducer it16 = (StateReducer) item;

                    this_19.applyAction(it16);
                    return;
                }
                case 19: {
                    LoginFragment this_20 = (LoginFragment) this.target;
                    Boolean isEnabled3 = (Boolean) item;

                    int REQUEST_CODE2 = LoginFragment.requestCode;
                    Intrinsics.checkNotNullParameter(this_20, "this$0");
                    View view4 = this_20.getView();
                    // The login button follows the emitted Boolean, enabled on true and disabled
                    // on false.
                    TextView btnLogin = (AppCompatTextView) (view4 == null ? null : view4.findViewById(R.id.btnLogin));
                    Intrinsics.checkNotNullExpressionValue(isEnabled3, "isEnabled");
                    btnLogin.setEnabled(isEnabled3.booleanValue());
                    return;
                }
                default: {
                    // Reached for kind 20, set only by the SplashViewModel constructor; any other
                    // kind without a case would also land here and fail the cast.
                    SplashViewModel this_21 = (SplashViewModel) this.target;
                    StateReducer it17 = (StateReducer) item;

                    this_21.applyAction(it17);
                }
            }
        } catch (Throwable t) {
            // rethrow never returns; writing throw keeps the compiler satisfied that accept ends
            // here.
            throw rethrow(t);
        }
    }


    public ActionConsumer(BottomMenuViewModel bottomMenuViewModel) {
        this.kind = 8;
        this.target = bottomMenuViewModel;
    }

    public ActionConsumer(SocketService socketService) {
        this.kind = 0;
        this.target = socketService;
    }

    public ActionConsumer(LorbeTiaDialogFragment lorbeTiaDialogFragment) {
        this.kind = 3;
        this.target = lorbeTiaDialogFragment;
    }

    public ActionConsumer(YouGiverDialogFragment youGiverDialogFragment) {
        this.kind = 4;
        this.target = youGiverDialogFragment;
    }

    public ActionConsumer(MatchingFragment matchingFragment) {
        this.kind = 7;
        this.target = matchingFragment;
    }

    public ActionConsumer(EditAppearanceDialogFragment editAppearanceDialogFragment) {
        this.kind = 9;
        this.target = editAppearanceDialogFragment;
    }

    public ActionConsumer(SearchTagsDialogFragment searchTagsDialogFragment) {
        this.kind = 11;
        this.target = searchTagsDialogFragment;
    }

    public ActionConsumer(EditTagsDialogFragment editTagsDialogFragment) {
        this.kind = 14;
        this.target = editTagsDialogFragment;
    }

    public ActionConsumer(WebViewDialogFragment webViewDialogFragment) {
        this.kind = 16;
        this.target = webViewDialogFragment;
    }

    public ActionConsumer(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {
        this.kind = 17;
        this.target = forgotPasswordDialogFragment;
    }

    public ActionConsumer(LoginFragment loginFragment) {
        this.kind = 19;
        this.target = loginFragment;
    }

    public ActionConsumer(DashboardViewModel dashboardViewModel) {
        this.kind = 1;
        this.target = dashboardViewModel;
    }

    public ActionConsumer(RentaRixViewModel rentaRixViewModel) {
        this.kind = 2;
        this.target = rentaRixViewModel;
    }

    public ActionConsumer(PostRepository postRepository) {
        this.kind = 12;
        this.target = postRepository;
    }

    public ActionConsumer(HomeViewModel homeViewModel) {
        this.kind = 13;
        this.target = homeViewModel;
    }

    public ActionConsumer(EditTagsViewModel editTagsViewModel) {
        this.kind = 15;
        this.target = editTagsViewModel;
    }

    public ActionConsumer(ForgotPasswordViewModel forgotPasswordViewModel) {
        this.kind = 18;
        this.target = forgotPasswordViewModel;
    }

    public ActionConsumer(YouGiverViewModel youGiverViewModel) {
        this.kind = 5;
        this.target = youGiverViewModel;
    }

    public ActionConsumer(ConversationPageLoader conversationPageLoader) {
        this.kind = 6;
        this.target = conversationPageLoader;
    }

    public ActionConsumer(SettingsViewModel settingsViewModel) {
        this.kind = 10;
        this.target = settingsViewModel;
    }

    /**
     * Kind 20 has no case of its own and is handled by the default branch in accept.
     */
    public ActionConsumer(SplashViewModel splashViewModel) {
        this.kind = 20;
        this.target = splashViewModel;
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * throwable, even a checked one such as URISyntaxException, is thrown as is without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
