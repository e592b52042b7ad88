/*
 * Closed base for this package's ad errors, each exposing a numeric errorCode.
 */
package ru.valvoro.tvis.models

sealed class ErrorTracking : Throwable() {
    abstract val errorCode: Int
}
