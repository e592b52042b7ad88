/*
 * Holds an episode id and number as strings, with an empty companion object.
 */
package valvovia

data class Episode(val id: String, val num: String) {

    companion object
    
}
