/*
 * Switches between a list and its empty-state placeholder on five screens, and sets a loader flag
 * on the search settings view model. The constructor chooses kind and owner, and the visible flag
 * is fixed at construction. The five fragment branches ignore the event's value, and only the
 * default branch reads its Integer event. In the fragment branches a true flag hides the list with
 * View.GONE and shows the placeholder with View.VISIBLE, while false does the reverse. Both views
 * are looked up again from the fragment's current root on every call.
 */
package app.chat;

import android.view.View;

import de.selreria.app.R;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.home.rentaRix.RentaRixFragment;
import de.selreria.app.presentation.home.lastReceivedScreens.gifts.GiftsListFragment;
import de.selreria.app.presentation.home.lastReceivedScreens.likes.LikesListFragment;
import de.selreria.app.presentation.home.lastReceivedScreens.matches.MatchesListFragment;
import app.searchsettings.SearchSettingsViewModel;
import profile.LoaderFlagReducer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class VisibilityConsumer
    implements Consumer {
    /**
     * Fixed by the constructor used: 0 chat, 1 RentaRixFragment, 2 gifts, 3 likes, 4 matches, 5
     * search settings. accept casts owner according to it.
     */
    public final int kind;
    public final Object owner;
    /**
     * Decides the outcome at construction rather than per event, so every event delivered to one
     * instance produces the same layout.
     */
    public final boolean visible;

    public VisibilityConsumer(boolean visible, ChatFragment owner) {
        this.kind = 0;
        this.visible = visible;
        this.owner = owner;
    }
    public VisibilityConsumer(boolean visible, RentaRixFragment owner) {
        this.kind = 1;
        this.visible = visible;
        this.owner = owner;
    }
    public VisibilityConsumer(boolean visible, GiftsListFragment owner) {
        this.kind = 2;
        this.visible = visible;
        this.owner = owner;
    }
    public VisibilityConsumer(boolean visible, LikesListFragment owner) {
        this.kind = 3;
        this.visible = visible;
        this.owner = owner;
    }
    public VisibilityConsumer(boolean visible, MatchesListFragment owner) {
        this.kind = 4;
        this.visible = visible;
        this.owner = owner;
    }
    public VisibilityConsumer(boolean visible, SearchSettingsViewModel owner) {
        this.kind = 5;
        this.visible = visible;
        this.owner = owner;
    }
    @Override
    public final void accept(Object event) {
        // Shared by the five fragment branches to hold the list view found under that branch's
        // owner.
        View listView;
        switch(kind) {
            case 0: {
                    boolean visible = this.visible;
                    ChatFragment chatFragment = (ChatFragment)owner;
                    // The Boolean is cast but never read. A non-Boolean event still throws
                    // ClassCastException here.
                    Boolean value = (Boolean)event;
                    Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                    // True means the empty state: list hidden, placeholder shown. For example, a
                    // consumer built with true for the chat fragment sets rvMessages to GONE and
                    // clChatPlaceholder to VISIBLE.
                    if(visible) {
                        View root = chatFragment.getView();
                        View placeholder = null;
                        // With no root view the list stays null, and the check below throws
                        // NullPointerException naming rvMessages instead of failing inside
                        // setVisibility.
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvMessages);
                        }
                        Intrinsics.checkNotNullExpressionValue(listView, "rvMessages");
                        // 8 is View.GONE, so the hidden list also stops taking layout space.
                        listView.setVisibility(8);
                        // The root is read again for the placeholder, with the same null handling
                        // as the list lookup.
                        View placeholderRoot = chatFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clChatPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clChatPlaceholder");
                        // 0 is View.VISIBLE.
                        placeholder.setVisibility(0);
                    }
                    else {
                        // False is the filled state: the list becomes visible and the placeholder
                        // is removed from layout.
                        View root = chatFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvMessages);
                        }
                        Intrinsics.checkNotNullExpressionValue(listView, "rvMessages");
                        // The list is changed first, so a missing list throws before the
                        // placeholder is touched and the two views are never left half-switched by
                        // that failure.
                        listView.setVisibility(0);
                        View placeholderRoot = chatFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clChatPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clChatPlaceholder");
                        // The chat screen uses its own placeholder id, clChatPlaceholder, while
                        // the other four fragment branches share clPlaceholder.
                        placeholder.setVisibility(8);
                    }
                    return;
                }
            case 1: {
                    boolean visible = this.visible;
                    RentaRixFragment rentaRixFragment = (RentaRixFragment)owner;
                    Boolean value = (Boolean)event;
                    Intrinsics.checkNotNullParameter(rentaRixFragment, "this$0");
                    // Same pattern as the chat branch, applied to rvChats and clPlaceholder of
                    // RentaRixFragment.
                    if(visible) {
                        View root = rentaRixFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvChats);
                        }
                        // Throws NullPointerException naming rvChats if the fragment has no view
                        // or the layout lacks that id, before the placeholder changes.
                        Intrinsics.checkNotNullExpressionValue(listView, "rvChats");
                        listView.setVisibility(8);
                        View placeholderRoot = rentaRixFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(0);
                    }
                    else {
                        // With false, rvChats becomes VISIBLE and clPlaceholder GONE.
                        View root = rentaRixFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvChats);
                        }
                        Intrinsics.checkNotNullExpressionValue(listView, "rvChats");
                        listView.setVisibility(0);
                        View placeholderRoot = rentaRixFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(8);
                    }
                    return;
                }
            case 2: {
                    boolean visible = this.visible;
                    GiftsListFragment giftsListFragment = (GiftsListFragment)owner;
                    Boolean value = (Boolean)event;
                    Intrinsics.checkNotNullParameter(giftsListFragment, "this$0");
                    // Gifts screen: true hides rvGifts and shows clPlaceholder, false does the
                    // reverse.
                    if(visible) {
                        View root = giftsListFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvGifts);
                        }
                        // A null list here means either no root view or no rvGifts in the layout;
                        // both end in the same NullPointerException.
                        Intrinsics.checkNotNullExpressionValue(listView, "rvGifts");
                        listView.setVisibility(8);
                        View placeholderRoot = giftsListFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(0);
                    }
                    else {
                        // The view lookups are repeated in each half of the branch, so a view
                        // recreated between events is still found on the next call.
                        View root = giftsListFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvGifts);
                        }
                        Intrinsics.checkNotNullExpressionValue(listView, "rvGifts");
                        listView.setVisibility(0);
                        View placeholderRoot = giftsListFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(8);
                    }
                    return;
                }
            case 3: {
                    boolean visible = this.visible;
                    LikesListFragment likesListFragment = (LikesListFragment)owner;
                    Boolean value = (Boolean)event;
                    Intrinsics.checkNotNullParameter(likesListFragment, "this$0");
                    // Likes screen: the same switch applied to rvLikes and clPlaceholder of
                    // LikesListFragment.
                    if(visible) {
                        View root = likesListFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvLikes);
                        }
                        // Fails with NullPointerException naming rvLikes before the placeholder is
                        // touched.
                        Intrinsics.checkNotNullExpressionValue(listView, "rvLikes");
                        listView.setVisibility(8);
                        View placeholderRoot = likesListFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(0);
                    }
                    else {
                        // With false, rvLikes becomes VISIBLE and clPlaceholder GONE.
                        View root = likesListFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvLikes);
                        }
                        Intrinsics.checkNotNullExpressionValue(listView, "rvLikes");
                        listView.setVisibility(0);
                        View placeholderRoot = likesListFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(8);
                    }
                    return;
                }
            case 4: {
                    boolean visible = this.visible;
                    MatchesListFragment matchesListFragment = (MatchesListFragment)owner;
                    Boolean value = (Boolean)event;
                    Intrinsics.checkNotNullParameter(matchesListFragment, "this$0");
                    // Matches screen: the same switch applied to rvMatches and clPlaceholder of
                    // MatchesListFragment.
                    if(visible) {
                        View root = matchesListFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvMatches);
                        }
                        // Fails with NullPointerException naming rvMatches before the placeholder
                        // is touched.
                        Intrinsics.checkNotNullExpressionValue(listView, "rvMatches");
                        listView.setVisibility(8);
                        View placeholderRoot = matchesListFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(0);
                    }
                    else {
                        // With false, rvMatches becomes VISIBLE and clPlaceholder GONE.
                        View root = matchesListFragment.getView();
                        View placeholder = null;
                        if(root == null) {
                            listView = null;
                        }
                        else {
                            listView = root.findViewById(R.id.rvMatches);
                        }
                        Intrinsics.checkNotNullExpressionValue(listView, "rvMatches");
                        listView.setVisibility(0);
                        View placeholderRoot = matchesListFragment.getView();
                        if(placeholderRoot != null) {
                            placeholder = placeholderRoot.findViewById(R.id.clPlaceholder);
                        }
                        Intrinsics.checkNotNullExpressionValue(placeholder, "clPlaceholder");
                        placeholder.setVisibility(8);
                    }
                    return;
                }
            default: {
                    boolean visible = this.visible;
                    SearchSettingsViewModel searchSettingsViewModel = (SearchSettingsViewModel)owner;
                    // Unlike the fragment branches, this one reads the event as an Integer status
                    // code and changes no views.
                    Integer status = (Integer)event;
                    Intrinsics.checkNotNullParameter(searchSettingsViewModel, "this$0");
                    // The loader flag is applied only when visible is true and the status is not
                    // 3; a null status counts as not 3. For example, status 1 with visible true
                    // applies LoaderFlagReducer(1), while status 3, or visible false, applies
                    // nothing.
                    if(visible && (status == null || status.intValue() != 3)) {
                        searchSettingsViewModel.applyAction(new LoaderFlagReducer(1));
                    }
                }
        }
    }
}
