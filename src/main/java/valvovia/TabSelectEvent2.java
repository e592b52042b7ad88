/*
 * Event carrying the selected tab index, with equality and hashing on that index alone. `toString`
 * builds its text from the index with the "OnTabSelect(index=" prefix and ")" suffix.
 */
package valvovia;

public final class TabSelectEvent2 implements TabEvent {

	public final int index;


	public TabSelectEvent2(int i) {
		this.index = i;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TabSelectEvent2)) {
			return false;
		}
		return this.index == ((TabSelectEvent2) obj).index;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.index);
	}

	@Override
	public final String toString() {
		return StringFormatter.wrap(this.index, "OnTabSelect(index=", ")");
	}
}
