package valvovia

/**
 * A DivKit horizontal alignment distinct from [HorizontalAlignment]. Written from its callers
 * (TypeConverter, ConverterFunction, CssTypeMapper), which only test whether a value is one, so no
 * constant is named here.
 */
enum class HorizontalAlignment2
