package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The node-update steps of a composed node (the body of ComposeNode/ReusableComposeNode's
 * update block), taking the composer as the last argument so Java and hand-written composables
 * can call them. Each step is Compose's own Updater call.
 */
object NodeUpdater {

    /** Applies block on insert and whenever value differs from the last one applied. */
    @JvmStatic
    fun <T, V> set(value: V, block: T.(V) -> Unit, composer: Composer) {
        Updater<T>(composer).set(value, block)
    }

    /** Same as set. */
    @JvmStatic
    fun <T, V> setValue(value: V, block: T.(V) -> Unit, composer: Composer) = set(value, block, composer)

    /** Same as set: the callers use it for Layout's node properties, which are set on insert too. */
    @JvmStatic
    fun <T, V> update(value: V, block: T.(V) -> Unit, composer: Composer) = set(value, block, composer)

    /**
     * The composite key hash step: on insert, or when the remembered hash differs, the new hash is
     * remembered and applied to the node.
     */
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            setKeyHash(hash, composer, hash, block)
        }
    }

    /** The inner part of updateKeyHash, for callers that did the comparison themselves. */
    @JvmStatic
    fun <T> setKeyHash(key: Int, composer: Composer, hash: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(hash, block)
    }

    /** Runs block once, when the node is inserted. */
    @JvmStatic
    fun <T> init(block: T.() -> Unit, composer: Composer) {
        Updater<T>(composer).init(block)
    }

    @JvmStatic
    fun <T> initialize(block: T.() -> Unit, composer: Composer) = init(block, composer)

    @JvmStatic
    fun <T> applyInit(block: T.() -> Unit, composer: Composer) = init(block, composer)

    @JvmStatic
    fun <T> runOnCreated(block: T.() -> Unit, composer: Composer) = init(block, composer)

    /** Runs block on every composition of the node, inserted or reused. */
    @JvmStatic
    fun <T> reconcile(block: T.() -> Unit, composer: Composer) {
        Updater<T>(composer).reconcile(block)
    }

    @JvmStatic
    fun <T> apply(block: T.() -> Unit, composer: Composer) = reconcile(block, composer)

    @JvmStatic
    fun <T> applyUpdate(block: T.() -> Unit, composer: Composer) = reconcile(block, composer)

    @JvmStatic
    fun <T> applyReuse(block: T.() -> Unit, composer: Composer) = reconcile(block, composer)

    @JvmStatic
    fun <T> run(block: T.() -> Unit, composer: Composer) = reconcile(block, composer)

    @JvmStatic
    fun <T> runUpdate(block: T.() -> Unit, composer: Composer) = reconcile(block, composer)
}
