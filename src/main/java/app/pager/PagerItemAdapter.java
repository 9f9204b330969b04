/*
 * Feeds a ViewPager from a PagerItemList. Each page's fragment is created by class name with the
 * item's arguments, and the page title comes from the item. A sparse array keeps a weak reference
 * to each fragment, keyed by position. instantiateItem fills that array and destroyItem removes
 * the entry, so the array tracks which positions are live.
 */
package app.pager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Pager adapter that creates each page's {@link Fragment} from a {@link PagerItem} and keeps
 * weak references to the fragments it has instantiated.
 */
public class PagerItemAdapter extends FragmentPagerAdapter {
    public final PagerItemList items;
    
    /**
     * Weak references let a detached fragment be garbage-collected even if its entry lingers; the
     * array's initial capacity is the page count.
     */
    public final SparseArrayCompat<WeakReference<Fragment>> fragments;
    
    public PagerItemAdapter(FragmentManager fm, PagerItemList pages) {
        super(fm);
        this.items = pages;
        this.fragments = new SparseArrayCompat<>(pages.size());
    }
    
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Fragment getItem(int position) {
        final PagerItem page = items.get(position);
        final Context context = items.context;
        // The position is written into the item's own Bundle before instantiation, so the fragment
        // can read it from its arguments; this requires every item to carry a non-null Bundle.
        page.arguments.putInt("FragmentPagerItem:Position", position);
        return Fragment.instantiate(context, page.className, page.arguments);
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
    
    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }
    
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may reuse an existing fragment instead of calling getItem, so the weak
        // reference is recorded here, where both paths pass.
        final Object instantiateItem = super.instantiateItem(container, position);
        if (instantiateItem instanceof Fragment) {
            fragments.put(position, new WeakReference<>((Fragment) instantiateItem));
        }
        return instantiateItem;
    }
    
}
