package valvovia

/**
 * An entity with no fields, written from InsertValueTemplateResolver, which builds one from an
 * EmptyTemplate without reading the template or the data.
 */
class EmptyEntity
