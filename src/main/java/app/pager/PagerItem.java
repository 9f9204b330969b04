package app.pager;

import android.os.Bundle;

/**
 * Holds information about a particular item in a {@link PagerItemList}.
 */
public class PagerItem {
    public final CharSequence title;
    
    public final String className;
    
    public final Bundle arguments;
    
    /**
     * The arguments Bundle is kept by reference, so the position key the adapter writes ends up in
     * this same Bundle.
     */
    public PagerItem(CharSequence title, float pageWidth, String className, Bundle arguments) {
        this.title = title;
        this.className = className;
        this.arguments = arguments;
    }
}
