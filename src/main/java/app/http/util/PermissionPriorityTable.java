package app.http.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Order of the request parameters that enter a trade request's MAC: only names listed here take
 * part, in ascending priority.
 */
public class PermissionPriorityTable {
    public static final Map<String, Integer> PRIORITIES = new HashMap<>();
    public static final Map<String, Integer> priorities = PRIORITIES;

    static {
        PRIORITIES.put("Amount", 1);
    }
}
