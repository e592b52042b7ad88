/*
 * Compares and hashes a bundle of optional item, container, style, action and variable data, and
 * writes it to JSON through the library's built-in serializer. matches checks each part in a fixed
 * order and stops at the first difference. It evaluates expression values of this object with the
 * first resolver and those of the other object with the second. hash adds up the hashes of all
 * parts once and keeps the sum in cachedHash for later calls.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivTemplateData(
    @JvmField val items: List<ItemRm>?,
    @JvmField val container: ContainerRm?,
    @JvmField val style: StyleTemplate?,
    @JvmField val actions: List<ActionRm>?,
    @JvmField val variables: List<ActionRm>?,
) : JSONSerializable, Hashable {
    /**
     * Set by the first hash call and returned unchanged after that; null means no hash has been
     * computed yet.
     */
    @JvmField
    var cachedHash: Int? = null

    /**
     * Returns false for a null other. For each part, both sides must be null, or both must be
     * present and equivalent, so one null part and one present part already make the result false.
     */
    public fun matches(vc: DivTemplateData?, resolver: ExpressionResolver, resolver2: ExpressionResolver): Boolean {
        if (vc == null) {
            return false
        }
        if (this.items != null) {
            val itemList = vc.items
            // The two lists must have the same size before elements are paired by index, which
            // also keeps itemList[index] in range.
            if (itemList == null || this.items.size != itemList.size) {
                return false
            }
            for ((index, itemHolder) in this.items.withIndex()) {
                if (!itemHolder.isEquivalentTo(itemList[index], resolver, resolver2)) {
                    return false
                }
            }
        } else if (vc.items != null) {
            return false
        }
        if (this.container != null) {
            // vc.container may be null here; that case is left to isEquivalentTo.
            if (!this.container.isEquivalentTo(vc.container, resolver, resolver2)) {
                return false
            }
        } else if (vc.container != null) {
            return false
        }
        if (this.style != null) {
            val styleTemplate = vc.style
            if (styleTemplate == null) {
                return false
            }
            // Style is compared property by property on evaluated values: a property missing on
            // both sides counts as equal, while one missing and one present differ.
            if (this.style.property1?.evaluate(resolver) != styleTemplate.property1?.evaluate(resolver2)) {
                return false
            }
            if (this.style.property2?.evaluate(resolver) != styleTemplate.property2?.evaluate(resolver2)) {
                return false
            }
            if (this.style.property3?.evaluate(resolver) != styleTemplate.property3?.evaluate(resolver2)) {
                return false
            }
            if (this.style.property4?.evaluate(resolver) != styleTemplate.property4?.evaluate(resolver2)) {
                return false
            }
            if (this.style.property5?.evaluate(resolver) != styleTemplate.property5?.evaluate(resolver2)) {
                return false
            }
        } else if (vc.style != null) {
            return false
        }
        if (this.actions != null) {
            val actionList = vc.actions
            if (actionList == null || this.actions.size != actionList.size) {
                return false
            }
            for ((index2, actionHolder) in this.actions.withIndex()) {
                if (!actionHolder.isEquivalentTo(actionList[index2], resolver, resolver2)) {
                    return false
                }
            }
        } else if (vc.actions != null) {
            return false
        }
        if (this.variables != null) {
            val vars = vc.variables
            if (vars == null || this.variables.size != vars.size) {
                return false
            }
            for ((index3, varHolder) in this.variables.withIndex()) {
                if (!varHolder.isEquivalentTo(vars[index3], resolver, resolver2)) {
                    return false
                }
            }
        } else if (vc.variables != null) {
            return false
        }
        return true
    }

    /**
     * Parts are added rather than combined with a multiplier, so reordering a list leaves the hash
     * unchanged, and an absent part or an empty list adds 0. For example, items with hashes 5 and
     * 7 add 12 in either order.
     */
    override fun hash(): Int {
        val num = this.cachedHash
        if (num != null) {
            return num
        }
        // Seeding with the class hash means an object with no parts at all hashes to exactly this
        // value.
        var hash = DivTemplateData::class.hashCode()
        val itemList = this.items
        if (itemList != null) {
            for (itemRm in itemList) {
                hash += itemRm.hash()
            }
        }
        hash += (this.container?.hash() ?: 0) + (this.style?.hash() ?: 0)
        val actionList = this.actions
        if (actionList != null) {
            for (actionRm in actionList) {
                hash += actionRm.hash()
            }
        }
        val variableList = this.variables
        if (variableList != null) {
            for (variableRm in variableList) {
                hash += variableRm.hash()
            }
        }
        this.cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        // Delegates to the serializer held by the built-in parser component, passing the shared
        // built-in parsing context and this object.
        return builtInParserComponent.z3.value.serialize(builtInParsingContext, this)
    }
}
