/*
 * Runs the stored block on AppModuleHolder.appModule at each call, ignoring both arguments.
 */
package valvovia

internal class AppModuleInvoker(private val block: AppModule.() -> Any?) {

    public operator fun invoke(thisRef: Any, property: PropertyReference<*>): Any? {
        return AppModuleHolder.appModule.block()
    }
}
