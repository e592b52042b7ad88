package valvovia;

/** The companion of PosterEffect. */
public final class PosterEffectCompanion {
}
