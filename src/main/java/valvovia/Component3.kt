package valvovia

/**
 * The entity that ComponentTemplate3 is the template of. No file builds or reads one: it is written
 * from ComponentTemplate3, which names it only as its JsonTemplate type.
 */
class Component3
