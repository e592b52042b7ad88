package valvovia

/**
 * How many times a DivKit animation or animator repeats: a fixed count ("fixed", its value an
 * AnimationSpec count expression) or without end ("infinity").
 */
sealed class RepeatCount(@JvmField val type: String) {
    class Fixed(@JvmField val value: AnimationSpec) : RepeatCount("fixed")

    class Infinity : RepeatCount("infinity")
}
