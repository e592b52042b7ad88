/*
 * Compose modifier element whose node wraps an indication node built by factory for the
 * interaction source key. create builds the holder and attaches the factory's node as a delegate;
 * update detaches the old delegate and attaches a new one. Because equals and hashCode compare
 * both key and factory, Compose calls update only when one of them changes.
 */
package valvovia

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal class ItemAdapterFactory(@JvmField val key: InteractionSource, @JvmField val factory: IndicationNodeFactory) :
    ModifierNodeElement<SettingsHolder>() {
    override fun create(): SettingsHolder {
        val view = factory.create(key)
        val holder = SettingsHolder()
        // settings keeps the attached delegate so that update can detach it later.
        holder.settings = view
        holder.attachDelegate(view)
        return holder
    }

    override fun update(node: SettingsHolder) {
        val holder = node
        val view = factory.create(key)
        // Swaps the previously attached delegate for the newly created one.
        holder.detachDelegate(holder.settings)
        holder.settings = view
        holder.attachDelegate(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemAdapterFactory) return false
        if (key != other.key) return false
        if (factory != other.factory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }

}
