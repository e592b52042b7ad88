/*
 * Name filter that matches when its lowercased label equals the index's primary name or an alias
 * key, and that collects the single index entry found for its key.
 */
package valvovia;

import java.util.HashSet;

public final class LowercaseNameFilter extends BaseNameFilter {
    public LowercaseNameFilter(String str, FilterRule filterRule, FilterOptions filterOptions, boolean z) {
        super(str, filterRule, filterOptions, z);
    }

    @Override
    public final void collectMatches(SearchContext searchContext, HashSet hashSet) {
        IndexEntry entry = searchContext.index.find(key(), true, LookupMode.DEFAULT);
        if (entry != null) {
            hashSet.add(entry);
        }
    }

    @Override
    public final boolean matches(SearchContext searchContext) {
        String strLabel = label();
        // toLowerCase uses the default locale; primaryName and the alias keys are compared as
        // stored, not lowercased.
        String lowerCase = strLabel.toLowerCase();
        return searchContext.index.primaryName.equals(lowerCase) || searchContext.aliases.containsKey(lowerCase);
    }
}
