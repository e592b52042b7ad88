/*
 * Fixed set of six page states, each a singleton object.
 */
package valvovia

sealed class PageState {

    object Error : PageState()
    object Refreshing : PageState()
    object Offline : PageState()
    object Content : PageState()
    object Empty : PageState()
    object Loading : PageState()

    companion object {
        /**
         * Lists every state in declaration order.
         */
        fun getAll() = listOf(Error,Refreshing,Offline,Content,Empty,Loading)
    }
}
