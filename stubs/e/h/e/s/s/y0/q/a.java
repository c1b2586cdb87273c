// Stands in for the database's class mapper: beans to plain values (f) and plain values to beans (b),
// through public getters, setters and fields.
package e.h.e.s.s.y0.q;

import android.util.Log;

import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a {

    private static final String TAG = "ClassMapper";

    /**
     * The value as plain Java: String, Boolean, Number, Map with String keys, List, or null.
     */
    public static Object f(Object value) {
        // Any Number passes here; Firebase takes only Integer, Long, Float and Double and throws
        // for other number types.
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        // Firebase throws for a Character and turns an Enum into its name(), not its toString().
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                map.put((String) entry.getKey(), f(entry.getValue()));
            }
            return map;
        }
        // Any Collection becomes a list here; Firebase throws for collections that are not Lists.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(f(item));
            }
            return list;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        Map<String, Object> bean = new HashMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                String property = property(method);
                if (property != null) {
                    bean.put(property, f(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    bean.put(field.getName(), f(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to read " + value.getClass().getName() + ": " + e);
        }
        return bean;
    }

    /**
     * The plain value as the given class; a map becomes a bean made with its no-argument
     * constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        // Long or Double values are narrowed to int without a check here; Firebase throws when the
        // value is outside the 32-bit range.
        if (value instanceof Number && (type == int.class || type == Integer.class)) {
            return ((Number) value).intValue();
        }
        if (value instanceof Number && (type == long.class || type == Long.class)) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number && (type == double.class || type == Double.class)) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean && type == boolean.class) {
            return value;
        }
        if (value instanceof Map && !type.isPrimitive() && !type.getName().startsWith("java.")) {
            return bean((Map<String, Object>) value, type);
        }
        // Firebase turns a string into the target enum's constant by name, while such values fail
        // here.
        throw new DatabaseException("Failed to convert a value of type " + value.getClass().getName()
                + " to " + type.getName());
    }

    private static Object bean(Map<String, Object> values, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String name = entry.getKey();
                Method setter = setter(type, name);
                Field field = field(type, name);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                } else if (field != null) {
                    field.set(bean, convert(entry.getValue(), field.getType()));
                } else {
                    Log.w(TAG, "No setter/field for " + name + " found on class " + type.getName());
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to make " + type.getName() + ": " + e);
        }
    }

    private static String property(Method method) {
        String name = method.getName();
        boolean isBoolean = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
        int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && isBoolean ? 2 : 0;
        if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
            return null;
        }
        return Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
    }

    private static Method setter(Class<?> type, String name) {
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterCount() == 1) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String name) {
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
