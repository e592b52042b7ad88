/*
 * Reacts to an action provider's visibility change by marking the held menu controller visible and
 * asking it to update; nothing happens while menuHolder is null, and isVisible itself is not read.
 */
package valvovia;

import android.view.ActionProvider;

public final class VisibilityListenerAdapter implements ActionProvider.VisibilityListener
{
    public WrappedValue menuHolder;
    public final ActionProvider provider;
    
    public VisibilityListenerAdapter(final ActionProviderHolder actionProviderHolder, final ActionProvider provider) {
        this.provider = provider;
    }
    
    @Override
    public final void onActionProviderVisibilityChanged(final boolean isVisible) {
        WrappedValue holder = this.menuHolder;
        if (holder != null) {
            MenuController menuController = ((MenuState) holder.value).controller;
            menuController.visible = true;
            menuController.update(true);
        }
    }
}
