/*
 * Bundles a catalogue id, a flag and an analytics context as a value object whose equality and
 * hash cover all three fields.
 */
package valvovia

public class CatalogueArgs public constructor(catalogueId: String, withGalveNor: Boolean, analyticsContext: AnalyticsContext) {
  public open val catalogueId: String = catalogueId

  public open val withGalveNor: Boolean = withGalveNor

  public open val analyticsContext: AnalyticsContext = analyticsContext

  public override fun toString(): String {
    // The text form names the type Args and wraps the id as CatalogueId(value=…).
    return "Args(catalogueId=" + "CatalogueId(value=" + this.catalogueId + ")" + ", withGalveNor=" + this.withGalveNor + ", analyticsContext=" + this.analyticsContext + ")";
  }

  public override fun hashCode(): Int {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    return (this.catalogueId.hashCode() * 31 + (if (this.withGalveNor) 1231 else 1237)) * 31 + this.analyticsContext.hashCode();
  }

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is CatalogueArgs) {
      return false;
    }
    return this.catalogueId == other.catalogueId && this.withGalveNor == other.withGalveNor && this.analyticsContext == other.analyticsContext;
  }
}
