// Stands in for the opening-bank list and the area dictionary of the app's HTTP backend, as the
// old merchant-registration screen (com.ralbevex.register.register.MerchantRegisterActivity) and
// its bank chooser read them.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.retOk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class RegisterRoutes {
    /** Province, city, district: code and name. */
    static final String[][] AREAS = {
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"110000", "北京市", "110100", "北京市", "110108", "海淀区"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"}};

    static final Map<String, String> INITIALS = Map.of("ICBC", "G", "CCB", "J", "ABC", "N", "BOC", "Z", "CMB", "Z", "CEB", "G");

    static void register(BackendServer s) {
        // The opening banks, grouped by the initial of their pinyin name.
        s.route("v1.0/proxy/mpos/commons/bank", req -> {
            Map<String, JsonArray> groups = new java.util.TreeMap<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (String[] b : OlderRoutes.BANKS) {
                if (!seen.add(b[1])) continue;
                groups.computeIfAbsent(INITIALS.get(b[1]), k -> new JsonArray()).add(obj("bankname", b[2], "bankCode", b[1], "bankimg", ""));
            }
            JsonArray list = new JsonArray();
            groups.forEach((name, banks) -> list.add(obj("name", name, "banks", banks)));
            return retOk(obj("groups", list));
        });
    }

    /** The area row of a district or city code. */
    static String[] area(String code) {
        for (String[] r : AREAS) if (r[4].equals(code) || r[2].equals(code)) return r;
        return null;
    }

    /** The G_MT_AREA dictionary: provinces with their cities and districts. */
    static JsonArray areaTree() {
        JsonArray provinces = new JsonArray();
        Map<String, JsonObject> byCode = new java.util.LinkedHashMap<>();
        for (String[] r : AREAS) {
            JsonObject p = byCode.computeIfAbsent(r[0], c -> { JsonObject o = obj("code", r[0], "name", r[1], "children", new JsonArray()); provinces.add(o); return o; });
            JsonObject c = byCode.computeIfAbsent(r[2], k -> { JsonObject o = obj("code", r[2], "name", r[3], "children", new JsonArray()); p.getAsJsonArray("children").add(o); return o; });
            c.getAsJsonArray("children").add(obj("code", r[4], "name", r[5]));
        }
        return provinces;
    }
}
