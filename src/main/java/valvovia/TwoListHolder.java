/*
 * Holds two mutable lists that start empty and are never reassigned.
 */
package valvovia;

import java.util.ArrayList;

public final class TwoListHolder {
   public final ArrayList items = new ArrayList<>();
   public final ArrayList selectedItems = new ArrayList<>();
}
