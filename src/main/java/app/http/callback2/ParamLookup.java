/*
 * Looks a key up in the string, stream, file and object parameter maps in that order, returning
 * the first match or null when no map has it.
 */
package app.http.callback2;

public class ParamLookup extends RequestParams {
    public Object find(String key) {
        if (stringParams.containsKey(key)) {
            return stringParams.get(key);
        }
        if (streamParams.containsKey(key)) {
            return streamParams.get(key);
        }
        if (fileParams.containsKey(key)) {
            return fileParams.get(key);
        }
        if (objectParams.containsKey(key)) {
            return objectParams.get(key);
        }
        return null;
    }
}
