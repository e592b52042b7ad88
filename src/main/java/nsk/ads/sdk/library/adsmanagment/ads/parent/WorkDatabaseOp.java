/*
 * Single-argument function that performs one of several operations chosen by kind, using the fixed
 * string argument and the object passed to invoke. The possible operations are a log line, SQL
 * reads and writes on the dependency, workspec and workname tables, a store write, a string merge
 * and a progress write. Each instance is fixed to one kind when it is built. The database cases
 * prepare a statement, bind argument as parameter 1, step it and close it in finally.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import nsk.ads.sdk.library.configurator.utils.Logger2;
import valvovia.PreferencesStore;
import valvovia.ProgressWriter;
import valvovia.WorkDbColumns;
import valvovia.WorkerHelper;

/**
 * Операция над строковым {@link #argument}, выбираемая по {@link #kind}:
 * <ul>
 *   <li>0 — логирует результат трекинга URL;</li>
 *   <li>1 — есть ли зависимости с {@code prerequisite_id} = argument;</li>
 *   <li>2 — нет ли у работы argument предшественников в состоянии, отличном от 2;</li>
 *   <li>3 — сохраняет argument через {@link PreferencesStore} и {@link WorkerHelper};</li>
 *   <li>4 — склеивает полученную строку с argument;</li>
 *   <li>5 — записывает argument через {@link ProgressWriter};</li>
 *   <li>6 — имена из {@code workname} для работы argument;</li>
 *   <li>7 — обнуляет {@code run_attempt_count}, возвращает число изменённых строк;</li>
 *   <li>иначе — увеличивает {@code period_count}.</li>
 * </ul>
 */
public final class WorkDatabaseOp implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 7, including negatives, falls to the
     * default period_count update.
     */
    public final int kind;

    /** Строковый аргумент операции. */
    public final String argument;

    /**
     * Fixes kind at 3, so invoke must receive a PreferencesStore.
     */
    public WorkDatabaseOp(WorkerHelper work, String api) {
        kind = 3;
        argument = api;
    }

    public WorkDatabaseOp(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * obj must match kind, or the cast throws ClassCastException. Use Boolean for 0, String for 4,
     * PreferencesStore for 3, ProgressWriter for 5, and SQLiteConnection for the rest.
     */
    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // The Boolean only selects between the success and failure log lines; Unit is
                // returned either way.
                boolean pushed = (Boolean) obj;
                if (pushed) {
                    Logger2.log("BaseVastManager.onTrackingUrlExtracted: Successfully tracked URL: ".concat(argument));
                } else {
                    Logger2.log(">>> !!! BaseVastManager.onTrackingUrlExtracted: Failed to track URL: ".concat(argument));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // argument is bound as a parameter rather than concatenated into the SQL.
                final String _sql = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, argument);
                    final boolean _result;
                    // COUNT(*) always yields one row, so the false branch is reached only if step
                    // returns no row.
                    if (_stmt.step()) {
                        final int _tmp;
                        // SQLite returns a comparison as the integer 0 or 1, which becomes false
                        // or true here.
                        _tmp = (int) ((long) _stmt.getLong(0));
                        _result = _tmp != 0;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the statement even if binding or stepping
                    // throws.
                    _stmt.close();
                }
            }
            case 2: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Counts dependencies of argument whose prerequisite is a workspec row with state
                // other than 2; the result is true only when that count is zero. The constant 2 is
                // written into the SQL text, while argument is bound.
                final String _sql = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!="
                        + 2 + ")";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, argument);
                    final boolean _result;
                    if (_stmt.step()) {
                        final int _tmp;
                        _tmp = (int) ((long) _stmt.getLong(0));
                        _result = _tmp != 0;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 3: {
                PreferencesStore db = (PreferencesStore) obj;
                // The value is stored under WorkerHelper.KEY before WorkerHelper.apply runs on the
                // same store.
                db.set(WorkerHelper.KEY, argument);
                WorkerHelper.apply(db, argument);
                return null;
            }
            case 4: {
                final String text = (String) obj;
                // Blank means empty or whitespace only. In that case the longer string wins: text
                // "  " with argument "abc" returns "abc", and on equal length text is kept.
                if (StringsKt.isBlank(text)) {
                    if (text.length() < argument.length()) {
                        return argument;
                    }
                    return text;
                } else {
                    // Non-blank text has argument prepended, for example argument "ab" and text
                    // "cd" give "abcd".
                    return argument.concat(text);
                }
            }
            case 5: {
                ProgressWriter progress = (ProgressWriter) obj;
                progress.set(WorkDbColumns.STRING_KEY, argument);
                return Unit.INSTANCE;
            }
            case 6: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, argument);
                    // Collects every matching name in row order; no match gives an empty list, not
                    // null.
                    final ArrayList _result = new ArrayList();
                    while (_stmt.step()) {
                        final String _item;
                        _item = _stmt.getText(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 7: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                final String _sql = "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, argument);
                    _stmt.step();
                    final int _result;
                    // Reports how many rows the update changed: 0 when no workspec row has that
                    // id.
                    _result = SQLiteConnectionUtil.getTotalChangedRows(_connection);
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Unit is returned whether or not a row matched, so callers cannot tell whether
                // the increment happened.
                final String _sql = "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, argument);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
