/*
 * Three tab indicator styles in the order Tabs, Divider, Indicator, with ordinals 0 to 2.
 */
package valvovia;

public enum TabIndicatorStyle {
    Tabs,
    Divider,
    Indicator
}
