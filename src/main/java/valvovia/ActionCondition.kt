package valvovia

/**
 * The entity that ActionConditionTemplate is the template of. No file builds or reads one: it is
 * written from ActionConditionTemplate, which names it only as its JsonTemplate type.
 */
class ActionCondition
