/*
 * Action2 wrapping one Fragment that is set at construction; running it has no effect beyond a
 * null check.
 */
package valvovia;

import androidx.fragment.app.Fragment;

public final class FragmentHolder implements Action2
{
    public final Fragment fragment;
    
    public FragmentHolder(final Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // Only requires the fragment to be present.
        this.fragment.getClass();
    }
}
