/*
 * Holds one banner's id, title, description and two link strings as an immutable value. Equality,
 * hashing and the text form are all built from the same five fields in the same order, and a
 * shared EMPTY instance uses id 0 and empty strings.
 */
package valvovia

public class Banner : BannerItem {
  public val id: Long

  public val title: String

  public val description: String

  public val url: String

  public val webUrl: String

  public constructor(id: Long, title: String, description: String, url: String, webUrl: String) {
    this.id = id;
    this.title = title;
    this.description = description;
    this.url = url;
    this.webUrl = webUrl;
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is Banner) {
      return false;
    }
    return this.id == other.id && this.title == other.title && this.description == other.description && this.url == other.url && this.webUrl == other.webUrl;
  }

  public override fun hashCode(): Int {
    // Each step multiplies by 31 before adding the next field's hash, so banners that are equal
    // also hash alike, as hash-based collections require.
    return (((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.url.hashCode()) * 31 + this.webUrl.hashCode();
  }

  public override fun toString(): String {
    return "Banner(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", url=" + this.url + ", webUrl=" + this.webUrl + ")";
  }

  public companion object {
    @JvmField
    public val EMPTY: Banner = Banner(0L, "", "", "", "")
  }
}
