/*
 * Holds the mutable parameters of one graphics layer and records, as bits in dirtyFlags, which of
 * them have changed since the last clear. Most setters pass an equality result to the private
 * dirtyFlags helper, which ORs in that property's bit and lets the store happen only when the
 * value differs. cameraDistance, size, layerDensity, layoutDirection, compositingStrategy and
 * renderEffect have plain setters and set no bit when assigned directly. The class is also a
 * Density and forwards density and fontScale to layerDensity. reset returns every field to its
 * default and leaves dirtyFlags at zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.Shape as LayerFilter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Density as ScreenDensity

class GraphicsLayerParams : ScreenDensity {

    /**
     * Example: scaleX is 1f. Assigning 2f stores 2f and makes dirtyFlags 0x1. Assigning 2f again
     * changes nothing.
     */
    var scaleX: Float = 1f
        set(scaleX) {
            // Float == compares by IEEE rules. Assigning NaN therefore always counts as a change
            // and sets the bit, while 0f and -0f count as equal, so the old sign is kept.
            if (dirtyFlags(field == scaleX, DirtyFlagScaleX)) {
                field = scaleX
            }
        }

    var scaleY: Float = 1f
        set(scaleY) {
            if (dirtyFlags(field == scaleY, DirtyFlagScaleY)) {
                field = scaleY
            }
        }

    var alpha: Float = 1f
        set(alpha) {
            if (dirtyFlags(field == alpha, DirtyFlagAlpha)) {
                field = alpha
            }
        }

    var translationX: Float = 0f
        set(translationX) {
            if (dirtyFlags(field == translationX, DirtyFlagTranslationX)) {
                field = translationX
            }
        }

    var translationY: Float = 0f
        set(translationY) {
            if (dirtyFlags(field == translationY, DirtyFlagTranslationY)) {
                field = translationY
            }
        }

    var rotationZ: Float = 0f
        set(rotationZ) {
            if (dirtyFlags(field == rotationZ, DirtyFlagRotationZ)) {
                field = rotationZ
            }
        }

    /**
     * Holds the raw packed bits of a Compose colour. toLong reinterprets the unsigned packed value
     * without changing its bits.
     */
    var ambientShadowColor: Long = DefaultShadowColor.value.toLong()
        set(ambientShadowColor) {
            if (dirtyFlags(field == ambientShadowColor, DirtyFlagAmbientShadowColor)) {
                field = ambientShadowColor
            }
        }

    var spotShadowColor: Long = DefaultShadowColor.value.toLong()
        set(spotShadowColor) {
            if (dirtyFlags(field == spotShadowColor, DirtyFlagSpotShadowColor)) {
                field = spotShadowColor
            }
        }

    var rotationX: Float = 0f
        set(rotationX) {
            if (dirtyFlags(field == rotationX, DirtyFlagRotationX)) {
                field = rotationX
            }
        }

    var rotationY: Float = 0f
        set(rotationY) {
            if (dirtyFlags(field == rotationY, DirtyFlagRotationY)) {
                field = rotationY
            }
        }

    var shadowElevation: Float = 0f
        set(shadowElevation) {
            if (dirtyFlags(field == shadowElevation, DirtyFlagShadowElevation)) {
                field = shadowElevation
            }
        }

    /**
     * Has no tracking setter, so a direct assignment marks nothing; its bit is set only inside
     * reset.
     */
    var cameraDistance: Float = DefaultCameraDistance

    /**
     * Packed pivot value, defaulting to the packed form of the centre.
     */
    var transformOrigin: Long = TransformOrigin.Center.packedValue
        set(transformOrigin) {
            if (dirtyFlags(field == transformOrigin, DirtyFlagTransformOrigin)) {
                field = transformOrigin
            }
        }

    /**
     * Typed through the LayerFilter alias of Shape. Changes are detected with ==, so the shape's
     * own equals decides whether a new instance counts as a change.
     */
    var colorFilter: LayerFilter = RectangleShape
        set(colorFilter) {
            if (dirtyFlags(field == colorFilter, DirtyFlagColorFilter)) {
                field = colorFilter
            }
        }

    var clip: Boolean = false
        set(clip) {
            if (dirtyFlags(field == clip, DirtyFlagClip)) {
                field = clip
            }
        }

    var size: Long = UnspecifiedSize
    /**
     * Source for the density and fontScale overrides below; replacing it changes both at once.
     */
    var layerDensity: ScreenDensity = Density(1f)
    var layoutDirection: TextDirection2 = TextDirection2.Ltr
    var compositingStrategy: Int = DefaultCompositingStrategy

    var renderEffect: RenderEffect? = null

    /**
     * Bit set of changed properties, with one distinct power of two per property. A reader tests a
     * property with dirtyFlags and its flag. The set only grows until reset or an outside write
     * clears it.
     */
    var dirtyFlags: Int = 0

    override val density: Float
        get() = layerDensity.density

    override val fontScale: Float
        get() = layerDensity.fontScale

    /**
     * Restores every property to its default through the same setters used elsewhere, then ends by
     * setting dirtyFlags to 0, so callers see the default values with no bit set.
     */
    fun reset() {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        translationX = 0f
        translationY = 0f
        rotationZ = 0f
        ambientShadowColor = DefaultShadowColor.value.toLong()
        spotShadowColor = DefaultShadowColor.value.toLong()
        rotationX = 0f
        rotationY = 0f
        shadowElevation = 0f
        // cameraDistance has no tracking setter, so it is compared and flagged by hand here.
        if (cameraDistance != DefaultCameraDistance) {
            dirtyFlags = (dirtyFlags or DirtyFlagCameraDistance)
            cameraDistance = DefaultCameraDistance
        }
        transformOrigin = TransformOrigin.Center.packedValue
        colorFilter = RectangleShape
        clip = false
        if (compositingStrategy != DefaultCompositingStrategy) {
            dirtyFlags = (dirtyFlags or DirtyFlagCompositingStrategy)
            compositingStrategy = DefaultCompositingStrategy
        }
        // size and renderEffect are reset without any comparison or flag.
        size = UnspecifiedSize
        renderEffect = null
        dirtyFlags = 0
    }

    // Marks the flag dirty unless the value is unchanged; returns whether the new value should be stored.
    private fun dirtyFlags(valueChanged: Boolean, flag: Int): Boolean {
        if (valueChanged) return false
        dirtyFlags = (dirtyFlags or flag)
        return true
    }
}

