package app.http.callback2;

/**
 * Looks up a key in string, stream, file and then object parameters. The first map holding the key
 * wins, and null means no map has it.
 */
public class ParamLookup extends RequestParams {
    public Object find(String str) {
        if (stringParams.containsKey(str)) {
            return stringParams.get(str);
        }
        if (streamParams.containsKey(str)) {
            return streamParams.get(str);
        }
        if (fileParams.containsKey(str)) {
            return fileParams.get(str);
        }
        if (objectParams.containsKey(str)) {
            return objectParams.get(str);
        }
        return null;
    }
}
