/*
 * Reports whether items are loaded and returns items for an id.
 */
package valvovia;

import java.util.List;

public interface ItemProvider {
    boolean isLoaded();

    List itemsById(Integer id);
}
