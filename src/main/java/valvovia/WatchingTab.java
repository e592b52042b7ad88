/*
 * Value pairing a watching tab item with a URL path; equality, hash and string form use both
 * fields.
 */
package valvovia;

import com.belroro.compose.watching.WatchingTabItem;

public final class WatchingTab {
    public final WatchingTabItem tabItem;
    public final String urlPath;

    public WatchingTab(WatchingTabItem tabItem, String urlPath) {
        this.tabItem = tabItem;
        this.urlPath = urlPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WatchingTab) {
                WatchingTab that = (WatchingTab) o;
                // Both fields are dereferenced, so a null tabItem or urlPath throws here.
                if (this.tabItem.equals(that.tabItem) && this.urlPath.equals(that.urlPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, and an int overflow wraps around.
        int h = this.tabItem.hashCode() * 31;
        return this.urlPath.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "WatchingTab(tabItem=" + tabItem + ", urlPath=" + urlPath + ")";
    }
}
