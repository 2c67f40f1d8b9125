package app.common.db.util;

import app.db.annotation.Id;
import app.db.annotation.Ignore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Table name and stored fields of a table class: every non-static field not marked @Ignore is a
 * column named like the field; the @Id field is the integer primary key.
 */
public class TableUtil {

    public static String getTableName(Class<?> clazz) {
        return clazz.getName().replace('.', '_');
    }

    public static List<Field> getColumns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    public static Field getIdField(Class<?> clazz) {
        for (Field f : getColumns(clazz)) {
            if (f.isAnnotationPresent(Id.class)) {
                return f;
            }
        }
        return null;
    }
}
