/*
 * Interface that joins ColumnDef and Function0 and adds createState and get.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public interface StateProvider extends ColumnDef, Function0 {
    StateDescriptor createState();

    Object get();
}
