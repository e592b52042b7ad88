package valvovia;

/**
 * A named style that FontUtils.resolveFontFamilies merges by id. No caller reads an attribute of
 * it, so it carries none, and merging another style (or null, for an unknown id) changes nothing.
 */
public final class StyleSet {
    public StyleSet merge(StyleSet other) {
        return this;
    }
}
