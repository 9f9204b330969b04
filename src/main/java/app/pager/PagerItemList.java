package app.pager;

import android.content.Context;

import java.util.ArrayList;

/**
 * A wrapper that helps to build a list of {@linkplain PagerItem}s.
 */
public class PagerItemList extends ArrayList<PagerItem> {
	public final Context context;
	
	/**
	 * This context is used by the adapter to instantiate each page's fragment.
	 */
	public PagerItemList(Context context) {
		this.context = context;
	}
}
