/*
 * Runs one of two reads against a SQLiteDatabase, chosen by the variant given at construction.
 * Variant 0 answers whether the request's context has any stored event. Any other variant loads up
 * to the configured limit of events, first at the requested priority and then at the other
 * priorities. It then reads the metadata rows for all those events in one query and returns the
 * list with each event rebuilt to include them.
 */
package valvovia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataLoader implements DbFunction {
    public final int variant;
    public final EventStore eventStore;
    public final LoadRequest loadRequest;

    public EventMetadataLoader(EventStore eventStore, LoadRequest loadRequest, int i) {
        this.variant = i;
        this.eventStore = eventStore;
        this.loadRequest = loadRequest;
    }

    @Override // valvovia.DbFunction
    public final Object apply(Object o) {
        int i = this.variant;
        LoadRequest loadRequest = this.loadRequest;
        EventStore eventStore = this.eventStore;
        SQLiteDatabase db = (SQLiteDatabase) o;
        switch (i) {
            case 0:
                // Whether any event is stored for the request's context.
                Long idOrNull = EventStore.getContextToId(db, loadRequest);
                // Stays false when the context has no id, in which case no query runs.
                boolean z = false;
                if (idOrNull != null) {
                    // LIMIT 1 stops at the first match, so moveToNext is true only if some event
                    // exists.
                    Cursor cursor = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{idOrNull.toString()});
                    try {
                        z = cursor.moveToNext();
                    } finally {
                        // Closing in finally frees the cursor even when moveToNext throws.
                        cursor.close();
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Loads events up to the limit, topping up from the other priorities, and attaches their metadata.
                EventConfig config = eventStore.config;
                // The first batch uses the request's own priority and may already fill the limit.
                ArrayList list = eventStore.queryEntries(db, loadRequest, config.limit);
                // Priorities are visited in declaration order, skipping the one already queried.
                for (Priority priority : Priority.values()) {
                    if (priority != loadRequest.priority) {
                        // Room left; e.g. limit 10 with 7 loaded asks the next priority for 3, and
                        // once 10 are loaded the loop stops.
                        int iLimit = config.limit - list.size();
                        if (iLimit <= 0) {
                            break;
                        }
                        // Results from other priorities are appended after the earlier ones, so
                        // the requested priority comes first.
                        list.addAll(eventStore.queryEntries(db, loadRequest.withPriority(priority), iLimit));
                    }
                }
                HashMap<Long, Set<MetadataField>> map = new HashMap<>();
                StringBuilder sb = new StringBuilder();
                // Builds an id list for the IN clause; e.g. ids 4 and 9 give "event_id IN (4,9)".
                sb.append("event_id IN (");
                for (int i2 = 0; i2 < list.size(); i2++) {
                    sb.append(((EventEntry) list.get(i2)).id);
                    if (i2 < list.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Columns are read back by position 0, 1 and 2 below, so their order here matters.
                Cursor cursorQuery = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (cursorQuery.moveToNext()) {
                        long j = cursorQuery.getLong(0);
                        Set<MetadataField> arrayList = map.get(Long.valueOf(j));
                        // The first row for an id creates its set.
                        if (arrayList == null) {
                            arrayList = new HashSet<>();
                            map.put(Long.valueOf(j), arrayList);
                        }
                        arrayList.add(new MetadataField(cursorQuery.getString(1), cursorQuery.getString(2)));
                    }
                } finally {
                    cursorQuery.close();
                }
                // A ListIterator lets each entry be replaced in place, keeping the list's order.
                ListIterator listIterator = list.listIterator();
                while (listIterator.hasNext()) {
                    EventEntry eventEntry = (EventEntry) listIterator.next();
                    long j2 = eventEntry.id;
                    // Events with no metadata rows keep their original entry.
                    if (map.containsKey(Long.valueOf(j2))) {
                        // Existing metadata is copied into a builder and the loaded fields are
                        // added on top.
                        EventMetadataBuilder eventMetadataBuilderAdd = eventEntry.metadata.toBuilder();
                        for (MetadataField metadataField : map.get(Long.valueOf(j2))) {
                            eventMetadataBuilderAdd.add(metadataField.name, metadataField.value);
                        }
                        // The entry is rebuilt with the same id and context rather than changed.
                        listIterator.set(new EventEntry(j2, eventEntry.context, eventMetadataBuilderAdd.build()));
                    }
                }
                return list;
        }
    }
}
