/*
 * Suspend function object that animates the held animatable to radiusValue using annotation as
 * options; the scope argument is ignored.
 */
package valvovia

class CreativeSuspendLambda(
    val animatableState: AnimatableState,
    val radiusValue: Float,
    val annotation: FlowOptions,
) : suspend (TaskScope) -> Unit {

    /**
     * The cast throws if the state's animatable is not an AnimatableValue.
     */
    override suspend fun invoke(scope: TaskScope) {
        (animatableState.animatable as AnimatableValue).animateToTarget(radiusValue, annotation)
    }
}
