package app.util;

import java.util.Objects;

/**
 * Utility holder class for object comparison and string representation. Contains
 * {@code areEqual()} and {@code toStringHelper()}.
 */
public final class ObjectUtils {

  /**
   * Determines whether two possibly null values are equal.
   *
   * @param a value to compare
   * @param b value to compare
   *
   * @return true if the arguments are equal to each other and {@code false} otherwise
   */
  public static boolean areEqual(Object a, Object b) {
    // a == b covers two nulls. equals is only called on a non-null a.
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Creates a {@link ObjectUtils.ToStringHelper} that makes it easy to add "name"/"value" pairs with
   * {@link ObjectUtils.ToStringHelper#addBooleanValue(String, boolean)} and
   * {@link ObjectUtils.ToStringHelper#addIntValue(String, int)} and then to actually create the
   * string representation with {@link ObjectUtils.ToStringHelper#toString()}.
   *
   * @param self an object whose class name is going to be used as object descriptor.
   *
   * @return {@code ObjectUtils.ToStringHelper}.
   */
  public static ObjectUtils.ToStringHelper toStringHelper(Object self) {
    String name = self.getClass().getName();

    // Replace anonymous class indexes like "$1" with "$".
    name = name.replaceAll("\\$[0-9]+", "\\$");

    // Keep only the part after the last '$' or, failing that, the last '.'.
    int packageEndIndex = name.lastIndexOf('$');
    if (packageEndIndex == -1) packageEndIndex = name.lastIndexOf('.');
    // For example, "p.Outer$Inner" gives "Inner" and "p.Plain" gives "Plain". "p.Outer$1" becomes
    // "p.Outer$", so the name is empty.
    name = name.substring(packageEndIndex + 1);
    ObjectUtils.ToStringHelper helper = new ObjectUtils.ToStringHelper(name);
    return helper;
  }


  /**
   * Builds a string of the form {@code ClassName{name=value, name=value}} from name/value pairs
   * kept in a linked list of {@link ValueHolder}s.
   */
  public static final class ToStringHelper {
    public final String className;
    public ValueHolder head;
    public ValueHolder tail;

    public ToStringHelper(String className) {
      this.className = Objects.requireNonNull(className);
      // head is an empty sentinel. Pairs hang off head.next, and toString skips the sentinel.
      head = tail = new ValueHolder();
    }

    /** Adds a name/value pair to the formatted output in {@code name=value} format. */
    public ToStringHelper addIntValue(String name, int value) {
      return addHolder(name, String.valueOf(value));
    }

    /** Adds a name/value pair to the formatted output in {@code name=value} format. */
    public ToStringHelper addBooleanValue(String name, boolean value) {
      return addHolder(name, String.valueOf(value));
    }

    public final ToStringHelper addHolder(String name, Object value) {
      ObjectUtils.ToStringHelper.ValueHolder holder = new ObjectUtils.ToStringHelper.ValueHolder();
      // Appending at tail keeps pairs in insertion order.
      tail.next = holder;
      tail = holder;
      holder.value = value;
      holder.name = Objects.requireNonNull(name);
      return this;
    }

    /**
     * Returns a string with the class name followed by the {@code name=value} pairs, within curly
     * braces and separated by commas.
     */
    @Override
    public String toString() {
      // Output looks like "Foo{a=1, b=true}". With no pairs it is "Foo{}".
      StringBuilder builder = new StringBuilder(32).append(className).append('{');
      String separator = "";
      for (ObjectUtils.ToStringHelper.ValueHolder valueHolder = head.next; valueHolder != null;
           valueHolder = valueHolder.next) {
        builder.append(separator);
        // A holder without a name prints its value alone.
        if (valueHolder.name != null) {
          builder.append(valueHolder.name).append('=');
        }

        builder.append(valueHolder.value);
        // The separator is set after the first pair, so no comma leads the list.
        separator = ", ";
      }

      return builder.append('}').toString();
    }

    public static final class ValueHolder {
      public String name;
      public Object value;
      public ObjectUtils.ToStringHelper.ValueHolder next;
    }
  }
}
