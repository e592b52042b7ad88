// Stand-in for DivKit's com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi (DivKit is not
// served by the registry): the tabs view type that the app's classes hold.
package com.yandex.div.internal.widget.tabs;

public class BaseDivTabbedCardUi {
}
