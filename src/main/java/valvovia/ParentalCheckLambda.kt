/*
 * Runs a parental check through the collector in one of two modes chosen by classId. Each mode
 * calls runWithCheck with a LazyStartCoroutine that carries onResult.
 */
package valvovia

class ParentalCheckLambda(
    val classId: Int,
    val collector: Collector,
    val requireCheck: Boolean,
    val forced: Boolean,
    val onResult: Function1<Boolean, Any?>
) {
    suspend fun run(): Any? {
        return when (classId) {
            0 -> {
                var needsCheck = false
                // An unconfigured collector counts as not confirmed; otherwise its confirmation
                // state decides.
                val notConfirmed = if (!this.collector.isConfigured()) {
                    true
                } else {
                    !this.collector.isConfirmed()
                }
                // A check is needed only when not confirmed and requireCheck is set; e.g. a
                // configured but unconfirmed collector with requireCheck false gives false.
                val checkRequired = if (notConfirmed && this.requireCheck) {
                    true
                } else {
                    false
                }
                if (checkRequired) {
                    needsCheck = true
                }
                this.collector.runWithCheck(this.forced, LazyStartCoroutine(needsCheck, this.forced, this.collector, null, this.onResult, 0))
            }

            else -> {
                // Any classId other than 0 passes requireCheck to runWithCheck and forced first to
                // the coroutine, swapping their roles relative to case 0.
                val first = this.requireCheck
                val second = this.forced
                this.collector.runWithCheck(first, LazyStartCoroutine(second, first, this.collector, null, this.onResult, 1))
            }
        }
    }
}
