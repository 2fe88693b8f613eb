// Stands in for the ad service of the app's HTTP backend (lamo/adv/access/*: ad slots, slot
// settings, material URLs, display-statistics upload) and for the image host of menu icons and
// ad materials (static/*).
package backend;

import static backend.BackendServer.ad;
import static backend.BackendServer.obj;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

class MiscRoutes {
    /** The ad slots of the app (the AdType names its directional data points at). */
    static final String[] SLOTS = {"AD_MAIN_BANNER1", "AD_MAIN_BANNER2", "AD_MAIN_FLOAT", "AD_MAIN_FLOAT_BANNER",
            "AD_COLLECT", "AD_FIND_TOP", "AD_FIND_CENTER", "AD_MY", "AD_ALL_BUSINESS", "AD_AMOUNT",
            "RESULT_SCAN_PAY_TOP", "RESULT_SCAN_PAY_BOTTOM", "RESULT_SUCCESS_TOP", "RESULT_SUCCESS_BOTTOM", "SPLASH_AD",
            "AD_MAIN_OPEN_CARD", "AD_MAIN_CARD_STRATEGY", "AD_MAIN_EVENTS", "AD_FIND_MESSAGE_EXPRESS"};

    static void register(BackendServer s) {
        State st = s.state;

        s.route("lamo/adv/access/querySlByAppId", req -> {
            if (req.p("appId").isEmpty()) return adError("100001", "appId不能为空");
            JsonArray list = new JsonArray();
            for (String slot : SLOTS) list.add(obj("appId", req.p("appId"), "slId", slot, "slName", slot));
            return ad(list);
        });
        s.route("lamo/adv/access/get", req -> {
            JsonObject data = new JsonObject();
            for (String slot : slots(req.p("slIds"))) {
                data.add(slot, obj("fileBaseUrl", s.baseUrl() + "static/ad", "href", s.baseUrl() + "static/ad/" + slot + ".html",
                        "refreshInterval", 300));
            }
            return ad(data);
        });
        s.route("lamo/adv/access/queryMaterialUrl", req -> {
            JsonArray urls = new JsonArray();
            int plan = 1;
            for (String slot : slots(req.p("slIds"))) {
                urls.add(obj(slot, obj("instantId", "I" + slot, "materialUrl", slot + ".png", "planId", "P" + plan++,
                        "fileId", "F" + slot, "content", obj("href", s.baseUrl() + "static/ad/" + slot + ".html", "memo",
                        obj("title", slot, "webTitle", slot, "summary", slot).toString()))));
            }
            return ad(obj("appId", req.p("appId"), "deviceSn", req.p("deviceSn"), "urlList", urls));
        });
        s.route("lamo/adv/access/createDisplayLogList", req -> {
            if (req.json == null || !req.json.isJsonArray()) return adError("100002", "日志格式错误");
            JsonObject data = new JsonObject();
            for (JsonElement e : req.json.getAsJsonArray()) {
                JsonObject log = e.getAsJsonObject();
                String id = log.has("deviceLogId") ? log.get("deviceLogId").getAsString() : "";
                boolean ok = log.has("slId") && log.has("displayCount") && !id.isEmpty();
                if (ok) st.adLogs.put(id, log.toString());
                data.add(id, obj("code", ok ? "000000" : "100003"));
            }
            return ad(data);
        });

        s.route("static/", req -> {
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            if (name.endsWith(".html")) {
                return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                        + name.replace(".html", "") + "</h1></body></html>");
            }
            return Reply.bytes("image/png", png(name));
        });
    }

    static String[] slots(String ids) {
        return ids.isEmpty() ? SLOTS : ids.split(",");
    }

    static Reply adError(String code, String message) {
        return Reply.json(obj("success", false, "code", code, "message", message, "number", 0));
    }

    /** A plain image of one colour, the colour taken from the name. */
    static byte[] png(String name) throws java.io.IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
