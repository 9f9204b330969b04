/*
 * Maps chat items to row layouts, builds the matching view holder for each layout, and hooks click
 * and long-click streams onto each new holder. Callers register a PublishSubject per item class,
 * or per class and child view id, through the bind methods. getItemViewType records which item
 * class first produced each layout id, and onCreateViewHolder uses that record to find the
 * subjects to feed. Subscriptions happen only when a holder is created, so bindings must be in
 * place before holders are built.
 */
package adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.MessageItem;
import app.chat.holders.AdminMessageHolder;
import app.chat.holders.DateHeaderViewHolder;
import app.chat.holders.ContentMessageViewHolder;
import app.chat.holders.ChatMessageViewHolder;
import app.chat.holders.SystemMessageHolder;
import app.chat.holders.ViewHolderFactory;
import app.chat.items.DateHeaderItem;
import app.chat.items.ContentMessageItem;
import app.chat.items.ChatMessageItem;
import app.chat.items.TitledMessageItem;
import de.selreria.app.R;
import app.events.ItemClickEvent;
import events.ItemDecorator;
import app.adapter.ConstantHolderFunctionA;
import app.adapter.ConstantHolderFunctionB;
import app.adapter.ConstantHolderFunctionC;
import app.adapter.ConstantHolderFunctionD;
import app.adapter.ItemBinder;
import app.adapter.ItemDiffCallback;
import app.adapter.ItemViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseItemAdapter<T extends ItemBinder> extends RecyclerView.Adapter {
    /**
     * Whole-row click subjects keyed by item class; every holder created for that class feeds the
     * same subject.
     */
    public final Map<Class<? extends ItemBinder>, Subject> clickListeners = new HashMap();
    /**
     * Per-class maps from a child view id to the subject that clicks on that child feed.
     */
    public final Map<Class<? extends ItemBinder>, Map<Integer, Subject>> idClickListeners = new HashMap();
    public final Map<Class<? extends ItemBinder>, Subject> longClickListeners = new HashMap();
    public final ViewHolderFactory viewHolderFactory;
    public final Map<Class<? extends ItemBinder>, Map<Integer, Subject>> idLongClickListeners = new HashMap();
    /**
     * Layout id to the item class first seen with it. getItemViewType writes it and
     * onCreateViewHolder reads it to pick the listeners for a new holder.
     */
    public final SparseArray<Class<? extends ItemBinder>> viewTypeClasses = new SparseArray<>();

    /**
     * Each decorator gets every new holder after its listeners are attached.
     */
    public final List<ItemDecorator> decorators = new ArrayList<>();

    public BaseItemAdapter(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    @LayoutRes
    public int getItemViewType(int position) {
        // Rows are stored only in ChatAdapter, so any other subclass fails here with a
        // ClassCastException.
        ChatAdapter adapter = (ChatAdapter) this;
        ItemDiffCallback item = adapter.items.get(position);
        ViewHolderFactory factory = viewHolderFactory;
        ItemDiffCallback current = adapter.items.get(position);
        Objects.requireNonNull(factory);
        int id;
        // The order of the checks matters: an item matching several types gets the layout of the
        // first match, and an item matching none gets -1.
        if (current instanceof DateHeaderItem) {
            id = R.layout.item_chat_date;
        } else if (current instanceof ChatMessageItem) {
            id = R.layout.item_chat_right_message;
        } else if (current instanceof ContentMessageItem) {
            id = R.layout.item_chat_left_message;
        } else if (current instanceof TitledMessageItem) {
            id = R.layout.item_chat_left_system_message;
        } else if (current instanceof MessageItem) {
            id = R.layout.item_admin_chat_message;
        } else {
            id = -1;
        }
        // Only the first class seen for a layout id is kept, so listeners must be bound under that
        // exact runtime class. A later item of another class with the same layout leaves the entry
        // unchanged.
        if (viewTypeClasses.indexOfKey(id) < 0) {
            viewTypeClasses.put(id, item.getClass());
        }
        return id;
    }

    /**
     * Replaces any earlier subject for the class. The new one reaches only holders created after
     * this call, because existing holders stay subscribed to the old one.
     */
    public final <X extends ItemViewHolder, Y extends ItemBinder<X>> Subject<ItemClickEvent<Y, X>> bindClick(@NonNull Class<Y> modelClass) {
        Subject relay = PublishSubject.create();
        clickListeners.put(modelClass, relay);
        return relay;
    }

    @SuppressLint({"UseSparseArrays"})
    public final <X extends ItemViewHolder, Y extends ItemBinder<X>> Subject<ItemClickEvent<Y, X>> bindIdClick(@NonNull Class<Y> clazz, @IdRes int viewId) {
        Subject relay = PublishSubject.create();
        Map<Integer, Subject> map = idClickListeners.get(clazz);
        if (map == null) {
            map = new HashMap<>();
            idClickListeners.put(clazz, map);
        }
        map.put(viewId, relay);
        return relay;
    }

    public final <X extends ItemViewHolder, Y extends ItemBinder<X>> Subject<ItemClickEvent<Y, X>> bindLongClick(@NonNull Class<Y> clazz) {
        Subject relay = PublishSubject.create();
        longClickListeners.put(clazz, relay);
        return relay;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ((ChatAdapter) this).items.get(position).bind(itemHolder);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Objects.requireNonNull(viewHolderFactory);
        // viewType is the layout id itself, so it is inflated directly. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ItemViewHolder holder;
        if (viewType == R.layout.item_chat_right_message) {
            holder = new ChatMessageViewHolder(view);
        } else if (viewType == R.layout.item_chat_left_message) {
            holder = new ContentMessageViewHolder(view);
        } else if (viewType == R.layout.item_chat_left_system_message) {
            holder = new SystemMessageHolder(view);
        } else if (viewType == R.layout.item_chat_date) {
            holder = new DateHeaderViewHolder(view);
        } else if (viewType == R.layout.item_admin_chat_message) {
            holder = new AdminMessageHolder(view);
        } else {
            holder = null;
        }
        // A view type with no recorded class gives a null key, which matches no bound listener.
        Class<? extends ItemBinder> cls = viewTypeClasses.get(viewType);
        Subject subject = longClickListeners.get(cls);
        if (subject != null) {
            View view2 = holder.itemView;
            if (view2 != null) {
                // Each long click is mapped to a value the observer casts back to ItemViewHolder
                // to read the row's current position.
                RxView.longClicks(view2).map(new ConstantHolderFunctionB(holder)).subscribe(new LongClickObserver(this, subject));
            } else {
                throw new NullPointerException("view == null");
            }
        }
        Subject subject2 = clickListeners.get(cls);
        if (subject2 != null) {
            View view3 = holder.itemView;
            if (view3 != null) {
                RxView.clicks(view3).map(new ConstantHolderFunctionA(holder)).subscribe(new ClickObserver(this, subject2));
            } else {
                throw new NullPointerException("view == null");
            }
        }
        Map<Integer, Subject> subjectMap = idLongClickListeners.get(cls);
        if (subjectMap != null) {
            for (Map.Entry<Integer, Subject> entry : subjectMap.entrySet()) {
                final Subject subject3 = entry.getValue();
                int key2 = entry.getKey();
                // Child views are looked up once, at creation. A bound id missing from this layout
                // throws instead of being skipped.
                View view4 = holder.itemView.findViewById(key2);
                if (view4 != null) {
                    RxView.longClicks(view4).map(new ConstantHolderFunctionC(holder)).subscribe(new ViewLongClickObserver(this, subject3));
                } else {
                    throw new NullPointerException("view == null");
                }
            }
        }
        Map<Integer, Subject> subjectMap2 = idClickListeners.get(cls);
        if (subjectMap2 != null) {
            for (Map.Entry<Integer, Subject> entry2 : subjectMap2.entrySet()) {
                final Subject subject4 = entry2.getValue();
                int key3 = entry2.getKey();
                View view5 = holder.itemView.findViewById(key3);
                if (view5 != null) {
                    RxView.clicks(view5).map(new ConstantHolderFunctionD(holder)).subscribe(new ViewClickObserver(this, subject4));
                } else {
                    throw new NullPointerException("view == null");
                }
            }
        }
        for (ItemDecorator futureAdapterDecorator : decorators) {
            futureAdapterDecorator.onHolderCreated(holder);
        }
        return holder;
    }

}
