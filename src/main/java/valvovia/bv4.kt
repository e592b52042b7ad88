package valvovia

/**
 * An entity with no fields, written from InsertValueTemplateResolver, which builds one from an fv4
 * template without reading the template or the data.
 */
class bv4
