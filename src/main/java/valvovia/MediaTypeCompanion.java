package valvovia;

/**
 * The companion object of AssetType; it declares no members.
 */
public final class MediaTypeCompanion {
}
