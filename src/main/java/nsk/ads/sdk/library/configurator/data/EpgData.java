/*
 * Immutable, serializable pair of a content category and a content theme, compared by value; the
 * class is final, so the getClass check in equals only ever sees EpgData.
 */
package nsk.ads.sdk.library.configurator.data;

import java.io.Serializable;
import java.util.Objects;

public final class EpgData implements Serializable {
    private final String contentCategory;
    private final String contentTheme;

    public EpgData(String contentCategory, String contentTheme) {
        this.contentCategory = contentCategory;
        this.contentTheme = contentTheme;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null || o.getClass() != getClass()) return false;
        EpgData that = (EpgData) o;
        // Objects.equals allows either field to be null, so two instances with null categories and
        // equal themes are equal.
        return Objects.equals(this.contentCategory, that.contentCategory) &&
                Objects.equals(this.contentTheme, that.contentTheme);
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public String getContentTheme() {
        return contentTheme;
    }

    @Override
    public int hashCode() {
        // Objects.hash also accepts null fields, which keeps it consistent with equals.
        return Objects.hash(contentCategory, contentTheme);
    }

    @Override
    public String toString() {
        return "EpgData[" +
                "contentCategory=" + contentCategory + ", " +
                "contentTheme=" + contentTheme + ']';
    }

}
