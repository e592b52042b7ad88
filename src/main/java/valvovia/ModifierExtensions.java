/*
 * Appends an item-adapter element to a modifier only when an item factory is given; with null, the
 * modifier is returned unchanged.
 */
package valvovia;
import androidx.compose.ui.Modifier;

public abstract class ModifierExtensions {
    public static final SettingsLocalKey defaultConfig = new SettingsLocalKey(0, new DefaultsProvider(27));

    public static final Modifier appendModifier(Modifier modifier2, FeedSource feedSource, ItemFactory itemFactory) {
        return itemFactory == null ? modifier2 : modifier2.plus(new ItemAdapterFactory(feedSource, itemFactory));
    }
}
