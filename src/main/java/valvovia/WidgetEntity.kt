package valvovia

/**
 * The entity that WidgetTemplate is the template of. No file builds or reads one: it is written
 * from WidgetTemplate, which names it only as its JsonTemplate type.
 */
class WidgetEntity
