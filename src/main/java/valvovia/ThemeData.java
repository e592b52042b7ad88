package valvovia;

/** The theme that a ThemeHolder keeps. */
public interface ThemeData {
}
