package valvovia

/** A helper the tab navigator is given at construction; it calls none of its members. */
interface AuxiliaryHelper
