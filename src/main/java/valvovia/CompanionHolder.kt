/*
 * Class with no members besides an empty companion object.
 */
package valvovia

class CompanionHolder {
    companion object
}
