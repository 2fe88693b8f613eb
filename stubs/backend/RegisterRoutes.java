// Stands in for the old merchant-registration API of the app's HTTP backend (the steps of
// com.ralbevex.register.register.MerchantRegisterActivity): the base-info and merchant-info
// checks, which keep each account's draft until the application (v1.0/merchant/application)
// goes, the ID card check against the uploaded, recognised pictures, the region of a place, the
// opening banks and the area dictionary.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ret;
import static backend.BackendServer.retOk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class RegisterRoutes {
    /** Province, city, district: code, name, and the city's place (longitude, latitude). */
    static final String[][] AREAS = {
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区", "116.44", "39.92"},
            {"110000", "北京市", "110100", "北京市", "110108", "海淀区", "116.30", "39.96"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区", "121.54", "31.22"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区", "113.36", "23.12"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区", "113.93", "22.53"}};

    static final Map<String, String> INITIALS = Map.of("ICBC", "G", "CCB", "J", "ABC", "N", "BOC", "Z", "CMB", "Z", "CEB", "G");

    static void register(BackendServer s) {
        State st = s.state;
        // Each account's registration so far: "base" and "merchant" once those steps passed.
        Map<String, JsonObject> drafts = new ConcurrentHashMap<>();

        s.route("v1.0/merchant/register/baseInfo", s.older((req, a) -> {
            if ("2".equals(OlderRoutes.str(a, "merchantStatus"))) return ret("900006", "商户已开通", null);
            if (req.p("userName").trim().isEmpty()) return ret("900007", "请填写真实姓名", null);
            if (!req.p("userCertNo").matches("\\d{17}[\\dX]")) return ret("900008", "身份证号格式错误", null);
            if (!req.p("userEmail").isEmpty() && !req.p("userEmail").contains("@")) return ret("900009", "邮箱格式错误", null);
            JsonObject d = new JsonObject();
            d.add("base", obj("userName", req.p("userName").trim(), "userCertNo", req.p("userCertNo"), "userEmail", req.p("userEmail")));
            drafts.put(a.phone, d);
            return retOk(obj("step", "1"));
        }));
        s.route("v1.0/merchant/register/merchantInfo", s.older((req, a) -> {
            JsonObject d = drafts.get(a.phone);
            if (d == null) return ret("900010", "请先填写基本信息", null);
            if (req.p("businessName").trim().isEmpty()) return ret("900007", "请填写商户名称", null);
            if (area(req.p("area").isEmpty() ? req.p("city") : req.p("area")) == null) return ret("900011", "请选择所在地区", null);
            d.add("merchant", obj("businessName", req.p("businessName").trim(), "area", req.p("area"), "address", req.p("address")));
            return retOk(obj("step", "2"));
        }));
        // Both sides uploaded and recognised; the front's number must be the one entered.
        s.route("v1.0/merchant/register/idcardCheck", s.older((req, a) -> {
            String front = OlderRoutes.digitsIn(st.uploads.get(req.p("frontId")), 17, 18);
            boolean photos = front != null && st.uploads.containsKey(req.p("backId"));
            boolean same = front != null && front.equals(req.p("userCertNo"));
            return retOk(obj("idCardResult", same ? "00" : "01", "photoResult", photos ? "00" : "01",
                    "resultMeg", same && photos ? "认证通过" : "身份证信息与填写的不一致，请重新拍摄"));
        }));
        // The opening banks, grouped by the initial of their pinyin name.
        s.route("v1.0/business/common/openBankList", req -> {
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
        s.route("v1.0/merchant/register/region", req -> {
            double lng = Double.parseDouble(req.p("longitude").isEmpty() ? "0" : req.p("longitude"));
            double lat = Double.parseDouble(req.p("latitude").isEmpty() ? "0" : req.p("latitude"));
            String[] near = null;
            double best = 1.0;
            for (String[] r : AREAS) {
                double dist = Math.hypot(Double.parseDouble(r[6]) - lng, Double.parseDouble(r[7]) - lat);
                if (dist < best) { best = dist; near = r; }
            }
            if (near == null) return ret("900012", "未找到所在地区", null);
            return retOk(obj("province", near[0], "provinceName", near[1], "city", near[2], "cityName", near[3],
                    "district", near[4], "districtName", near[5]));
        });
    }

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
