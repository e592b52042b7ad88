/*
 * Holds three style values, each wrapped in a lazy holder and produced by a LazyFactory with
 * argument 27, 28 or 29, plus an empty StyleSet whose four parts are all null.
 */
package valvovia;

public abstract class UtcOffsetFormats {
    public static final SynchronizedLazy STYLE_HEADLINE;
    public static final SynchronizedLazy STYLE_BODY;
    public static final SynchronizedLazy STYLE_CAPTION;

    public static final StyleSet EMPTY_STYLE;

    static {
        // Each factory runs only when its lazy value is first read, not when this class loads.
        SynchronizedLazy lVar = LazyUtils.lazy(new LazyFactory(27));
        STYLE_HEADLINE = lVar;
        SynchronizedLazy lVar2 = LazyUtils.lazy(new LazyFactory(28));
        STYLE_BODY = lVar2;
        SynchronizedLazy lVar3 = LazyUtils.lazy(new LazyFactory(29));
        STYLE_CAPTION = lVar3;
        StyleSet styleSet = new StyleSet(null, null, null, null);
        EMPTY_STYLE = styleSet;
    }
}
