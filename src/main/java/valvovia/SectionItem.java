/*
 * Banner item for a section that exposes its title, type, count and emptiness, and renders itself
 * in a given style through a Composer.
 */
package valvovia;


import androidx.compose.runtime.Composer;

import com.belroro.repositories.models.LineType;
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle;
public interface SectionItem extends BannerItem {
  void render(ShowcaseStyle searchSection, Composer composer, int i);

  int getCount();

  String getTitle();

  LineType getType();

  boolean isEmpty();
}
