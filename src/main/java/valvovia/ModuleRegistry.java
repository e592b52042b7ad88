/*
 * Holds one static HashMap shared by the whole process; the class declares nothing else.
 */
package valvovia;

import java.util.HashMap;

public abstract class ModuleRegistry {

    public static final HashMap entries = new HashMap();
}
