package valvovia

/**
 * The area part of a [CalculationResponse] (read by Gson; no field of it is read yet).
 */
public open class Area
