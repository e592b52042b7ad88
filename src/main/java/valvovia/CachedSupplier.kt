/*
 * Wraps a composable lambda held in block so that Compose can call it through function interfaces
 * of several arities and recompose its readers when the block is swapped. Each invokeWith method
 * opens a group under key, records the current restart scope, ORs a changed-state value into flags
 * depending on whether the composer sees this wrapper as changed, calls block, and attaches a
 * restart object to the closing scope. When tracked is true, recordScope remembers the reading
 * scopes in scope and invalidScopes, and setBlock invalidates all of them once a different block
 * is stored. The generic invoke overrides only unbox the composer and the flags and then delegate.
 */
package valvovia

import java.util.ArrayList
import androidx.compose.runtime.Composer

class CachedSupplier(
    var block: Any?,
    val tracked: Boolean,
    val key: Int,
) : Function2<Any?, Any?, Any?>, ComposableFunction1, ComposableFunction2, ComposableFunction3, ComposableFunction4,
    ComposableFunction6, ComposableFunction5, ComposableFunction7, ComposableFunction8, ComposableFunction9,
    ComposableFunction10, ComposableFunction11, ComposableFunction12, ComposableFunction13, ComposableFunction14,
    ComposableFunction15, ComposableFunction16, ComposableFunction17, ComposableFunction18 {

    /**
     * Holds the first recorded scope; other live scopes with a different identity and anchor go
     * into invalidScopes.
     */
    var scope: RestartScope? = null
    /**
     * Created lazily when a second distinct scope appears; stale slots are overwritten before the
     * list grows.
     */
    var invalidScopes: ArrayList<RestartScope?>? = null

    fun recordScope(supplier: Composer) {
        if (!tracked) return
        val current = supplier.currentScope() ?: return
        current.flags = current.flags or 1

        val previous = scope
        // Current is stored as an extra only when the held scope is still valid and differs by
        // identity and anchor; otherwise current replaces scope, including when scope is null or
        // invalid.
        if (previous != null && previous.isValid() && previous !== current && previous.anchor != current.anchor) {
            val extras = invalidScopes
            if (extras == null) {
                // The first extra scope creates the list and stops there.
                invalidScopes = ArrayList<RestartScope?>().apply { add(current) }
                return
            }
            // Reuse the first slot whose scope is gone, invalid or equivalent to the current one
            extras.forEachIndexed { index, activeScope ->
                if (activeScope == null || !activeScope.isValid() || activeScope === current ||
                    activeScope.anchor == current.anchor
                ) {
                    extras[index] = current
                    return
                }
            }
            // Reached only when no slot could be reused, so the list grows by one.
            extras.add(current)
        } else {
            scope = current
        }
    }

    /**
     * Storing an equal block changes nothing and keeps the recorded scopes.
     */
    fun setBlock(newBlock: ComposableBlock) {
        if (block == newBlock) return
        val hadNoBlock = block == null
        block = newBlock

        // The first assignment over a null block, and any untracked wrapper, only store the block
        // without invalidating.
        if (hadNoBlock || !tracked) return
        // The main scope is invalidated and then forgotten, and the extras are invalidated and
        // cleared, so each recorded scope is invalidated once per block change.
        scope?.apply {
            owner?.invalidate(this, null)
            this@CachedSupplier.scope = null
        }

        // The !! relies on entries only ever coming from a non-null current scope.
        invalidScopes?.run {
            forEach { activeScope ->
                activeScope!!.owner?.invalidate(activeScope, null)
            }
            clear()
        }
    }

    /**
     * The order matters: startGroup and endGroup bracket the call, and endGroup returns the scope
     * that receives the restart object; when it returns null, no restart is set.
     */
    fun invokeWithoutArgs(flags: Int, supplier: Composer): Any? {
        supplier.startGroup(key)
        recordScope(supplier)
        // The first shift argument is 2 when supplier.changed(this) is true and 1 otherwise; the
        // second argument differs per arity (0 here, 1 to 4 below, 6 for five arguments).
        val updatedFlags =
            if (supplier.changed(this)) flags or ChangedBits.shift(2, 0) else flags or ChangedBits.shift(1, 0)
        @Suppress("UNCHECKED_CAST")
        val value = (block as Function2<Any?, Any?, Any?>).invoke(supplier, updatedFlags)
        // The reference points back at the two-parameter invoke, so a restart re-enters through
        // invoke(Composer, flags).
        supplier.endGroup()?.restartBlock = InvokeReference(
            2, this, CachedSupplier::class.java, "invoke",
            "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, 0,
        )
        return value
    }

    fun invokeWithOneArg(arg1: Any?, supplier: Composer, flags: Int): Any? {
        supplier.startGroup(key)
        recordScope(supplier)
        val updatedFlags =
            if (supplier.changed(this)) flags or ChangedBits.shift(2, 1) else flags or ChangedBits.shift(1, 1)
        val value = (block as ComposableFunction1).invoke(arg1, supplier, updatedFlags)
        // Restart objects capture the arguments together with the caller's original flags, not
        // updatedFlags.
        supplier.endGroup()?.restartBlock = OneArgRestart(this, arg1, flags, 2)
        return value
    }

    fun invokeWithTwoArgs(arg1: Any?, arg2: Any?, supplier: Composer, flags: Int): Any? {
        supplier.startGroup(key)
        recordScope(supplier)
        val updatedFlags =
            if (supplier.changed(this)) flags or ChangedBits.shift(2, 2) else flags or ChangedBits.shift(1, 2)
        val value = (block as ComposableFunction2).invoke(arg1, arg2, supplier, updatedFlags)
        supplier.endGroup()?.restartBlock = TwoArgRestart(flags, 1, this, arg1, arg2)
        return value
    }

    fun invokeWithThreeArgs(arg1: Any?, arg2: Any?, arg3: Any?, supplier: Composer, flags: Int): Any? {
        supplier.startGroup(key)
        recordScope(supplier)
        val updatedFlags =
            if (supplier.changed(this)) flags or ChangedBits.shift(2, 3) else flags or ChangedBits.shift(1, 3)
        val value = (block as ComposableFunction3).invoke(arg1, arg2, arg3, supplier, updatedFlags)
        supplier.endGroup()?.restartBlock = ThreeArgRestart(this, arg1, arg2, arg3, flags, 6)
        return value
    }

    fun invokeWithFourArgs(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, supplier: Composer, flags: Int): Any? {
        supplier.startGroup(key)
        recordScope(supplier)
        val updatedFlags =
            if (supplier.changed(this)) flags or ChangedBits.shift(2, 4) else flags or ChangedBits.shift(1, 4)
        val value = (block as ComposableFunction4).invokeComposable(arg1, arg2, arg3, arg4, supplier, updatedFlags)
        supplier.endGroup()?.restartBlock = FourArgRestart(this, arg1, arg2, arg3, arg4, flags, 0)
        return value
    }

    fun invokeWithFiveArgs(
        arg1: Any?,
        arg2: Boolean?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        supplier: Composer,
        flags: Int,
    ): Any? {
        supplier.startGroup(this.key)
        recordScope(supplier)
        val updatedFlags =
            if (supplier.changed(this)) flags or ChangedBits.shift(2, 6) else flags or ChangedBits.shift(1, 6)
        val value =
            (block as ComposableFunction5).invokeComposable(arg1, arg2, arg3, arg4, arg5, supplier, updatedFlags)
        supplier.endGroup()?.restartBlock = FiveArgRestart(this, arg1, arg2, arg3, arg4, arg5, flags)
        return value
    }

    /**
     * This is the Function2 bridge: the composer comes first, and the boxed flags must be a Number
     * or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val supplier = p1 as Composer
        return invokeWithoutArgs((p2 as Number).toInt(), supplier)
    }

    override fun invoke(arg1: Any?, supplier: Any?, flags: Any?): Any? {
        return invokeWithOneArg(arg1, supplier as Composer, (flags as Number).toInt())
    }

    override fun invoke(arg1: Any?, arg2: Any?, supplier: Any?, flags: Any?): Any? {
        return invokeWithTwoArgs(arg1, arg2, supplier as Composer, (flags as Number).toInt())
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, supplier: Any?, flags: Any?): Any? {
        return invokeWithThreeArgs(arg1, arg2, arg3, supplier as Composer, (flags as Number).toInt())
    }

    override fun invokeComposable(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, supplier: Any?, flags: Any?): Any? {
        return invokeWithFourArgs(arg1, arg2, arg3, arg4, supplier as Composer, (flags as Number).toInt())
    }

    override fun invokeComposable(
        arg1: Any?,
        arg2: Boolean?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        supplier: Composer,
        flags: Int?,
    ): Any? {
        // A null flags value makes the !! throw before any group is started.
        return invokeWithFiveArgs(arg1, arg2, arg3, arg4, arg5, supplier, flags!!)
    }
}
