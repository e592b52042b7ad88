@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [block] into a coroutine block with a [CoroutineScope] receiver that the block does not use
 * (the block that Room hands to withContext).
 */
internal fun <R> connectionCoroutine(
  block: suspend () -> R,
): suspend CoroutineScope.() -> R = {
  block()
}

/**
 * Wraps [block] into a coroutine block that fails unless its scope carries a [TransactionElement].
 */
internal fun <R> transactionCoroutine(
  block: suspend () -> R,
): suspend CoroutineScope.() -> R = {
  val transactionElement =
    this.coroutineContext[TransactionElement.Key]
  if (transactionElement != null) {
    // Runs only when the scope's context carries a TransactionElement.
    block()
  } else {
    // Throws IllegalStateException, and block is never called.
    error(
      "Expected a TransactionElement in the CoroutineContext but none was found.",
    )
  }
}
