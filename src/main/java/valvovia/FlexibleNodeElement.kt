/*
 * Describes an AdLoaderNode as a Compose modifier element. create builds a node from the
 * constructor values, and update copies the values onto an existing node and then calls
 * applyUpdate. equals and hashCode cover all eight properties, so an element with identical values
 * compares equal. Only changes to config, direction or selected set requiresRecreation. The
 * trigger and clipping values are overwritten on every update without raising it.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation

public class FlexibleNodeElement(
    val config: NodeConfig,
    val direction: Orientation,
    val enabled: Boolean,
    val layoutRule: FeedSource?,
    val clipped: Boolean,
    contentPadding: StartTriggerCallback,
    val contentInset: TriggerCallback,
    val selected: Boolean
) : ComposeNodeElement() {

    /**
     * The field is typed as TriggerCallback although the constructor takes a StartTriggerCallback,
     * and equality and hashing use this field.
     */
    val contentPadding: TriggerCallback = contentPadding

    public override fun create(): BaseMeasurable {
        val adLoaderNode = AdLoaderNode(
            factory = FACTORY,
            enabled = enabled,
            layoutRule = layoutRule,
            direction = direction
        )
        // Properties that are not in the node's constructor are set afterward, and tracker
        // receives the same orientation as direction.
        adLoaderNode.dataSource = config
        adLoaderNode.tracker = direction
        adLoaderNode.hasTarget = clipped
        adLoaderNode.startTrigger = contentPadding
        adLoaderNode.endTrigger = contentInset
        adLoaderNode.pending = selected
        return adLoaderNode
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FlexibleNodeElement

        if (config != other.config) return false
        // Orientation is an enum, so an identity comparison gives the same result as equality.
        if (direction !== other.direction) return false
        if (enabled != other.enabled) return false
        if (layoutRule != other.layoutRule) return false
        if (clipped != other.clipped) return false
        if (contentPadding != other.contentPadding) return false
        if (contentInset != other.contentInset) return false
        if (selected != other.selected) return false

        return true
    }

    public override fun hashCode(): Int {
        // The hash folds in the properties in declaration order with multiplier 31. The boolean
        // properties are mixed through HashCodes.mixBoolean.
        var result = config.hashCode() * 31
        result = HashCodes.mixBoolean((direction.hashCode() + result) * 31, 31, enabled)
        result = HashCodes.mixBoolean((result + (layoutRule?.hashCode() ?: 0)) * 31, 31, clipped)

        result = (contentPadding.hashCode() + result) * 31
        result = (contentInset.hashCode() + result) * 31
        return selected.hashCode() + result
    }

    public override fun update(measurable: BaseMeasurable) {
        val adLoaderNode = measurable as AdLoaderNode
        var isRecreationRequired = false

        // Each of these three checks marks the node for recreation when its value differs. If all
        // three match, false is passed on.
        if (adLoaderNode.dataSource != config) {
            adLoaderNode.dataSource = config
            isRecreationRequired = true
        }
        if (adLoaderNode.tracker !== direction) {
            adLoaderNode.tracker = direction
            isRecreationRequired = true
        }
        if (adLoaderNode.pending != selected) {
            adLoaderNode.pending = selected
            isRecreationRequired = true
        }

        // These are assigned on every update and never affect requiresRecreation.
        adLoaderNode.startTrigger = contentPadding
        adLoaderNode.endTrigger = contentInset
        adLoaderNode.hasTarget = clipped

        adLoaderNode.applyUpdate(
            factory = FACTORY,
            enabled = enabled,
            layoutRule = layoutRule,
            direction = direction,
            requiresRecreation = isRecreationRequired
        )
    }

    public companion object {
        /**
         * One factory is shared by create and applyUpdate for every element.
         */
        val FACTORY: ElementFactory = ElementFactory(14)
    }
}
