package valvovia;

/**
 * Element of SettingsMessage's repeated items field, named in its schema objects. Its own fields
 * are not known from the callers, which only store, read and count the elements.
 */
public final class SettingsItem {
}
