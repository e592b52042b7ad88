package valvovia;


import com.belroro.repositories.models.LineType;
/**
 * A search section entry that renders itself and reports its title, type, count and emptiness.
 */
public interface SectionItem extends BannerItem {
  void render(SearchSection searchSection, ComposeContext composer, int i);

  int getCount();

  String getTitle();

  LineType getType();

  boolean isEmpty();
}