/**
 * Defaults that reset compares against; DefaultCameraDistance also gives cameraDistance its
 * starting value.
 */
private const val DefaultCameraDistance = 8f
private const val DefaultCompositingStrategy = 3

// Both dimensions packed as NaN floats
private const val UnspecifiedSize = 9205357640488583168L

/**
 * Each flag is a separate single bit, so ORing one in never clears or alters another property's
 * mark, and several changes combine: 0x1 or 0x4 is 0x5.
 */
private const val DirtyFlagScaleX = 0x1
private const val DirtyFlagScaleY = 0x2
private const val DirtyFlagAlpha = 0x4
private const val DirtyFlagTranslationX = 0x8
private const val DirtyFlagTranslationY = 0x10
private const val DirtyFlagRotationZ = 0x20
private const val DirtyFlagAmbientShadowColor = 0x40
private const val DirtyFlagSpotShadowColor = 0x80
private const val DirtyFlagRotationX = 0x100
private const val DirtyFlagRotationY = 0x200
private const val DirtyFlagShadowElevation = 0x400
private const val DirtyFlagCameraDistance = 0x800
private const val DirtyFlagTransformOrigin = 0x1000
private const val DirtyFlagColorFilter = 0x2000
private const val DirtyFlagClip = 0x4000
private const val DirtyFlagCompositingStrategy = 0x80000
