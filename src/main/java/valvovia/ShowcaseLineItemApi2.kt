package valvovia

/** The API model of a showcase line item. */
interface ShowcaseLineItemApi2
