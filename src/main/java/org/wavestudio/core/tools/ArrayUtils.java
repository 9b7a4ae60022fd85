/*
 * Collection helpers: a linear search with a caller-given match rule, and a null-or-empty test.
 */
package org.wavestudio.core.tools;

import java.util.Collection;
import java.util.List;

public class ArrayUtils {
    public interface Condition<T, K> {
        boolean match(T item, K key);
    }

    /**
     * The first item that matches key, or null.
     */
    public static <T, K> T findByCondition(List<T> list, K key, Condition<T, K> condition) {
        // The earliest match in list order wins; a null list throws.
        for (T item : list) {
            if (condition.match(item, key)) return item;
        }
        return null;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
