/*
 * Data class holding timezones, region codes, geo name ids and an EPG id.
 */
package valvovia

data class OrbitInfo(
    val timezones: List<String>,
    val regionIsoCode: List<String>,
    val geoNameIds: List<Int>,
    val epgId: Int
){
    companion object
}
