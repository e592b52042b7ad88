/*
 * Builds two lookup tables, indexed by enum ordinal, that turn VideoTypeApi and VideoType
 * constants into case numbers from 1 to 15 for switch statements. Constants with matching names
 * get the same number in both tables, so Series and SERIES both map to 1. Both tables are filled
 * once, in the static initializer, when the class is first used. Each assignment sits in its own
 * try block that swallows NoSuchFieldError. A constant that is absent at run time therefore leaves
 * its slot at 0 instead of failing class initialization.
 */
package valvovia;

import com.belroro.repositories.models.VideoType;

import ru.obverix.core.network.api.models.common.VideoTypeApi;

public abstract class ContentTypeSwitchMap {
    /**
     * Indexed by VideoTypeApi.ordinal(). For example, Movie maps to 4 and Unknown maps to 15, and
     * a value of 0 means the constant was not mapped.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by VideoType.ordinal(). It uses the same numbering as the first table, but 14 is
     * never assigned here.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized from values(), so every ordinal has a slot even when its constant
        // gets no number below.
        int[] mapping = new int[VideoTypeApi.values().length];
        try {
            mapping[VideoTypeApi.Series.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Season.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Episode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Movie.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Collection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.ExternalLink.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.TvMovie.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Trailer.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Tv.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.TvChannel.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Genre.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.BroadcastCategory.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Category.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.CatalogueCategory.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoTypeApi.Unknown.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // The second table starts over from zero, so a number present in the first table says
        // nothing about this one.
        int[] codeMapping = new int[VideoType.values().length];
        try {
            codeMapping[VideoType.SERIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.SEASON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.EPISODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.MOVIE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.COLLECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.EXTERNAL_LINK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.TV_MOVIE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.TRAILER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.TV.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.TV_CHANNEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.GENRE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.BROADCAST_CATEGORY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            codeMapping[VideoType.CATEGORY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // VideoType has no CATALOGUE_CATEGORY: its slot stays 0, as this guard leaves it when the
        // constant is missing.
        try {
            // UNKNOWN keeps 15 even though 14 is skipped, so the numbers stay aligned with the
            // VideoTypeApi table.
            codeMapping[VideoType.UNKNOWN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = codeMapping;
    }
}
