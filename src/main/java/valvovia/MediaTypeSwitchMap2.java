package valvovia;

/**
 * Maps {@link ContentType} constants to switch case numbers.
 */
public abstract class MediaTypeSwitchMap2 {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[ContentType.values().length];
    // Each lookup is guarded, so a constant missing at runtime leaves its slot at 0, which matches
    // no case.
    try {
      mapping[ContentType.MOVIE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ContentType.TV_MOVIE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ContentType.SERIES.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ContentType.SEASON.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ContentType.COLLECTION.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
