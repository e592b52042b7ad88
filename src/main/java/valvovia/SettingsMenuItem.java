/*
 * The settings navigation menu entries, in declaration order. Each has a title and description
 * string resource, a route path and an optional icon resource. Only BIND_TV has an icon; every
 * other entry passes null.
 */
package valvovia;

import com.belroro.R;

public enum SettingsMenuItem {

    PROFILES(
            R.string.settings_navigation_menu_profiles,
            R.string.settings_navigation_menu_profiles_desc,
            "/settings/profiles",
            null
    ),
    PURCHASES(
            R.string.settings_navigation_menu_purchases,
            R.string.settings_navigation_menu_purchases_desc,
            "/settings/purchase",
            null
    ),
    DOWNLOADS(
            R.string.settings_navigation_menu_downloads,
            R.string.settings_navigation_menu_downloads_desc,
            "/settings/downloads",
            null
    ),
    DEVICES(
            R.string.settings_navigation_menu_devices,
            R.string.settings_navigation_menu_devices_desc,
            "/settings/devices",
            null
    ),
    ACCOUNT(
            R.string.settings_navigation_menu_account,
            R.string.settings_navigation_menu_account_desc,
            "/settings/account",
            null
    ),
    HELP(
            R.string.settings_navigation_menu_support,
            R.string.settings_navigation_menu_support_desc,
            "/settings/support",
            null
    ),
    BIND_TV(
            R.string.settings_navigation_menu_tv,
            R.string.settings_navigation_menu_tv_desc,
            "/settings/bind_tv",
            R.drawable.ic_bind_tv
    );

    /**
     * titleRes and descriptionRes are Android string resource ids, resolved by whatever displays
     * the entry.
     */
    public final int titleRes;
    public final int descriptionRes;
    /**
     * Every route starts with "/settings/". PURCHASES uses "/settings/purchase" and HELP uses
     * "/settings/support", which differ from the constant names.
     */
    public final String route;
    /**
     * Null for every entry except BIND_TV, so readers must check it before use.
     */
    public final Integer iconRes;

    private SettingsMenuItem(int titleRes, int descriptionRes, String route, Integer iconRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.route = route;
        this.iconRes = iconRes;
    }
}
