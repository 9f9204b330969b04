/*
 * An ArrayList whose only addition is a constructor that takes the initial capacity.
 */
package app.util;

import java.util.ArrayList;

public class SizedArrayList<E> extends ArrayList<E> {
  public SizedArrayList(int initialCapacity) {
    super(initialCapacity);
  }
}
