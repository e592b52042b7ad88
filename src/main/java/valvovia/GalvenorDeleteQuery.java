package valvovia;

/**
 * variant 0 deletes one event row by uid. Any other value deletes one monitoring row by id.
 */
public final class GalvenorDeleteQuery extends DeleteStatementAdapter {
    public final int variant;

    public GalvenorDeleteQuery(AppDatabase database, int i) {
        super(database, 0);
        this.variant = i;
    }

    @Override
    public final String query() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `galvenor_events_table` WHERE `uid` = ?";
            default:
                return "DELETE FROM `mb_monitoring` WHERE `id` = ?";
        }
    }
}
