/*
 * Does 4×4 matrix math on 16-float arrays, where a point (x, y) maps to v[0]x + v[4]y + v[12] and
 * v[1]x + v[5]y + v[13], each divided by v[3]x + v[7]y + v[15]. The companion functions change
 * caller-owned arrays in place. If an array has fewer than 16 elements, they do nothing, and
 * transformPoint returns the point unchanged. Points travel packed in a Long, with x's float bits
 * in the high 32 bits and y's in the low 32. The Mat4 wrapper only adds equality, hashing and
 * printing over its array.
 */
package valvovia

import androidx.compose.ui.geometry.MutableRect

/**
 * The array is held without copying, so changes made through any other reference show in this
 * Mat4.
 */
class Mat4(val values: FloatArray) {
    companion object {
        /**
         * Returns a new array on each call, so callers may change it freely.
         */
        fun identity(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        /**
         * Example: with identity, w = 1 / (0·x + 0·y + 1) = 1 and the point comes back unchanged;
         * with v[12] = 10, the point (2, 3) becomes (12, 3).
         */
        fun transformPoint(point: Long, matrix: FloatArray): Long {
            if (matrix.size < 16) return point
            
            // Извлекаем нужные элементы матрицы
            val m00 = matrix[0]
            val m01 = matrix[1]
            val m03 = matrix[3]
            val m10 = matrix[4]
            val m11 = matrix[5]
            val m13 = matrix[7]
            val m30 = matrix[12]
            val m31 = matrix[13]
            val m33 = matrix[15]
            
            // Преобразуем long в float (x, y)
            val x = Float.fromBits((point ushr 32).toInt())
            val y = Float.fromBits((point and 0xFFFFFFFFL).toInt())
            
            // Вычисляем w; бесконечность и NaN заменяем нулём
            var w = 1.0f / (m03 * x + m13 * y + m33)
            // Clearing the sign bit and comparing to 0x7F800000 matches both infinities and NaN,
            // as when the denominator is 0; w then becomes 0 and finite inputs map to (0, 0).
            if ((w.toRawBits() and 0x7FFFFFFF) >= 0x7F800000) w = 0f
            
            // Вычисляем координаты
            val rx = (m00 * x + m10 * y + m30) * w
            val ry = (m01 * x + m11 * y + m31) * w
            
            // Кодируем результат обратно в Long
            return (rx.toRawBits().toLong() shl 32) or (ry.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Replaces bounds in place with the axis-aligned box around its four transformed corners.
         * Example: with v[0] = -1 on identity, (0, 0, 5, 5) becomes (-5, 0, 0, 5), and min/max
         * keeps left ≤ right despite the flip.
         */
        fun transformBounds(matrix: FloatArray, bounds: MutableRect) {
            if (matrix.size < 16) return
            
            // Извлекаем нужные элементы матрицы
            val m00 = matrix[0]
            val m01 = matrix[1]
            val m03 = matrix[3]
            val m10 = matrix[4]
            val m11 = matrix[5]
            val m13 = matrix[7]
            val m30 = matrix[12]
            val m31 = matrix[13]
            val m33 = matrix[15]
            
            // Извлекаем координаты границ
            val minX = bounds.left
            val minY = bounds.top
            val maxX = bounds.right
            val maxY = bounds.bottom
            
            // Вспомогательная функция для преобразования точки
            fun transformPointCalc(x: Float, y: Float): Pair<Float, Float> {
                // Uses the same divide and infinity/NaN guard as transformPoint, but on unpacked
                // floats.
                val w = run {
                    val raw = 1.0f / (m03 * x + m13 * y + m33)
                    if ((raw.toRawBits() and 0x7FFFFFFF) >= 0x7F800000) 0f else raw
                }
                val resX = (m00 * x + m10 * y + m30) * w
                val resY = (m01 * x + m11 * y + m31) * w
                return resX to resY
            }
            
            // Трансформируем все 4 угла и находим новые границы

            // Левый верхний угол (minX, minY)
            val (tx1, ty1) = transformPointCalc(minX, minY)
            var newMinX = tx1
            var newMinY = ty1
            var newMaxX = tx1
            var newMaxY = ty1
            
            // Правый нижний угол (maxX, maxY)
            val (tx2, ty2) = transformPointCalc(maxX, maxY)
            // All four corners are checked because rotation or skew can put the new extremes at
            // any corner, not just the two diagonal ones.
            newMinX = minOf(newMinX, tx2)
            newMinY = minOf(newMinY, ty2)
            newMaxX = maxOf(newMaxX, tx2)
            newMaxY = maxOf(newMaxY, ty2)
            
            // Правый верхний угол (maxX, minY)
            val (tx3, ty3) = transformPointCalc(maxX, minY)
            newMinX = minOf(newMinX, tx3)
            newMinY = minOf(newMinY, ty3)
            newMaxX = maxOf(newMaxX, tx3)
            newMaxY = maxOf(newMaxY, ty3)
            
            // Левый нижний угол (minX, maxY)
            val (tx4, ty4) = transformPointCalc(minX, maxY)
            newMinX = minOf(newMinX, tx4)
            newMinY = minOf(newMinY, ty4)
            newMaxX = maxOf(newMaxX, tx4)
            newMaxY = maxOf(newMaxY, ty4)
            
            // Обновляем границы
            bounds.left = newMinX
            bounds.top = newMinY
            bounds.right = newMaxX
            bounds.bottom = newMaxY
        }

        /**
         * Resets an existing array to identity without allocating, unlike identity().
         */
        fun setIdentity(matrix: FloatArray) {
            if (matrix.size < 16) return
            matrix[0] = 1f; matrix[1] = 0f; matrix[2] = 0f; matrix[3] = 0f
            matrix[4] = 0f; matrix[5] = 1f; matrix[6] = 0f; matrix[7] = 0f
            matrix[8] = 0f; matrix[9] = 0f; matrix[10] = 1f; matrix[11] = 0f
            matrix[12] = 0f; matrix[13] = 0f; matrix[14] = 0f; matrix[15] = 1f
        }

        /**
         * Overwrites a with a × b, where element r·4+c is row r of a times column c of b. All 32
         * values are read into locals first, so passing one array as both a and b squares it. With
         * points mapped as in transformPoint, the result applies a first and then b.
         */
        fun multiply(a: FloatArray, b: FloatArray) {
            if (a.size < 16 || b.size < 16) return
            
            // Загружаем все элементы обеих матриц в локальные переменные
            val a00 = a[0]; val a01 = a[1]; val a02 = a[2]; val a03 = a[3]
            val a10 = a[4]; val a11 = a[5]; val a12 = a[6]; val a13 = a[7]
            val a20 = a[8]; val a21 = a[9]; val a22 = a[10]; val a23 = a[11]
            val a30 = a[12]; val a31 = a[13]; val a32 = a[14]; val a33 = a[15]
            
            val b00 = b[0]; val b01 = b[1]; val b02 = b[2]; val b03 = b[3]
            val b10 = b[4]; val b11 = b[5]; val b12 = b[6]; val b13 = b[7]
            val b20 = b[8]; val b21 = b[9]; val b22 = b[10]; val b23 = b[11]
            val b30 = b[12]; val b31 = b[13]; val b32 = b[14]; val b33 = b[15]
            
            // Выполняем 4x4 умножение
            // a[0-3]
            a[0] = a00*b00 + a01*b10 + a02*b20 + a03*b30
            a[1] = a00*b01 + a01*b11 + a02*b21 + a03*b31
            a[2] = a00*b02 + a01*b12 + a02*b22 + a03*b32
            a[3] = a00*b03 + a01*b13 + a02*b23 + a03*b33
            
            // a[4-7]
            a[4] = a10*b00 + a11*b10 + a12*b20 + a13*b30
            a[5] = a10*b01 + a11*b11 + a12*b21 + a13*b31
            a[6] = a10*b02 + a11*b12 + a12*b22 + a13*b32
            a[7] = a10*b03 + a11*b13 + a12*b23 + a13*b33
            
            // a[8-11]
            a[8] = a20*b00 + a21*b10 + a22*b20 + a23*b30
            a[9] = a20*b01 + a21*b11 + a22*b21 + a23*b31
            a[10] = a20*b02 + a21*b12 + a22*b22 + a23*b32
            a[11] = a20*b03 + a21*b13 + a22*b23 + a23*b33
            
            // a[12-15]
            a[12] = a30*b00 + a31*b10 + a32*b20 + a33*b30
            a[13] = a30*b01 + a31*b11 + a32*b21 + a33*b31
            a[14] = a30*b02 + a31*b12 + a32*b22 + a33*b32
            a[15] = a30*b03 + a31*b13 + a32*b23 + a33*b33
        }

        /**
         * Folds a translation by (x, y) into matrix, applied to points before the existing
         * transform. Only elements 12–15 change, and they become the matrix times (x, y, 0, 1).
         * Example: a scale-by-2 matrix translated by (3, 4) gets v[12] = 6 and v[13] = 8.
         */
        fun translate(x: Float, y: Float, matrix: FloatArray) {
            if (matrix.size < 16) return
            
            // Предзагружаем нужные элементы матрицы
            val m0 = matrix[0]; val m4 = matrix[4]; val m8 = matrix[8]; val m12 = matrix[12]
            val m1 = matrix[1]; val m5 = matrix[5]; val m9 = matrix[9]; val m13 = matrix[13]
            val m2 = matrix[2]; val m6 = matrix[6]; val m10 = matrix[10]; val m14 = matrix[14]
            val m3 = matrix[3]; val m7 = matrix[7]; val m11 = matrix[11]; val m15 = matrix[15]
            
            // The third column is multiplied by 0f because the translation has no z part.
            matrix[12] = m0 * x + m4 * y + m8 * 0f + m12
            matrix[13] = m1 * x + m5 * y + m9 * 0f + m13
            matrix[14] = m2 * x + m6 * y + m10 * 0f + m14
            matrix[15] = m3 * x + m7 * y + m11 * 0f + m15
        }
    }

    /**
     * Equality is by array identity, so two Mat4 over different arrays with the same contents are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Mat4) return false
        return values === other.values
    }

    /**
     * The hash is by content; equal Mat4s share one array, so they always hash alike.
     */
    override fun hashCode(): Int = values.contentHashCode()

    /**
     * trimMargin drops the blank first and last lines and each row's leading whitespace up to the
     * first bar, so a row prints as four values followed by a bar.
     */
    override fun toString(): String {
        val v = values
        return """
            |${v[0]} ${v[1]} ${v[2]} ${v[3]}|
            |${v[4]} ${v[5]} ${v[6]} ${v[7]}|
            |${v[8]} ${v[9]} ${v[10]} ${v[11]}|
            |${v[12]} ${v[13]} ${v[14]} ${v[15]}|
        """.trimMargin()
    }
}
