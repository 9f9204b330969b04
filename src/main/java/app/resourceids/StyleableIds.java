/*
 * Constant int arrays named after attribute groups. Code that reads an array by position depends
 * on the order of its entries, so keep that order when editing.
 */
package app.resourceids;

public final class StyleableIds {
  public static final int[] iconAttrs = { 0x7f040133 };
  /**
   * Five entries, so the valid indexes are 0 to 4.
   */
  public static final int[] fiveStateAttrs = { 0x7f040161, 0x7f040162,
      0x7f040163, 0x7f040164, 0x7f040165 };
  public static final int[] subtitleAttrs = { 0x7f040134 };
  public static final int[] threeStateAttrs = { 0x7f040157, 0x7f040158,
      0x7f040159 };
  public static final int[] titleAttrs = { 0x7f040457 };
  /**
   * Twenty entries, so the valid indexes are 0 to 19.
   */
  public static final int[] twentyAttrs = { 0x7f040349, 0x7f04034a,
      0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350,
      0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356,
      0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b, 0x7f04035c };
}
