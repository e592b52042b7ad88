package valvovia;

import java.util.List;

/**
 * A repeated int field of a lite proto message, as the message's field holds it.
 */
public interface IntListView extends List<Integer> {
}
