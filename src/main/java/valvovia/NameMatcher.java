/*
 * Rule that matches by name, case-insensitively, against the registry name or the alias keys. It
 * collects the single registry entry found for its query.
 */
package valvovia;

import java.util.HashSet;

public final class NameMatcher extends MatchRule {
    @Override
    public final void collectMatches(final MatchContext context, final HashSet set) {
        final MatchedEntry entry = context.registry.lookup(this.getQuery(), true, LookupMode.PRIMARY);
        if (entry != null) {
            set.add(entry);
        }
    }

    @Override
    public final boolean matches(final MatchContext context) {
        // Only the rule's name is lowercased, so the registry name and the alias keys must already
        // be lowercase to match.
        final String lowerCase = this.getName().toLowerCase();
        return context.registry.name.equals(lowerCase) || context.aliases.containsKey(lowerCase);
    }

    public NameMatcher(String name, RuleKind kind, RuleOptions options, boolean flag) {
        super(name, kind, options, flag);
    }
}
