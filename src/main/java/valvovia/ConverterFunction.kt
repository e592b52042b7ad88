/*
 * Holds shared function values as static fields. These are parsers that turn a stored string back
 * into an enum constant, name getters that do the reverse, type predicates, callbacks that do
 * nothing, and getters that read from the modules of a DependencyHolderImpl. Each parser compares
 * the string with each constant's value and returns null when none matches.
 */
package valvovia

import android.app.Application
import java.lang.ref.WeakReference

object ConverterFunction {
    @JvmField
    val parseCondition: (String) -> TriggerMode? = { value ->
        when (value) {
            TriggerMode.ON_CONDITION.value -> TriggerMode.ON_CONDITION
            TriggerMode.ON_VARIABLE.value -> TriggerMode.ON_VARIABLE
            else -> null
        }
    }

    @JvmField
    val conditionName: (TriggerMode) -> Any? = { it.value }

    @JvmField
    val isCondition: (Any?) -> Boolean = { it is TriggerMode }

    @JvmField
    val isHorizontalAlignment: (Any?) -> Boolean = { it is HorizontalAlignment2 }

    @JvmField
    val isAlignment: (Any?) -> Boolean = { it is HorizontalAlignment }

    @JvmField
    val isScale: (Any?) -> Boolean = { it is ImageScale }

    @JvmField
    val isVisibility: (Any?) -> Boolean = { it is Visibility }

    @JvmField
    val parseScale: (String) -> ImageScale? = { value ->
        when (value) {
            ImageScale.FILL.value -> ImageScale.FILL
            ImageScale.NO_SCALE.value -> ImageScale.NO_SCALE
            ImageScale.FIT.value -> ImageScale.FIT
            else -> null
        }
    }

    @JvmField
    val scaleName: (ImageScale) -> Any? = { it.value }

    @JvmField
    val parseVisibility: (String) -> Visibility? = { value ->
        when (value) {
            Visibility.VISIBLE.value -> Visibility.VISIBLE
            Visibility.INVISIBLE.value -> Visibility.INVISIBLE
            Visibility.GONE.value -> Visibility.GONE
            else -> null
        }
    }

    @JvmField
    val visibilityName: (Visibility) -> Any? = { it.value }

    @JvmField
    val toAnimationBuilder: (CreationScope) -> Any? = {
        AnimationBuilders.create(7, null)
    }

    @JvmField
    val zeroFlow: (CreationScope) -> Any? = { StoreFactoryKt.ZERO_FLOW }

    @JvmField
    val unitKeyClear: (KeyEntry) -> Unit = { Unit }

    @JvmField
    val unitKeyClearOnce: (KeyEntry) -> Unit = { Unit }

    @JvmField
    val layoutUnit: (LayoutResult) -> Unit = { Unit }

    @JvmField
    val layoutUnitOnce: (LayoutResult) -> Unit = { Unit }

    /**
     * Returns true while the referent has not been cleared and false once it has.
     */
    @JvmField
    val weakRefAlive: (WeakReference<*>) -> Boolean = { it.get() != null }

    @JvmField
    val tabDetach: (TrackedView) -> Unit = { view ->
        if (view.isAttachedToWindow) {
            view.update()
        }
    }

    @JvmField
    val isDivBorder: (Any?) -> Boolean = { it is DivBorder }

    @JvmField
    val entryValue: (DependencyHolder) -> Any? = { (it as DependencyHolderImpl).coreModule.provideEntry() }

    @JvmField
    val newDefaultConfig: (DependencyHolder) -> DefaultConfig = { DefaultConfig() }

    @JvmField
    val listLayoutUnit: (ListLayout) -> Unit = { Unit }

    @JvmField
    val sourceCurrent: (ValueSource) -> Any? = { it.current }

    /**
     * Unlike sourceCurrent, which reads the stored current value, this calls the provider's
     * compute on every invocation.
     */
    @JvmField
    val sourceComputed: (ValueSource) -> Any? = { it.provider.compute() }

    @JvmField
    val listUnit: (List<Any?>) -> Unit = { Unit }

    @JvmField
    val itemUnit: (IndexedItem) -> Unit = { Unit }

    @JvmField
    val appFromHolder: (DependencyHolder) -> Application = {
        (it as DependencyHolderImpl).appModule.application as Application
    }

    @JvmField
    val holderData: (DependencyHolder) -> Any? = { (it as DependencyHolderImpl).dataModule.provideData() }

    @JvmField
    val holderDefault: (DependencyHolder) -> Any? = { (it as DependencyHolderImpl).coreModule.provideDefault() }
}
