package valvovia;

public interface DefaultConfigHolder {

    public static final ArrangementHolder DEFAULT = ArrangementHolder.DEFAULT_ARRANGEMENT;
}
