// Stand-in for the Firebase database's CustomClassMapper: objects to plain values and back,
// field by field.
package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public final class ClassMapper {
    /** The value as type, or null where it doesn't convert. */
    public static Object convert(Object value, Class type) {
        // Returns null where Firebase's mapper would throw a DatabaseException for a value it
        // cannot convert.
        if (value == null || type.isInstance(value)) return value;
        if (!(value instanceof Map)) return null;
        try {
            Object object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object fieldValue = ((Map) value).get(field.getName());
                if (Modifier.isStatic(field.getModifiers()) || fieldValue == null) continue;
                Class fieldType = field.getType();
                // Class.isInstance is false for any primitive class, so an int, double or boolean
                // field makes the whole result null, while Firebase fills such fields.
                if (fieldType == long.class && fieldValue instanceof Number) {
                    fieldValue = ((Number) fieldValue).longValue();
                } else if (!fieldType.isInstance(fieldValue)) {
                    return null;
                }
                field.setAccessible(true);
                field.set(object, fieldValue);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Strings, booleans, longs, doubles and maps stay; another object becomes a map of its fields. */
    public static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map map = new TreeMap();
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                Object child = toPlain(((Map.Entry) entry).getValue());
                if (child != null) map.put((String) ((Map.Entry) entry).getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        try {
            value.getClass().getDeclaredConstructor();
            // Reads every declared field, private ones too, and never uses getters; Firebase's
            // mapper uses only public getters and fields.
            for (Field field : value.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object child = toPlain(field.get(value));
                if (child != null) map.put(field.getName(), child);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't store a " + value.getClass().getName() + ": " + e);
        }
        if (map.isEmpty()) throw new IllegalArgumentException("No properties to store found on " + value.getClass().getName());
        return map;
    }
}
