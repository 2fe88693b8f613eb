/*
 * Orders NamedValue items by the values their names map to in PermissionPriorityTable.priorities,
 * with smaller values first.
 */
package app.http.util;

import app.http.callback2.NamedValue;

import java.util.Comparator;

public class PermissionComparator implements Comparator {

    @Override
    public int compare (Object simpleObject0, Object simpleObject1) {
        // Passing elements that are not NamedValue throws ClassCastException.
        String keyOfSimpleObject0 = ((NamedValue)simpleObject0).getName();
        String keyOfSimpleObject1 = ((NamedValue)simpleObject1).getName();

        return PermissionPriorityTable.priorities.get(keyOfSimpleObject0) - PermissionPriorityTable.priorities.get(keyOfSimpleObject1);
    }

}
