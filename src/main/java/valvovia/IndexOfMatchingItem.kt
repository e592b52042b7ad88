/*
 * Finds the first profile whose profileId equals the account's token, stores it (or null) in
 * owner.lastItem, and returns its index, or -1 if none matches.
 */
package valvovia

class IndexOfMatchingItem(
    private val owner: MainViewModel3
) {

    suspend operator fun invoke(accountWithToken: Account, sortedItems: List<Profile>): Int {

        val lastItem = sortedItems.firstOrNull {
            it.profileId == accountWithToken.tokenInfo.token
        }

        owner.lastItem = lastItem

        val result = sortedItems.indexOf(lastItem)


        return result

    }
}
