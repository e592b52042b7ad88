package valvovia

/** A collaborator a view model is handed and keeps for later actions; it names no member yet. */
interface ActionHandler
