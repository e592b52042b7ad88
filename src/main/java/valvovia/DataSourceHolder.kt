package valvovia

/**
 * Hands a repository its network data source. Written from AuthRepository, which reads
 * dataSource on every call and casts it to the data-source interface it needs.
 */
interface DataSourceHolder {
    val dataSource: Any
}
