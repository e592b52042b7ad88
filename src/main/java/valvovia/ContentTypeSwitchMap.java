package valvovia;

public abstract class ContentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[ContentType.values().length];
        try {
            mapping[ContentType.Series.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Season.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Episode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Movie.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Collection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.ExternalLink.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.TvMovie.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Trailer.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Tv.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.TvChannel.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Genre.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.BroadcastCategory.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Category.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.CatalogueCategory.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.Unknown.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        int[] codeMapping = new int[ContentTypeCode.values().length];
        try {
            codeMapping[ContentTypeCode.SERIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.SEASON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.EPISODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.MOVIE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.COLLECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.EXTERNAL_LINK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.TV_MOVIE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.TRAILER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.TV.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.TV_CHANNEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.GENRE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.BROADCAST_CATEGORY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.CATEGORY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.CATALOGUE_CATEGORY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[ContentTypeCode.UNKNOWN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = codeMapping;
    }
}
