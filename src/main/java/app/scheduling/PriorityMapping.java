/*
 * Maps data transport Priority constants to integers and back, using a HashMap one way and a
 * SparseArray the other. Both are filled once in the static initializer. Only three priorities are
 * mapped, so other Priority values make valueForPriority throw, and other integers make
 * priorityForValue throw.
 */
package app.scheduling;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * A {@code PriorityMapping} is a two way map between {@link Priority} priorities and integer values.
 */
public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        // put priority values
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse array is built from the forward map, so the two agree; for example, HIGHEST
        // maps to 2 and priorityForValue(2) returns HIGHEST.
        for (final Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int valueForPriority(final Priority priority) {
        final Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority priorityForValue(int value) {
        final Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }

}
