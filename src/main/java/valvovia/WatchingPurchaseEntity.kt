package valvovia

/**
 * This watching purchase entity is the live code's com.belroro.entity one; this name points at it.
 */
typealias WatchingPurchaseEntity = com.belroro.entity.WatchingPurchaseEntity
