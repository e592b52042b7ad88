/*
 * Holds sixteen image and asset strings for a video product as a value object. Its text form, hash
 * and equality all cover every field in declaration order. Two derived properties read from it:
 * hasProductLogo checks that productLogo is non-empty, and productImages pairs the horizontal and
 * vertical backgrounds into ContentAssets. A second constructor builds an instance from six
 * nullable values and a bit mask and fills the remaining fields with empty strings. EMPTY is made
 * through that constructor with every masked field cleared.
 */
package valvovia

import com.belroro.repositories.models.ContentAssets

public class VideoAssets3 {
  public open val productLogo: String

  public open val productPoster: String

  public open val productBackgroundMobile: String

  public open val vProductBackground: String

  public open val hProductBackground: String

  public open val freezeFrame: String

  public open val genreCover: String

  public open val stub: String

  public open val videoPromoTitleV: String

  public open val videoPromoTitleH: String

  public open val kidsBannerBackground: String

  public open val verticalPoster: String

  public open val videoBannerTitleH: String

  public open val videoBannerTitleV: String

  public open val videoBannerBackgroundH: String

  public open val videoBannerBackgroundV: String

  public open val hasProductLogo: Boolean
    get() {
      // An empty productLogo, such as the one left by mask bit 1, makes this false.
      return this.productLogo.length > 0;
    }


  public val productImages: ContentAssets
    get() {
      // Order matters: the horizontal background is passed first and the vertical one second.
      return ContentAssets(this.hProductBackground, this.vProductBackground);
    }


  /**
   * The mask constructor delegates here. Bits 1, 2, 8, 0x10, 0x20 and 0x800 empty productLogo,
   * productPoster, vProductBackground, hProductBackground, freezeFrame and verticalPoster. With a
   * bit clear the argument is used and must be non-null, or !! throws NullPointerException, while
   * a clear bit 1 gives productLogo a fixed URL string. The other ten fields are always empty, and
   * other mask bits have no effect. Example: mask 0x800 with non-null arguments yields an empty
   * verticalPoster and the fixed logo.
   */
  public constructor(productLogo: String, productPoster: String, productBackgroundMobile: String, vProductBackground: String, hProductBackground: String, freezeFrame: String, genreCover: String, stub: String, videoPromoTitleV: String, videoPromoTitleH: String, kidsBannerBackground: String, verticalPoster: String, videoBannerTitleH: String, videoBannerTitleV: String, videoBannerBackgroundH: String, videoBannerBackgroundV: String) {
    this.productLogo = productLogo;
    this.productPoster = productPoster;
    this.productBackgroundMobile = productBackgroundMobile;
    this.vProductBackground = vProductBackground;
    this.hProductBackground = hProductBackground;
    this.freezeFrame = freezeFrame;
    this.genreCover = genreCover;
    this.stub = stub;
    this.videoPromoTitleV = videoPromoTitleV;
    this.videoPromoTitleH = videoPromoTitleH;
    this.kidsBannerBackground = kidsBannerBackground;
    this.verticalPoster = verticalPoster;
    this.videoBannerTitleH = videoBannerTitleH;
    this.videoBannerTitleV = videoBannerTitleV;
    this.videoBannerBackgroundH = videoBannerBackgroundH;
    this.videoBannerBackgroundV = videoBannerBackgroundV;
  }

  // Each set bit in mask replaces the matching value with an empty string.
  public constructor(productPoster: String?, vProductBackground: String?, hProductBackground: String?, freezeFrame: String?, mask: Int, verticalPoster: String?) : this(
    if ((mask and 1) != 0) "" else "https://images.example/trim/{SIZE}/_stor_/cms/content-contentasset/5/ad/070202167cc933a4a0790c0cc8cea5ad-35906-838e8f665e8a45aeb93e48227b6f338b.png",
    if ((mask and 2) != 0) "" else productPoster!!,
    "",
    if ((mask and 8) != 0) "" else vProductBackground!!,
    if ((mask and 0x10) != 0) "" else hProductBackground!!,
    if ((mask and 0x20) != 0) "" else freezeFrame!!,
    "", "", "", "", "",
    if ((mask and 0x800) != 0) "" else verticalPoster!!,
    "", "", "", "")

  public override fun toString(): String {
    // The text form is labelled VideoAssets rather than with the class name.
    return "VideoAssets(productLogo=" + this.productLogo + ", productPoster=" + this.productPoster + ", productBackgroundMobile=" + this.productBackgroundMobile + ", vProductBackground=" + this.vProductBackground + ", hProductBackground=" + this.hProductBackground + ", freezeFrame=" + this.freezeFrame + ", genreCover=" + this.genreCover + ", stub=" + this.stub + ", videoPromoTitleV=" + this.videoPromoTitleV + ", videoPromoTitleH=" + this.videoPromoTitleH + ", kidsBannerBackground=" + this.kidsBannerBackground + ", verticalPoster=" + this.verticalPoster + ", videoBannerTitleH=" + this.videoBannerTitleH + ", videoBannerTitleV=" + this.videoBannerTitleV + ", videoBannerBackgroundH=" + this.videoBannerBackgroundH + ", videoBannerBackgroundV=" + this.videoBannerBackgroundV + ")";
  }

  public override fun hashCode(): Int {
    // The hash folds the sixteen field hashes left to right with a multiplier of 31, covering the
    // same fields that equals compares.
    return ((((((((((((((this.productLogo.hashCode() * 31 + this.productPoster.hashCode()) * 31 + this.productBackgroundMobile.hashCode()) * 31 + this.vProductBackground.hashCode()) * 31 + this.hProductBackground.hashCode()) * 31 + this.freezeFrame.hashCode()) * 31 + this.genreCover.hashCode()) * 31 + this.stub.hashCode()) * 31 + this.videoPromoTitleV.hashCode()) * 31 + this.videoPromoTitleH.hashCode()) * 31 + this.kidsBannerBackground.hashCode()) * 31 + this.verticalPoster.hashCode()) * 31 + this.videoBannerTitleH.hashCode()) * 31 + this.videoBannerTitleV.hashCode()) * 31 + this.videoBannerBackgroundH.hashCode()) * 31 + this.videoBannerBackgroundV.hashCode();
  }

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is VideoAssets3) {
      return false;
    }
    return this.productLogo == other.productLogo && this.productPoster == other.productPoster && this.productBackgroundMobile == other.productBackgroundMobile && this.vProductBackground == other.vProductBackground && this.hProductBackground == other.hProductBackground && this.freezeFrame == other.freezeFrame && this.genreCover == other.genreCover && this.stub == other.stub && this.videoPromoTitleV == other.videoPromoTitleV && this.videoPromoTitleH == other.videoPromoTitleH && this.kidsBannerBackground == other.kidsBannerBackground && this.verticalPoster == other.verticalPoster && this.videoBannerTitleH == other.videoBannerTitleH && this.videoBannerTitleV == other.videoBannerTitleV && this.videoBannerBackgroundH == other.videoBannerBackgroundH && this.videoBannerBackgroundV == other.videoBannerBackgroundV;
  }

  public companion object {
    /**
     * 65535 is 0xFFFF, which covers bits 1, 2, 8, 0x10, 0x20 and 0x800, so every mask-controlled
     * field is emptied and none of the null arguments reaches !!.
     */
    @JvmField
    public val EMPTY: VideoAssets3 = VideoAssets3(null, null, null, null, 65535, null)
  }
}
