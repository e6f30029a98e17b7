/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value read at one
 * place. Children come in key order (whole-number keys first, by number), or by the value of the
 * child that orderByChild named. getValue maps a JSON object onto a class through its public
 * no-argument constructor and its setters.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String mKey;
    private final Object mValue;
    private final String mOrderByChild;

    DataSnapshot(String key, Object value, String orderByChild) {
        mKey = key;
        mValue = value;
        mOrderByChild = orderByChild;
    }

    public String getKey() {
        return mKey;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) mValue).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                children.add(new DataSnapshot(key, childValue(mValue, key), null));
            }
        } else if (mValue instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) mValue).length(); i++) {
                Object child = childValue(mValue, String.valueOf(i));
                if (child != null) {
                    children.add(new DataSnapshot(String.valueOf(i), child, null));
                }
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            @Override
            public int compare(DataSnapshot a, DataSnapshot b) {
                if (mOrderByChild != null) {
                    int byValue = compareValues(childValue(a.mValue, mOrderByChild), childValue(b.mValue, mOrderByChild));
                    if (byValue != 0) {
                        return byValue;
                    }
                }
                return compareKeys(a.mKey, b.mKey);
            }
        });
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(convert(mValue, valueType));
    }

    static Object childValue(Object node, String key) {
        Object child = null;
        if (node instanceof JSONObject) {
            child = ((JSONObject) node).opt(key);
        } else if (node instanceof JSONArray && key.matches("\\d+")) {
            child = ((JSONArray) node).opt(Integer.parseInt(key));
        }
        return child == JSONObject.NULL ? null : child;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        // Any value becomes text here through toString, and booleans and numbers are also parsed
        // from text below; Firebase's own mapper instead fails when a value of another type is
        // read as a String, Boolean or number.
        if (type == String.class) {
            return value.toString();
        }
        if (type == Object.class) {
            return value;
        }
        if (type == Boolean.class || type == boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (value instanceof Number || value instanceof String) {
            if (type == Integer.class || type == int.class) {
                return (int) Double.parseDouble(value.toString());
            }
            if (type == Long.class || type == long.class) {
                return (long) Double.parseDouble(value.toString());
            }
            if (type == Float.class || type == float.class) {
                return Float.parseFloat(value.toString());
            }
            if (type == Double.class || type == double.class) {
                return Double.parseDouble(value.toString());
            }
        }
        if (value instanceof JSONObject) {
            return toBean((JSONObject) value, type);
        }
        throw new IllegalArgumentException("Cannot convert " + value + " to " + type.getName());
    }

    private static Object toBean(JSONObject json, Class<?> type) {
        try {
            Object bean = type.getConstructor().newInstance();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                // Only setters are filled in this stub; Firebase's mapper also writes public
                // fields, and it throws DatabaseException rather than IllegalArgumentException
                // when mapping fails.
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(bean, convert(childValue(json, key), method.getParameterTypes()[0]));
                        break;
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map onto " + type.getName(), e);
        }
    }

    private static int compareKeys(String a, String b) {
        boolean aNumber = a.matches("-?\\d{1,9}");
        boolean bNumber = b.matches("-?\\d{1,9}");
        if (aNumber && bNumber) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        }
        if (aNumber != bNumber) {
            return aNumber ? -1 : 1;
        }
        return a.compareTo(b);
    }

    /** Firebase's order of values: none, false, true, numbers, text, then objects by key. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        return value instanceof String ? 4 : 5;
    }
}
