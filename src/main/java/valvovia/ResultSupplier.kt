/*
 * Acts as a Function0 whose work depends on i. Case 0 builds AnchorData and case 1 builds a Rect2,
 * each inside observeReads with its own key and callback. Any other i computes the rectangle
 * directly, and case 1 obtains its result by delegating to a case-2 supplier.
 */
package valvovia

internal class ResultSupplier(val owner: AnchorState, val scope: AnchorScope, val i: Int) : Function0<Any?> {
    override fun invoke(): Any? = when {
        i == 0 -> {
            // The lateinit result is assigned inside the observed block and read after
            // observeReads returns.
            lateinit var result: AnchorData
            val dataBuilder = ScopeFunction(1, scope)
            owner.snapshotObserver.observeReads("dataBuilder", owner.dataBuilderCallback) {
                result = dataBuilder.invoke() as AnchorData
            }
            result
        }
        i == 1 -> {
            lateinit var result: Rect2
            // A case-2 supplier computes the rectangle, so that computation runs under the
            // "positioner" observation.
            val positioner = ResultSupplier(owner, scope, 2)
            owner.snapshotObserver.observeReads("positioner", owner.positionerCallback) {
                result = positioner.invoke() as Rect2
            }
            result
        }
        else -> {
            // Если координаты прикреплены, вычисляем прямоугольник от их позиции, иначе возвращаем пустой
            val coordinates = (owner.coordinatesProvider.invoke() as DensityScope).takeIf { it.isAttached() }
            if (coordinates == null) {
                Rect2.EMPTY
            } else {
                scope.boundsOf(coordinates).translate(coordinates.positionOf(0L))
            }
        }
    }
}
