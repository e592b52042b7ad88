package ru.valvoro.tvis.models

/**
 * Code 302 matches the ru.valvoro.models class of the same name.
 */
class WrapperNestingLimitError : ErrorTracking() {
    override val message: String
        get() = "Wrapper limit reached"

    override val errorCode: Int
        get() = 302
}
