/*
 * Two fixed orders of settings menu entries: the full list, and the same list without its first
 * entry, PROFILES.
 */
package valvovia;

import java.util.List;

public abstract class SectionLists {
   public static final List ALL_SECTIONS = kotlin.collections.CollectionsKt.listOf(
      new SettingsMenuItem[]{
         SettingsMenuItem.PROFILES,
         SettingsMenuItem.PURCHASES,
         SettingsMenuItem.DOWNLOADS,
         SettingsMenuItem.DEVICES,
         SettingsMenuItem.BIND_TV,
         SettingsMenuItem.ACCOUNT,
         SettingsMenuItem.HELP
      }
   );
   /**
    * Same order as ALL_SECTIONS, starting at PURCHASES.
    */
   public static final List SECONDARY_SECTIONS = kotlin.collections.CollectionsKt.listOf(
      new SettingsMenuItem[]{
         SettingsMenuItem.PURCHASES,
         SettingsMenuItem.DOWNLOADS,
         SettingsMenuItem.DEVICES,
         SettingsMenuItem.BIND_TV,
         SettingsMenuItem.ACCOUNT,
         SettingsMenuItem.HELP
      }
   );
}
