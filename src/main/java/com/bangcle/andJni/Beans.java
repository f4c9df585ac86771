/*
 * Copies a bean's non-static fields, including inherited ones, into a JSONObject keyed by field
 * name, and builds a bean back from such an object through its no-argument constructor. Only
 * string, number and boolean values are written. Only String, int, long, boolean and double fields
 * are read back, so fields of other types are lost on the round trip.
 */
package com.bangcle.andJni;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the SDK's data beans to JSON and back, field by field (text, numbers and flags).
 */
final class Beans {

    static JSONObject toJson(Object bean) throws JSONException {
        JSONObject json = new JSONObject();
        // Walks from the bean's class up to, but not including, Object. If a subclass and a
        // superclass declare a field with the same name, the superclass value is written last and
        // replaces the subclass value under that key.
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    Object value = f.get(bean);
                    if (value == null || value instanceof String || value instanceof Number
                            || value instanceof Boolean) {
                        // putOpt skips null values, so a null field leaves no key behind.
                        json.putOpt(f.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // Reflection failures are rethrown unchecked, so callers need no checked
                    // handling.
                    throw new IllegalStateException(e);
                }
            }
        }
        return json;
    }

    static <T> T fromJson(JSONObject json, Class<T> type) {
        try {
            // getDeclaredConstructor also finds a private constructor, but newInstance on one that
            // isn't accessible throws, and that ends as an IllegalStateException.
            T bean = type.getDeclaredConstructor().newInstance();
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // A field with no key in the JSON keeps whatever the constructor gave it.
                    if (Modifier.isStatic(f.getModifiers()) || !json.has(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    String n = f.getName();
                    if (t == String.class) {
                        f.set(bean, json.optString(n, null));
                    } else if (t == int.class || t == Integer.class) {
                        // The opt getters give 0, false or NaN when a value can't be converted, so
                        // a bad value becomes a default instead of an error.
                        f.set(bean, json.optInt(n));
                    } else if (t == long.class || t == Long.class) {
                        f.set(bean, json.optLong(n));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(bean, json.optBoolean(n));
                    } else if (t == double.class || t == Double.class) {
                        f.set(bean, json.optDouble(n));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
