// Stand-in for LitePal 1.x's DataSupport: models that extend it are stored in an Android SQLite
// database ("litepal.db"), one table per model class (named after the class), one column per
// field of a simple type (String, numbers, boolean, char, Date, byte[]), plus the row id. A field
// named "id" of an integer type holds the row id. Tables are made, and columns added, on first
// use. Written from the app's calls, not from the library's source.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DataSupport {

    private static final String DB_NAME = "litepal.db";
    private static final String ID = "id";

    private static SQLiteOpenHelper sHelper;
    /** The context sHelper was opened with; a new application (as in each test) starts afresh. */
    private static Context sHelperContext;
    private static final Map<Class<?>, List<Field>> sColumns = new HashMap<>();

    /** Row id once saved or loaded; 0 before. */
    private transient long baseObjId;

    // ------------------------------------------------------------------ instance

    /** Inserts this object (or rewrites its row once saved); false when the write fails. */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Like save, but a failed write throws. */
    public void saveThrows() {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database();
            String table = tableFor(getClass());
            ContentValues values = toValues(this, false);
            if (baseObjId > 0 && db.update(table, values, ID + " = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return;
            }
            // A failed insert comes out here as Android's SQLException, whereas LitePal's
            // saveThrows wraps such failures in its own DataSupportException.
            long rowId = db.insertOrThrow(table, null, values);
            assignId(this, rowId);
        }
    }

    /**
     * Writes this object's fields that hold a non-default value (not null, 0 or false) into the row
     * with this id; returns the rows changed.
     */
    public int update(long id) {
        synchronized (DataSupport.class) {
            ContentValues values = toValues(this, true);
            if (values.size() == 0) {
                return 0;
            }
            return database().update(tableFor(getClass()), values, ID + " = ?", new String[]{String.valueOf(id)});
        }
    }

    // ------------------------------------------------------------------ static

    /** conditions: a WHERE clause with ? placeholders, then one value per placeholder. */
    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    /** The row with the lowest id, or null when the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, ID + " asc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the rows matching conditions (all rows when none); returns how many. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return database().delete(tableFor(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    /** Sets values on the rows matching conditions (all rows when none); returns how many. */
    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return database().update(tableFor(modelClass), values, whereClause(conditions), whereArgs(conditions));
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        String table = tableFor(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = database().query(table, null, whereClause(conditions), whereArgs(conditions), null, null, orderBy, limit);
        try {
            Map<String, Integer> indexes = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                indexes.put(cursor.getColumnName(i).toLowerCase(Locale.ROOT), i);
            }
            while (cursor.moveToNext()) {
                result.add(fromCursor(modelClass, cursor, indexes));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    // ------------------------------------------------------------------ database and tables

    private static synchronized SQLiteDatabase database() {
        Context context = LitePalApplication.getContext();
        if (sHelper == null || sHelperContext != context) {
            sColumns.clear();
            sHelperContext = context;
            // The version is fixed at 1 and onUpgrade does nothing, whereas LitePal reads the
            // database name and version from litepal.xml and rebuilds tables when that version
            // rises.
            sHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made on first use of each model class
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /** Makes the table of modelClass (or adds its missing columns) once, and returns its name. */
    private static synchronized String tableFor(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        SQLiteDatabase db = database();
        if (sColumns.containsKey(modelClass)) {
            return table;
        }
        List<Field> fields = columnFields(modelClass);
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        } else {
            for (Field field : fields) {
                if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    // A missing column is added on every first use and none is ever dropped or
                    // retyped, whereas LitePal changes tables only on a version rise and then also
                    // drops columns of removed fields.
                    db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName()) + ' ' + sqlType(field.getType()));
                }
            }
        }
        sColumns.put(modelClass, fields);
        return table;
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /** Stored fields: instance fields of simple types, from the class up to DataSupport, except "id". */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // Fields of any other type are left out, so references or lists of other models
                // are never stored, unlike LitePal, which keeps such associations in foreign-key
                // columns or join tables.
                if (sqlType(field.getType()) == null || ID.equalsIgnoreCase(field.getName())) {
                    continue;
                }
                if (names.add(field.getName().toLowerCase(Locale.ROOT))) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && ID.equalsIgnoreCase(field.getName())
                        && (type == int.class || type == Integer.class || type == long.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static void assignId(DataSupport model, long rowId) {
        model.baseObjId = rowId;
        Field idField = idField(model.getClass());
        if (idField == null) {
            return;
        }
        try {
            Class<?> type = idField.getType();
            if (type == int.class || type == Integer.class) {
                idField.set(model, (int) rowId);
            } else {
                idField.set(model, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ object <-> row

    /** Column values of model; with onlyChanged, only fields holding a non-default value. */
    private static ContentValues toValues(DataSupport model, boolean onlyChanged) {
        tableFor(model.getClass());
        ContentValues values = new ContentValues();
        for (Field field : sColumns.get(model.getClass())) {
            Object value;
            try {
                value = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String column = field.getName();
            if (onlyChanged && isDefault(value)) {
                continue;
            }
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Character) {
                values.put(column, value.toString());
            } else if (value instanceof Boolean) {
                values.put(column, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            } else if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                values.put(column, (byte[]) value);
            }
        }
        return values;
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !((Boolean) value);
        }
        if (value instanceof Character) {
            return (Character) value == 0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        return false;
    }

    private static <T> T fromCursor(Class<T> modelClass, Cursor cursor, Map<String, Integer> indexes) {
        T model;
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a no-argument constructor", e);
        }
        try {
            for (Field field : sColumns.get(modelClass)) {
                Integer index = indexes.get(field.getName().toLowerCase(Locale.ROOT));
                if (index == null || cursor.isNull(index)) {
                    continue;
                }
                field.set(model, readValue(field.getType(), cursor, index));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Integer idIndex = indexes.get(ID);
        if (idIndex != null && model instanceof DataSupport) {
            assignId((DataSupport) model, cursor.getLong(idIndex));
        }
        return model;
    }

    private static Object readValue(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text == null || text.isEmpty() ? '\0' : text.charAt(0);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return null;
    }
}
