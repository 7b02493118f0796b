// Part of the stand-in for com.google.firebase:firebase-database (see FirebaseDatabase in this
// folder): turns written objects into the plain values the database keeps (String, Long, Double,
// Boolean and maps of them; a POJO becomes a map of its public properties) and reads them back into
// the type a GenericTypeIndicator names, by the same rules as the real client's class mapper.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class CustomClassMapper {
    /** Child order: keys that are 32-bit integers first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private CustomClassMapper() {
    }

    private static Integer asInt(String key) {
        try {
            return key.equals(String.valueOf(Integer.parseInt(key))) ? Integer.parseInt(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Object convertToPlainJavaTypes(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Double || o instanceof Float) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o instanceof Character) {
            return o.toString();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        Map<String, Object> result = new TreeMap<>(KEY_ORDER);
        if (o instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                put(result, (String) entry.getKey(), entry.getValue());
            }
        } else if (o instanceof Collection || o.getClass().isArray()) {
            // Arrays are accepted here and, like any Collection, stored as a map keyed "0", "1",
            // "2" and so on; the real mapper throws for arrays and returns a Collection as a List.
            List<Object> list = new ArrayList<>();
            if (o instanceof Collection) {
                list.addAll((Collection<?>) o);
            } else {
                for (int i = 0; i < Array.getLength(o); i++) {
                    list.add(Array.get(o, i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                put(result, String.valueOf(i), list.get(i));
            }
        } else {
            serializeBean(o, result);
        }
        return result.isEmpty() ? null : result;
    }

    private static void put(Map<String, Object> result, String key, Object value) {
        Object plain = convertToPlainJavaTypes(value);
        if (plain != null) {
            result.put(key, plain);
        }
    }

    /** Public getters (getX, isX) and public fields, as the real mapper reads a POJO. */
    private static void serializeBean(Object bean, Map<String, Object> result) {
        Class<?> c = bean.getClass();
        try {
            for (Field field : c.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    put(result, field.getName(), field.get(bean));
                }
            }
            for (Method method : c.getMethods()) {
                String property = getterProperty(method);
                if (property != null) {
                    put(result, property, method.invoke(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to serialize " + c.getName() + ": " + e);
        }
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String decapitalize(String name) {
        return name.substring(0, 1).toLowerCase(Locale.US) + name.substring(1);
    }

    static <T> T convertToCustomClass(Object value, GenericTypeIndicator<T> indicator) {
        Type superclass = indicator.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)
                || ((ParameterizedType) superclass).getRawType() != GenericTypeIndicator.class) {
            throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + superclass);
        }
        @SuppressWarnings("unchecked")
        T result = (T) deserialize(value, ((ParameterizedType) superclass).getActualTypeArguments()[0]);
        return result;
    }

    private static Object deserialize(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (List.class.isAssignableFrom(raw)) {
                List<Object> list = new ArrayList<>();
                for (Object element : asList(value)) {
                    list.add(deserialize(element, arguments[0]));
                }
                return list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : asMap(value).entrySet()) {
                    map.put(entry.getKey(), deserialize(entry.getValue(), arguments[1]));
                }
                return map;
            }
            return deserialize(value, raw);
        }
        if (!(type instanceof Class)) {
            throw new DatabaseException("Type not supported: " + type);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) {
            // A map stays a map even when its keys are 0, 1, 2 and so on; the real client hands
            // such array-like children back as a List.
            if (value instanceof Map) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : asMap(value).entrySet()) {
                    map.put(entry.getKey(), deserialize(entry.getValue(), Object.class));
                }
                return map;
            }
            return value;
        }
        if (c == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw cannotConvert(value, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw cannotConvert(value, c);
        }
        if (c == Integer.class || c == int.class) {
            // intValue wraps a Long outside the 32-bit range without a check, so 3000000000 gives
            // -1294967296; the real mapper throws for a number outside the int range.
            return number(value, c).intValue();
        }
        if (c == Long.class || c == long.class) {
            return number(value, c).longValue();
        }
        if (c == Double.class || c == double.class) {
            return number(value, c).doubleValue();
        }
        if (c == Float.class || c == float.class) {
            return number(value, c).floatValue();
        }
        if (c.isEnum()) {
            if (value instanceof String) {
                for (Object constant : c.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(value)) {
                        return constant;
                    }
                }
            }
            throw cannotConvert(value, c);
        }
        if (List.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            return deserialize(value, Object.class);
        }
        if (!(value instanceof Map)) {
            throw cannotConvert(value, c);
        }
        return deserializeBean(asMap(value), c);
    }

    private static Object deserializeBean(Map<String, Object> values, Class<?> c) {
        Object bean;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName()
                    + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + c.getName() + ": " + e);
        }
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String property = entry.getKey();
                Method setter = setter(c, property);
                if (setter != null) {
                    setter.invoke(bean, deserialize(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                // A property with neither a setter nor a public field is skipped silently; the
                // real mapper logs a warning for it, or throws when the class is marked
                // @ThrowOnExtraProperties.
                Field field = field(c, property);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, deserialize(entry.getValue(), field.getGenericType()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to set a property of " + c.getName() + ": " + e);
        }
        return bean;
    }

    private static Method setter(Class<?> c, String property) {
        String name = "set" + property.substring(0, 1).toUpperCase(Locale.US) + property.substring(1);
        for (Method method : c.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> c, String property) {
        for (Field field : c.getFields()) {
            if (field.getName().equals(property) && !Modifier.isStatic(field.getModifiers())
                    && !Modifier.isTransient(field.getModifiers())) {
                return field;
            }
        }
        return null;
    }

    private static Number number(Object value, Class<?> c) {
        if (value instanceof Number) {
            return (Number) value;
        }
        throw cannotConvert(value, c);
    }

    private static List<Object> asList(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof Map) {
            list.addAll(asMap(value).values());
            return list;
        }
        throw cannotConvert(value, List.class);
    }

    private static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) {
            return FirebaseDatabase.children(value);
        }
        throw cannotConvert(value, Map.class);
    }

    private static DatabaseException cannotConvert(Object value, Class<?> c) {
        return new DatabaseException("Can't convert object of type " + value.getClass().getName()
                + " to type " + c.getName());
    }
}
