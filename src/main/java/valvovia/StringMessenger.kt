package valvovia

/**
 * The messenger that the older view models are handed (InstanceProvider's stringMessengerProvider).
 * It plays the live AppLauncher's role: openLink opens [url] with the chooser title [titleRes].
 */
interface StringMessenger {
    fun openLink(titleRes: Int, url: String)
}
