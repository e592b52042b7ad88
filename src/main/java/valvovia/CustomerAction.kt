package valvovia

/**
 * The customer's action in an operation body (Gson key "customerAction" of CustomerActionParams);
 * the operations sent today leave it out.
 */
public open class CustomerAction
