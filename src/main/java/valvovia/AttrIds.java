/*
 * Holds two constant int arrays of attribute ids, eight entries in sliderAttrs and four in
 * chipAttrs.
 */
package valvovia;

public final class AttrIds {
  public static final int[] sliderAttrs = {
    2130969210,
    2130969211,
    2130969212,
    2130969213,
    2130969214,
    2130969215,
    2130969216,
    2130969217
  };

  public static final int[] chipAttrs = {
    2130970280,
    2130970281,
    2130970282,
    2130970283
  };

  private AttrIds() {}
}
