/*
 * Returns a suspend lambda that, on each run, stores producer.produce() in valueHolder.value.
 */
package valvovia

internal fun awaitBoolean(valueHolder: ChangeFlag, producer: BooleanProducer): suspend () -> Unit = {
    valueHolder.value = producer.produce()
}
