// Stand-in for DivKit's com.yandex.div.internal.widget.tabs.HeightCalculatorFactory (DivKit is not
// served by the registry): only the callback types that the app's classes declare.
package com.yandex.div.internal.widget.tabs;

public interface HeightCalculatorFactory {
    interface MeasureTabHeightFn {
    }

    interface GetTabCountFn {
    }
}
