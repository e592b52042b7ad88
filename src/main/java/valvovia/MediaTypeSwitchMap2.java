/*
 * The static initializer fills a table indexed by VideoType ordinal, giving MOVIE through
 * COLLECTION the values 1 through 5.
 */
package valvovia;

import com.belroro.repositories.models.VideoType;

/**
 * Maps {@link VideoType} constants to switch case numbers.
 */
public abstract class MediaTypeSwitchMap2 {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // The table is sized to the constants present at run time. Ordinals with no entry keep 0, and
    // any constant missing at run time raises NoSuchFieldError, which is caught and skips only
    // that entry.
    int[] mapping = new int[VideoType.values().length];
    try {
      mapping[VideoType.MOVIE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[VideoType.TV_MOVIE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[VideoType.SERIES.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[VideoType.SEASON.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[VideoType.COLLECTION.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
