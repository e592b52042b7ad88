/*
 * Color palette of thirteen entries, each wrapped at construction in a vga holder with
 * StatePolicy.DEFAULT. The twelve colors arrive as long values wrapped in ColorAlpha, and isLight
 * is wrapped as a Boolean. Getters unwrap the holder with getValue and return the raw long.
 * toString reads every entry the same way to build a Colors(...) description.
 */
package valvovia;

public final class ColorScheme2 {
    public final vga primary;
    public final vga primaryVariant;

    public final vga secondary;
    public final vga secondaryVariant;

    public final vga background;
    public final vga surface;
    public final vga error;

    public final vga onPrimary;
    public final vga onSecondary;
    public final vga onBackground;
    public final vga onSurface;
    public final vga onError;
    public final vga isLight;

    /**
     * All holders share the one policy read at the start. Arguments map to fields purely by
     * position, so callers must pass them in declaration order.
     */
    public ColorScheme2(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, boolean isLight) {
        StatePolicy policy = StatePolicy.DEFAULT;
        this.primary = new vga(new ColorAlpha(primary), policy);
        this.primaryVariant = new vga(new ColorAlpha(primaryVariant), policy);
        this.secondary = new vga(new ColorAlpha(secondary), policy);
        this.secondaryVariant = new vga(new ColorAlpha(secondaryVariant), policy);
        this.background = new vga(new ColorAlpha(background), policy);
        this.surface = new vga(new ColorAlpha(surface), policy);
        this.error = new vga(new ColorAlpha(error), policy);
        this.onPrimary = new vga(new ColorAlpha(onPrimary), policy);
        this.onSecondary = new vga(new ColorAlpha(onSecondary), policy);
        this.onBackground = new vga(new ColorAlpha(onBackground), policy);
        this.onSurface = new vga(new ColorAlpha(onSurface), policy);
        this.onError = new vga(new ColorAlpha(onError), policy);
        this.isLight = new vga(Boolean.valueOf(isLight), policy);
    }

    /**
     * Only some colors have getters. primaryVariant, secondaryVariant, onPrimary, onSecondary,
     * onBackground and onError are read straight from their holders, as toString does.
     */
    public final long getPrimary() {
        return ((ColorAlpha) this.primary.getValue()).value;
    }

    public final long getSecondary() {
        return ((ColorAlpha) this.secondary.getValue()).value;
    }

    public final long getBackground() {
        return ((ColorAlpha) this.background.getValue()).value;
    }

    public final long getSurface() {
        return ((ColorAlpha) this.surface.getValue()).value;
    }

    public final long getError() {
        return ((ColorAlpha) this.error.getValue()).value;
    }

    public final long getOnSurface() {
        return ((ColorAlpha) this.onSurface.getValue()).value;
    }

    public final boolean isLight() {
        return (Boolean) this.isLight.getValue();
    }

    /**
     * Produces Colors(primary=..., ..., isLight=...) with each color formatted by
     * ColorAlpha.format. The builder text is strictly sequential, so values read ahead of time
     * must still be appended in field order.
     */
    @Override
    public final String toString() {
        String primaryText = ColorAlpha.format(this.getPrimary());
        String primaryVariantText = ColorAlpha.format(((ColorAlpha) this.primaryVariant.getValue()).value);
        String secondaryText = ColorAlpha.format(this.getSecondary());
        String secondaryVariantText = ColorAlpha.format(((ColorAlpha) this.secondaryVariant.getValue()).value);
        String backgroundText = ColorAlpha.format(this.getBackground());
        String surfaceText = ColorAlpha.format(this.getSurface());
        String errorText = ColorAlpha.format(this.getError());
        long onPrimaryValue = ((ColorAlpha) this.onPrimary.getValue()).value;
        StringBuilder builder = new StringBuilder("Colors(primary=");
        builder.append(primaryText);
        builder.append(", primaryVariant=");
        builder.append(primaryVariantText);
        builder.append(", secondary=");
        builder.append(secondaryText);
        builder.append(", secondaryVariant=");
        builder.append(secondaryVariantText);
        builder.append(", background=");
        builder.append(backgroundText);
        builder.append(", surface=");
        builder.append(surfaceText);
        builder.append(", error=");
        builder.append(errorText);
        builder.append(", onPrimary=");
        // Each appendColor call gets a value plus the label of the following field. The
        // onBackground text appended below therefore has no label of its own, because the second
        // call supplies ", onBackground=".
        GeneralUtils.appendColor(onPrimaryValue, ", onSecondary=", builder);
        GeneralUtils.appendColor(((ColorAlpha) this.onSecondary.getValue()).value, ", onBackground=", builder);
        String onBackgroundText = ColorAlpha.format(((ColorAlpha) this.onBackground.getValue()).value);
        String onSurfaceText = ColorAlpha.format(this.getOnSurface());
        String onErrorText = ColorAlpha.format(((ColorAlpha) this.onError.getValue()).value);
        boolean light = this.isLight();
        builder.append(onBackgroundText);
        builder.append(", onSurface=");
        builder.append(onSurfaceText);
        builder.append(", onError=");
        builder.append(onErrorText);
        builder.append(", isLight=");
        builder.append(light);
        builder.append(')');
        return builder.toString();
    }
}
