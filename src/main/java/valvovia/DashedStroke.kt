package valvovia

/** The "dashed" stroke style: it has no properties of its own. */
class DashedStroke
