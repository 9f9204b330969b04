/*
 * Static helpers for file trees, argument and map-entry checks, and short object text.
 * deleteRecursively and walkTree descend into directories depth first, and walkTree reports each
 * step to a FileVisitor. The check methods throw with messages built to a presized length.
 * rethrowFatal rethrows VM errors, ThreadDeath and linkage errors and returns for any other
 * throwable.
 */
package util2;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public class CoreUtils {
    public static boolean deleteRecursively(File file) {
        // Children go first because File.delete fails on a non-empty directory. Their results are
        // ignored, so the return value reflects only this file.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error, which is treated here as having no children.
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * For each directory the order is preVisitDirectory, then each child in listFiles order with
     * subdirectories walked fully, then postVisitDirectory. A plain file passed as dir gets only
     * the pre and post calls.
     */
    public static void walkTree(File dir, FileVisitor visitor) {
        visitor.preVisitDirectory(dir);

        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    walkTree(child, visitor);
                } else {
                    visitor.visitFile(child);
                }
            }
        }

        visitor.postVisitDirectory(dir);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkEntryNonNull(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            // Capacity 24 is the length of the fixed prefix. For example, value 7 gives "null key
            // in entry: null=7". A null key is reported even when the value is also null.
            throw new NullPointerException(StringConcat2.concat(valueText.length() + 24, "null key in entry: null=", valueText));
        } else if (value == null) {
            String keyText = String.valueOf(key);
            // 26 is the 21-character prefix plus the 5-character "=null"; key "a" gives "null
            // value in entry: a=null".
            throw new NullPointerException(StringConcat3.concat(keyText.length() + 26, "null value in entry: ", keyText, "=null"));
        }
    }

    public static void addIfNotEmpty(List<String> activityNames, NamedActivity activity) {
        String activityName = activity.getName();
        // TextUtils.isEmpty is true for both null and "", so activities without a name add
        // nothing.
        if (!TextUtils.isEmpty(activityName)) {
            activityNames.add(activityName);
        }
    }

    /**
     * Performs the same checks and builds the same messages as checkEntryNonNull.
     */
    public static void checkMapEntry(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            throw new NullPointerException(StringConcat2.concat(valueText.length() + 24, "null key in entry: null=", valueText));
        } else if (value == null) {
            String keyText = String.valueOf(key);
            throw new NullPointerException(StringConcat3.concat(keyText.length() + 26, "null value in entry: ", keyText, "=null"));
        }
    }

    public static final String hexAddress(Object o) {
        Intrinsics.checkNotNullParameter(o, "$this$hexAddress");
        // identityHashCode ignores any overridden hashCode. A value of 255 becomes "ff":
        // lowercase, with no padding.
        String hexString = Integer.toHexString(System.identityHashCode(o));
        Intrinsics.checkNotNullExpressionValue(hexString, "Integer.toHexString(System.identityHashCode(this))");
        return hexString;
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            // Zero passes. Example: ("count", -1) gives "count cannot be negative but was: -1"; 40
            // sizes the builder for the fixed text and the number.
            throw new IllegalArgumentException(new StringBuilder(40 + name.length()).append(name).append(" cannot be negative but was: ").append(value).toString());
        }
        return value;
    }

    public static void rethrowFatal(Throwable throwable) {
        // instanceof is false for null, so a null argument returns without throwing.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    public static final String classSimpleName(Object o) {
        Intrinsics.checkNotNullParameter(o, "$this$classSimpleName");
        // getSimpleName returns an empty string for an anonymous class.
        String simpleName = o.getClass().getSimpleName();
        return simpleName;
    }

    /** An activity known by name (the ads SDK's activity record that addIfNotEmpty reads). */
    public interface NamedActivity {
        String getName();
    }
}
