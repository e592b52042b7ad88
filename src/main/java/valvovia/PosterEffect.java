/*
 * Three poster effect constants, UNKNOWN among them, plus a shared PosterEffectCompanion.
 */
package valvovia;

public enum PosterEffect {
    POSTER_SHADING,
    POSTER_LAYERED,
    UNKNOWN;

    public static final PosterEffectCompanion Companion = new PosterEffectCompanion();

    PosterEffect() {
    }
}
