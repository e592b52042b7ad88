/*
 * Lookup that returns a list of values for one key object.
 */
package valvovia;

import java.util.List;

public interface MultiValueLookup extends BaseLookup {
    List get(Object obj);
}
