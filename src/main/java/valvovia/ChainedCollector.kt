/*
 * Passes each fetch to the source through a collector wrapper chosen by mode. Modes 0 and 1 pass
 * their own number, mode 3 passes 4, mode 2 uses a switching collector with a fresh IntRef, and
 * any other mode passes 6.
 */
package valvovia

import kotlin.jvm.internal.Ref

class ChainedCollector(
  val source: DataProvider,
  val mode: Int
) : DataProvider {
  override suspend fun fetch(collector: FlowCollector2) {
    when (mode) {
      0 -> source.fetch(
        ModeCollector(
          collector,
          0
        )
      )
      1 -> source.fetch(
        ModeCollector(
          collector,
          1
        )
      )
      2 -> source.fetch(
        SwitchingFlowCollector(
          Ref.IntRef(),
          collector
        )
      )
      3 -> source.fetch(
        ModeCollector(
          collector,
          4
        )
      )
      else -> {
        source.fetch(
          ModeCollector(
            collector,
            6
          )
        )
      }
    }
  }
}
