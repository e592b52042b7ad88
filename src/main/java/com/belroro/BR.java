package com.belroro;

/**
 * The app's binding-variable ids, as the data-binding compiler writes them; the binding classes
 * only name _all (0), which marks every variable of a binding dirty.
 */
public class BR {
  public static final int _all = 0;
}
