/*
 * Map key pairing Resources with a Theme. Two keys are equal when their classes match exactly,
 * their resources are equal, and their themes are equal or both null.
 */
package valvovia;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemeKey {
   public final Resources resources;
   public final Resources.Theme theme;

   public ThemeKey(final Resources resources, final Resources.Theme theme) {
      super();
      this.resources = resources;
      this.theme = theme;
   }

   public final boolean equals(final Object o) {
      final boolean b = true;
      boolean b2;
      if (this == o) {
         b2 = true;
      }
      else if (o == null) {
         b2 = false;
      }
      else {
         b2 = false;
         if (ThemeKey.class == o.getClass()) {
            final ThemeKey themeKey = (ThemeKey) o;
            b2 = false;
            // resources is compared with equals, so it must be non-null on this key, while theme
            // may be null through Objects.equals.
            if (this.resources.equals(themeKey.resources)) {
               b2 = b;
               if (!Objects.equals(this.theme, themeKey.theme)) {
                  b2 = false;
               }
            }
         }
      }
      return b2;
   }

   public final int hashCode() {
      return Objects.hash(this.resources, this.theme);
   }
}
