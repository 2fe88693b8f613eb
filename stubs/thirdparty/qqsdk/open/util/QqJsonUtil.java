// Stand-in for the QQ open SDK's JSON helper (the share SDK can't be had): parses a reply into an object.
package thirdparty.qqsdk.open.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class QqJsonUtil {
    private QqJsonUtil() {
    }

    public static JSONObject parseJson(String response) throws JSONException {
        return new JSONObject(response);
    }
}
