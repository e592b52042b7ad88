package valvovia

/**
 * The value type of ContentTemplate's fourteenth field. No file builds or reads one: it is written
 * from ContentTemplate, which names it only as that field's type.
 */
class TemplateFields12
