package valvovia

/** Reads EBML variable-length integers; EbmlReader only holds one. */
class VarintReader
