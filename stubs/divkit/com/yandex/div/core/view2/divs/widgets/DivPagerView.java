// Stand-in for DivKit's com.yandex.div.core.view2.divs.widgets.DivPagerView (DivKit is not served
// by the registry): only the callback type that the app's classes declare.
package com.yandex.div.core.view2.divs.widgets;

public final class DivPagerView {
    private DivPagerView() {
    }

    public interface OnItemsUpdatedCallback {
    }
}
