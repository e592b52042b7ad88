/*
 * A Function0 whose invoke returns the ArrayList passed to its constructor, the same instance on
 * every call.
 */
package valvovia;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0
{
    public final int index;
    public final ArrayList items;
    
    public ListSupplier(final ArrayList items, final int index) {
        this.index = index;
        this.items = items;
    }
    
    @Override
    public final Object invoke() {
        int index = this.index;
        return this.items;
    }
}
