/*
 * Wires a menu to an anchor view: creates a MenuModel whose callback points back to this binding,
 * then a MenuPopup over that model built from i2, i3, the context and the view, with gravity i and
 * a dismiss listener.
 */
package valvovia;

import android.content.Context;
import android.view.View;

public final class ViewBinding {

    public final MenuPopup popup;
    public final MenuModel menu;

    public final View anchor;

    public ViewBinding(Context context, View view, int i, int i2, int i3) {
        this.anchor = view;
        MenuModel menuModel = new MenuModel(context);
        this.menu = menuModel;
        menuModel.callback = new MenuCallback(this);
        MenuPopup menuPopup = new MenuPopup(i2, i3, context, view, menuModel, false);
        this.popup = menuPopup;
        menuPopup.gravity = i;
        menuPopup.dismissListener = new DismissListener();
    }
}
