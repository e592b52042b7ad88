package valvovia;

public final class SubjectButtonData {
    public final int text;
    public final int icon;
    public final HelpTopic type;

    public SubjectButtonData(int i, int i2, HelpTopic helpTopic) {
        // A null type fails here with NullPointerException. text and icon are ints and are not
        // checked.
        helpTopic.getClass();
        this.text = i;
        this.icon = i2;
        this.type = helpTopic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectButtonData)) {
            return false;
        }
        SubjectButtonData subjectButtonData = (SubjectButtonData) obj;
        if (this.text != subjectButtonData.text) {
            return false;
        }
        // type is compared by reference, not equals, so equal objects must hold the same type
        // instance.
        return (this.icon == subjectButtonData.icon) && this.type == subjectButtonData.type;
    }

    @Override
    public final int hashCode() {
        // Mixes text, then icon, then adds the type hash, matching the fields equals compares.
        return this.type.hashCode() + StringFormatter.mixHash(this.icon, Integer.hashCode(this.text) * 31, 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.buildWithTwoInts(this.text, this.icon, "SubjectButtonData(text=", ", icon=", ", type=") + this.type + ")";
    }
}
