/*
 * Suspends on the loader, then stores its result; if loading throws, the target is untouched.
 */
package valvovia

public class FlagSetter(private val target: ChangeFlag, private val loader: FlagLoader) {
    public suspend fun set() {
        val result = loader.load()
        target.value = result
    }
}
