package valvovia

/** One item of a ProgramGroup. */
interface ProgramGroupItem
