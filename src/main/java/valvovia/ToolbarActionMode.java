/*
 * An action mode shown in a presenter's context bar. It owns a MenuBuilder whose selections and
 * mode changes come back through this object to the callback, and forwards title, subtitle and
 * custom view to the presenter's ActionBarContextView. finish and invalidate act only while this
 * mode is the presenter's active mode, and finish clears the callback so later menu events are
 * ignored.
 */
package valvovia;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuBuilderCallback {
    public ActionModeCallback callback;
    public final Context context;
    public WeakReference customView;
    public final MenuBuilder menu;
    public final ToolbarPresenter presenter;

    public ToolbarActionMode(ToolbarPresenter toolbarPresenter, Context context, ActionModeCallback actionModeCallback) {
        this.presenter = toolbarPresenter;
        this.context = context;
        this.callback = actionModeCallback;
        MenuBuilder menuBuilder = new MenuBuilder(context);
        menuBuilder.defaultShowAsAction = 1;
        this.menu = menuBuilder;
        // Registering as the menu callback routes item selections and mode changes to the methods
        // below.
        this.menu.callback = this;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionModeCallback actionModeCallback = this.callback;
        // After finish the callback is null, so selections report false.
        if (actionModeCallback == null) {
            return false;
        }
        return ((WrappedActionCallback) actionModeCallback.wrapped).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void finish() {
        ToolbarPresenter toolbarPresenter = this.presenter;
        // A mode that is no longer the active one does nothing, so repeated or stale finish calls
        // have no effect.
        if (toolbarPresenter.activeMode != this) {
            return;
        }
        // While the presenter is deferred, this mode and its callback are handed over for a later
        // destroy; otherwise onDestroyActionMode runs now.
        if (toolbarPresenter.isDeferred) {
            toolbarPresenter.deferredMode = this;
            toolbarPresenter.deferredCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // Clearing the callback before hiding stops onMenuItemSelected and onMenuModeChange from
        // reaching it afterwards.
        this.callback = null;
        toolbarPresenter.setVisibleInternal(false);
        ActionBarContextView actionBarContextView = toolbarPresenter.contextView;
        if (actionBarContextView.l == null) {
            actionBarContextView.e();
        }
        toolbarPresenter.overlayLayout.setHideOnContentScrollEnabled(toolbarPresenter.hideOnContentScroll);
        // Cleared last, so the guard above treats this mode as finished from here on.
        toolbarPresenter.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.presenter.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.presenter.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.presenter.activeMode != this) {
            return;
        }
        MenuBuilder menuBuilder = this.menu;
        // Dispatch of item changes is paused while the callback prepares the menu, and the finally
        // block resumes it even if the callback throws.
        menuBuilder.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menuBuilder);
        } finally {
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.presenter.contextView.t;
    }

    @Override
    public final void setCustomView(View view) {
        this.presenter.contextView.setCustomView(view);
        // Kept only weakly, so getCustomView may return null once the view is collected or before
        // any view is set.
        this.customView = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        // String resources come from the presenter's context rather than the one passed to this
        // mode.
        setSubtitle(this.presenter.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.presenter.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.presenter.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.presenter.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
        this.presenter.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // Only while the mode is live: re-prepares the menu, then opens the overflow when the
        // context view has a menu presenter.
        if (this.callback != null) {
            invalidate();
            ActionMenuPresenter menuPresenter = this.presenter.contextView.e;
            if (menuPresenter != null) {
                menuPresenter.showOverflowMenu();
            }
        }
    }
}
