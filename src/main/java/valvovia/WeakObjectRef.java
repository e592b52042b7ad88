/*
 * WeakReference with no added members; get returns null once the referent is collected.
 */
package valvovia;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference
{
    public WeakObjectRef(final Object o) {
        super(o);
    }
}
