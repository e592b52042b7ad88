/*
 * Immutable value describing a support-subject button by two int values, text and icon, plus its
 * OpenSupportSubject type, with value equality.
 */
package valvovia;

import com.belroro.compose.settings.help.support.OpenSupportSubject;

public final class SubjectButtonData {
    public final int text;
    public final int icon;
    public final OpenSupportSubject type;

    public SubjectButtonData(int i, int i2, OpenSupportSubject helpTopic) {
        // Fails at once with a NullPointerException when helpTopic is null.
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
        return (this.icon == subjectButtonData.icon) && this.type == subjectButtonData.type;
    }

    @Override
    public final int hashCode() {
        // Combines text, icon and type with base 31. For text 1 and icon 2 this gives (31 + 2) *
        // 31 = 1023, plus the type's hash.
        return this.type.hashCode() + (Integer.hashCode(this.text) * 31 + this.icon) * 31;
    }

    @Override
    public final String toString() {
        return "SubjectButtonData(text=" + this.text + ", icon=" + this.icon + ", type=" + this.type + ")";
    }
}
