/*
 * Compose modifier element that creates and updates the semantics node of a legacy text field from
 * ten inputs. create builds a node from them and points the selection manager's autofill action at
 * it. update copies new inputs onto an existing node, invalidates its semantics only when
 * something relevant changed, and rebinds autofill when the manager object changes. Compose runs
 * update when the new element is not equal to the old one, so equality compares state and manager
 * by identity and the rest by value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import androidx.compose.foundation.text.LegacyTextFieldState as FieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode as NodeBase
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode as TextFieldSemanticsNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as FieldSelection
import androidx.compose.ui.focus.FocusRequester as FocusHandle
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.requestAutofill
import androidx.compose.ui.text.input.ImeOptions as ImeConfig
import androidx.compose.ui.text.input.OffsetMapping as OffsetMapper
import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import androidx.compose.ui.text.input.TransformedText as DisplayText

class TextFieldSemanticsElement(
    @JvmField val transformedText: DisplayText,
    @JvmField val value: FieldValue,
    @JvmField val state: FieldState,
    @JvmField val readOnly: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val isPassword: Boolean,
    @JvmField val offsetMapping: OffsetMapper,
    @JvmField val manager: FieldSelection,
    @JvmField val imeOptions: ImeConfig,
    @JvmField val focusRequester: FocusHandle,
) : ModifierNodeElement<TextFieldSemanticsNode>() {

    override fun create(): NodeBase {
        val node = TextFieldSemanticsNode(transformedText, value, state, readOnly, enabled, isPassword, offsetMapping, manager, imeOptions, focusRequester)
        node.transformedText = this.transformedText
        node.value = this.value
        node.state = this.state
        node.readOnly = this.readOnly
        node.enabled = this.enabled
        node.isPassword = this.isPassword
        node.offsetMapping = this.offsetMapping
        node.manager = this.manager
        node.imeOptions = this.imeOptions
        node.focusRequester = this.focusRequester
        // The autofill callback is bound to this node, so the manager reports to the node just
        // created.
        this.manager.requestAutofillAction = { node.requestAutofill() }
        return node
    }

    /**
     * State and manager use ===, so an equal but distinct object counts as a change; hashCode
     * covers the same ten fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextFieldSemanticsElement) {
            return false
        }
        return this.transformedText == other.transformedText && this.value == other.value && this.state === other.state && this.readOnly == other.readOnly && this.enabled == other.enabled && this.isPassword == other.isPassword && this.offsetMapping == other.offsetMapping && this.manager === other.manager && this.imeOptions == other.imeOptions && this.focusRequester == other.focusRequester
    }

    override fun hashCode(): Int {
        return this.focusRequester.hashCode() + ((this.imeOptions.hashCode() + ((this.manager.hashCode() + ((this.offsetMapping.hashCode() + (((((this.state.hashCode() + ((this.value.hashCode() + (this.transformedText.hashCode() * 31)) * 31)) * 31 + this.readOnly.hashCode()) * 31 + this.enabled.hashCode()) * 31 + this.isPassword.hashCode()) * 31)) * 31)) * 31)) * 31)
    }

    /**
     * The old enabled, editable, password and IME values and the old manager are read before any
     * field is overwritten, since the checks below compare against them.
     */
    override fun update(node: NodeBase) {
        val semanticsNode = node as TextFieldSemanticsNode
        val wasEnabled = semanticsNode.enabled
        val wasEditable = wasEnabled && !semanticsNode.readOnly
        val wasPassword = semanticsNode.isPassword
        val oldImeOptions = semanticsNode.imeOptions
        val oldManager = semanticsNode.manager
        val readOnly = this.readOnly
        val enabled = this.enabled
        val editable = enabled && !readOnly
        semanticsNode.transformedText = this.transformedText
        val newValue = this.value
        semanticsNode.value = newValue
        semanticsNode.state = this.state
        semanticsNode.readOnly = readOnly
        semanticsNode.enabled = enabled
        semanticsNode.isPassword = this.isPassword
        semanticsNode.offsetMapping = this.offsetMapping
        val newManager = this.manager
        semanticsNode.manager = newManager
        val newImeOptions = this.imeOptions
        semanticsNode.imeOptions = newImeOptions
        semanticsNode.focusRequester = this.focusRequester
        // Example: with enabled staying true, readOnly going from false to true turns editable
        // from true to false and invalidates. A text change with a collapsed selection does not
        // invalidate, but a non-collapsed selection invalidates on every update.
        if (enabled != wasEnabled || editable != wasEditable || newImeOptions != oldImeOptions || this.isPassword != wasPassword || !newValue.selection.collapsed) {
            semanticsNode.invalidateSemantics()
        }
        // An unchanged manager keeps the autofill action set earlier.
        if (newManager !== oldManager) {
            newManager.requestAutofillAction = { semanticsNode.requestAutofill() }
        }
    }

    /**
     * The text names the node type rather than this element class.
     */
    override fun toString(): String {
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=" + this.readOnly + ", enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ")"
    }
}
