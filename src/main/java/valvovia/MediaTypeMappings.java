package valvovia;

public abstract class MediaTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is indexed by MediaType3 ordinal. Values 1 to 4 label the four listed types,
        // and any other constant keeps 0.
        int[] mapping = new int[MediaType3.values().length];
        // Each catch keeps the table usable if one constant is absent at run time.
        try {
            mapping[MediaType3.Movie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType3.Series.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType3.Season.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType3.Episode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
