/*
 * Switchable crash reporting. When enabled, reportCrash adds the origin to a weak-keyed set, which
 * isIgnored queries. If v_2.c() returns true, it also passes the throwable to b_2.a and to a new
 * c_2.
 */
package errors;

import com.facebook.d_2;

import e0.h_2;
import e0.v_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import v2.b_2;
import v2.c_2;

public class ErrorReporter {
    public static boolean enabled = false;
    /**
     * The set is backed by a WeakHashMap, so recorded origins can still be garbage-collected;
     * membership uses equals and hashCode.
     */
    public static final Set<Object> ignoredObjects =
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static void reportCrash(Throwable throwable, Object origin) {
        // While disabled, nothing is recorded, so isIgnored stays false for origins reported in
        // that time.
        if (!enabled) {
            return;
        }
        ignoredObjects.add(origin);
        // static read; the value itself is unused
        HashSet<d_2> behaviors = h_2.a;
        if (v_2.c()) {
            b_2.a(throwable);
            new c_2(throwable, c_2.b_2.CrashShield, null).b();
        }
    }

    public static boolean isIgnored(Object origin) {
        return ignoredObjects.contains(origin);
    }
}
