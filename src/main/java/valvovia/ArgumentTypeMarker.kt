package valvovia

/**
 * Marker type; EnumConverterFunction (index 0) only tests values against it.
 */
interface ArgumentTypeMarker
