package valvovia

/** The string-resource reader, under the name the older view models take it by. */
typealias BillingRepository2 = com.belroro.utils.ResourceReader
