// Stands in for the merchant and configuration side of the app's HTTP backend: merchant info,
// configuration switches (query/configQuery), directional page data (menus and ad slots,
// bishop/api/v1/getUiPageDetail), privacy agreements and their pages, service URL, upgrade info
// and the upgrade download, score, location, push id, url transform, messages, and the Weex
// merchant query (tesseract/api/v1/merQuery).
package backend;

import static backend.BackendServer.data;
import static backend.BackendServer.lkl;
import static backend.BackendServer.lklError;
import static backend.BackendServer.obj;
import static backend.BackendServer.retOk;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class MerchantRoutes {
    static final String LATEST_VERSION = "8.0.1";

    /** Configuration switches by business id, as ConfigBean reads them. */
    static final Map<String, JsonObject> CONFIG = new LinkedHashMap<>();

    static {
        CONFIG.put("MposD0Switch", obj("enabled", true, "message", "提款服务暂停，请稍后再试"));
        CONFIG.put("SystemNotice", obj("text", ""));
        CONFIG.put("EwalletBindCardCtrl", obj("bindCardRateHours", "24", "bindCardSwitch", "1"));
        CONFIG.put("RedirectThirdURLWhiteListCtrl", obj("Urls", "127.0.0.1"));
        CONFIG.put("ScanpayTipPopupCtrl", obj("isPopup", "0"));
        CONFIG.put("ScanpayBusiSwitch", obj("location", "1", "locationToast", "请开启定位后再收款", "msgToast", "扫码收款暂停服务", "onOff", "1"));
        CONFIG.put("BankcardBusiSwitch", obj("location", "1", "msgToast", "请开启定位后再收款"));
        // On, card collection and withdrawal go to Weex pages (cashier.js, ...) that the tree does not hold:
        // off unless the setting dorledex.backend.mposV8Switch is true.
        CONFIG.put("MposV8Switch", obj("enabled", Boolean.getBoolean("dorledex.backend.mposV8Switch")));
    }

    static void register(BackendServer s) {
        State st = s.state;

        s.route("merchant/query", s.authed((req, a) -> lkl(merchant(st, a))));
        s.route("v1.0/getMerchantInfo", s.older((req, a) -> retOk(merchant(st, a))));

        s.route("query/configQuery", req -> {
            JsonObject config = new JsonObject();
            String ids = req.p("busIds");
            JsonArray busIds = ids.startsWith("[") ? JsonParser.parseString(ids).getAsJsonArray() : new JsonArray();
            for (JsonElement id : busIds) {
                JsonObject value = CONFIG.get(id.getAsString());
                if (value != null) config.add(id.getAsString(), value);
            }
            return lkl(config);
        });

        s.route("agreement/getAgreementInfo", req -> {
            String type = req.p("agreementType");
            if (type.isEmpty()) return lklError("1007", "协议类型不能为空");
            JsonArray infos = new JsonArray();
            infos.add(agreement(s, type + "_SERVICE", "服务协议"));
            infos.add(agreement(s, type + "_PRIVACY", "隐私政策"));
            return lkl(obj("agreementGroupId", "G_" + type, "agreementGroupName", "用户协议与隐私政策",
                    "agreementGroupDescriptionUrl", s.baseUrl() + "protocol/G_" + type + ".html",
                    "agreementInfos", infos, "appChannel", "DORLEDEX", "appVersion", LATEST_VERSION,
                    "privacyType", type, "systemCode", "MPOS"));
        });
        s.route("protocol/", req -> {
            String id = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".html", "");
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + id + "</title></head>"
                    + "<body><h1>" + id + "</h1><p>本协议由商户与服务方共同遵守。</p></body></html>");
        });

        s.route("kefu/getServiceUrl", req -> lkl(obj("serviceUrl", s.baseUrl() + "kefu/chat.html",
                "onlineServiceRemark", "在线客服 9:00-21:00")));
        s.route("v1.0/OnlineCustomerService/getServiceUrl", req -> retOk(obj("ServiceUrl", s.baseUrl() + "kefu/chat.html",
                "onlineServiceRemark", "在线客服 9:00-21:00")));
        s.route("kefu/chat.html", req -> Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>在线客服</title>"
                + "</head><body><p>您好，请问有什么可以帮您？</p></body></html>"));

        s.route("upgrade/getUpgradeInfo", req -> lkl(obj("id", 801, "av", LATEST_VERSION, "cv", "80001", "pv", "MPOS",
                "platform", "Android", "must", false, "showVersion", LATEST_VERSION, "title", "发现新版本",
                "remark", "修复已知问题，提升稳定性。", "url", s.baseUrl() + "upgrade/download/dorledex-" + LATEST_VERSION + ".apk")));
        s.route("upgrade/download/", req -> Reply.bytes("application/vnd.android.package-archive", apk(req.path)));

        s.route("member/getScore", s.authed((req, a) -> lkl(obj("score", String.valueOf(a.score)))));

        s.route("location/refresh", s.authed((req, a) -> {
            a.location = req.headers.getOrDefault("x-device-location", a.location);
            return lkl(obj("isTrue", !a.location.isEmpty()));
        }));
        s.route("location/openPosition", s.authed((req, a) -> {
            boolean complete = "2".equals(a.merchant.get("merchantStatus").getAsString());
            return lkl(obj("status", complete ? "01" : "00"));
        }));
        s.route("v1.0/user/location/getClientLocationInfo", s.older((req, a) -> retOk(obj("location", a.location))));

        s.route("ums/refreshPushId", s.authed((req, a) -> {
            a.pushId = req.headers.getOrDefault("x-push-id", req.p("pushId"));
            return lkl(obj("isTrue", true));
        }));

        s.route("common/query/urlTransform", s.authed((req, a) -> {
            String url = req.p("url");
            if (url.isEmpty()) return lklError("1008", "链接不能为空");
            String ticket = st.token();
            st.accessTokens.put(ticket, a.phone);
            return lkl(obj("url", url + (url.contains("?") ? "&" : "?") + "ticket=" + ticket));
        }));

        s.route("bishop/api/v1/getUiPageDetail", req -> data(true, directional(s)));

        s.route("tesseract/api/v1/merQuery", s.authed((req, a) -> {
            JsonArray list = new JsonArray();
            if ("2".equals(a.merchant.get("merchantStatus").getAsString())) {
                list.add(obj("shopNo", a.merchant.get("merchantNo").getAsString(),
                        "termId", a.merchant.get("postermcode").getAsString(), "mobile", a.phone));
            }
            return lkl(list);
        }));

        // The latest message (msgType "index", as HomeMessageBean), or the newest messages up to pageSize.
        s.route("qry/api/v1/mp/fetchMsgList", s.authed((req, a) -> data(true, "index".equals(req.p("msgType")) && !a.messages.isEmpty()
                ? a.messages.get(a.messages.size() - 1) : obj("data", newest(a, req.p("pageSize")), "total", a.messages.size()))));
        s.route("v1.0/ums/fetchMsgList", s.older((req, a) -> retOk(obj("data", newest(a, req.p("pageSize")), "total", a.messages.size()))));
        s.route("v1.0/sitemessage/delete", s.older((req, a) -> {
            a.messages.removeIf(m -> m.get("id").getAsString().equals(req.p("id")));
            return retOk(obj("total", a.messages.size()));
        }));
    }

    static JsonArray newest(State.Account a, String pageSize) {
        int size = pageSize.matches("[1-9]\\d*") ? Integer.parseInt(pageSize) : a.messages.size();
        JsonArray list = new JsonArray();
        for (int i = a.messages.size() - 1; i >= 0 && list.size() < size; i--) list.add(a.messages.get(i));
        return list;
    }

    static JsonObject merchant(State st, State.Account a) {
        st.review(a);
        JsonObject m = a.merchant.deepCopy();
        m.addProperty("d0Status", "COMPLETED".equals(a.d0Status) ? "1" : "0");
        return m;
    }

    static JsonObject agreement(BackendServer s, String id, String name) {
        return obj("agreementId", id, "agreementName", name, "agreementTitle", "《" + name + "》",
                "agreementUrl", s.baseUrl() + "protocol/" + id + ".html", "agreementVersion", "1.0");
    }

    /** The upgrade package: an APK-shaped zip holding a manifest entry for the offered version. */
    static byte[] apk(String path) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion: " + LATEST_VERSION + "\nName: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /**
     * The directional (page configuration) data, DirectionalBean: per page its groups, each a
     * GENERAL list of menu entries, a BANNER or an AD list naming the ad slots.
     */
    static JsonObject directional(BackendServer s) {
        JsonArray pages = new JsonArray();
        page(pages, "pgh", general("pgh000001", s, "刷卡收款:ReceiptSwipe", "扫码收款:QuickMarkSwipe", "提款:DrawMoney",
                        "信用卡还款:CreditCardRepayment", "余额查询:CheckBalance", "云闪付:QuickPay", "积分:Integral",
                        "申请收款宝:NO_TRAFFIC", "全部:MultiOrientation"),
                general("pgh000002", s, "交易记录:TransactionRecord", "商户信息:MerchantInfo", "消息中心:MessageCenter", "更多:More"),
                ad("pgh000003", "AD_MAIN_BANNER1"),
                general("pgh000004", s, "活动:Advert", "申请收款宝:NO_TRAFFIC", "签到领红包:NO_TRAFFIC"), ad("pgh000005", "AD_MAIN_BANNER2"),
                ad("pgh000006", "AD_MAIN_OPEN_CARD"), ad("pgh000007", "AD_MAIN_CARD_STRATEGY"), ad("pgh000008", "AD_MAIN_EVENTS"),
                // the setting dorledex.backend.floatAd=false: the home page names no float ad (its tab shows the online-service icon)
                "false".equals(System.getProperty("dorledex.backend.floatAd")) ? null : ad("pgh000009", "AD_MAIN_FLOAT"),
                ad("pgh000010", "AD_MAIN_FLOAT_BANNER"));
        page(pages, "pgp", ad("pgp000001", "AD_COLLECT"), general("pgp000002", s, "刷卡收款:ReceiptSwipe", "扫码收款:QuickMarkSwipe",
                        "云闪付:QuickPay", "提款:DrawMoney", "撤销交易:RevokeSwipe"),
                general("pgp000003", s, "余额查询:CheckBalance", "交易查询:ReceiptRecord", "划款查询:SwipeRecord"),
                general("pgp000004", s, "信用卡还款:CreditCardRepayment", "收款宝:NO_TRAFFIC", "收款宝盒:NO_TRAFFIC"),
                general("pgp000005", s, "商户信息:MerchantInfo", "信用卡还款:CreditCardRepayment", "手机充值:PhoneRecharge",
                        "转账:TransferMoney", "余额查询:CheckBalance"));
        page(pages, "pgf", ad("pgf000001", "AD_FIND_TOP"),
                general("pgf000002", s, "积分:Integral", "积分查询:NO_TRAFFIC", "获取积分:GetIntegral", "积分兑换:NO_TRAFFIC", "积分抽奖:NO_TRAFFIC"),
                ad("pgf000003", "AD_FIND_CENTER"),
                general("pgf000004", s, "卡券:CardVolume", "积分查询:NO_TRAFFIC", "获取积分:GetIntegral", "积分兑换:NO_TRAFFIC", "积分抽奖:NO_TRAFFIC"),
                ad("pgf000005", "AD_FIND_MESSAGE_EXPRESS"));
        page(pages, "pgm", general("pgm000001", s, "在线客服:OnlineService"), general("pgm000002", s, "消息中心:MessageCenter"),
                general("pgm000003", s, "签到:GetIntegral"), general("pgm000004", s, "提款:DrawMoney"),
                general("pgm000005", s, "收款记录:ReceiptRecord"), general("pgm000006", s, "活动:Advert"),
                general("pgm000007", s, "积分:Integral"), general("pgm000011", s, "商户信息:MerchantInfo"),
                general("pgm000012", s, "交易记录:TransactionRecord"), general("pgm000014", s, "更多:More"), ad("pgm000015", "AD_MY"));
        page(pages, "all", ad("all000001", "AD_ALL_BUSINESS"), general("all000002", s, "刷卡收款:ReceiptSwipe", "扫码收款:QuickMarkSwipe",
                        "云闪付:QuickPay", "提款:DrawMoney", "撤销交易:RevokeSwipe", "交易查询:ReceiptRecord", "划款查询:SwipeRecord"),
                general("all000003", s, "提款:DrawMoney", "积分查询:NO_TRAFFIC", "获取积分:GetIntegral", "积分兑换:NO_TRAFFIC", "积分抽奖:NO_TRAFFIC"),
                general("all000004", s, "信用卡还款:CreditCardRepayment", "余额查询:CheckBalance"),
                general("all000005", s, "商户信息:MerchantInfo", "收款宝:NO_TRAFFIC", "收款宝盒:NO_TRAFFIC"));
        page(pages, "amount", general("amount000001", s, "优惠券:CardVolume"), ad("amount000002", "AD_AMOUNT"));
        page(pages, "scanResult", ad("scanResult000001", "RESULT_SCAN_PAY_TOP"), ad("scanResult000002", "RESULT_SCAN_PAY_BOTTOM"));
        page(pages, "swipResult", ad("swipResult000001", "RESULT_SUCCESS_TOP"), ad("swipResult000002", "RESULT_SUCCESS_BOTTOM"));
        page(pages, "splash", ad("splash000001", "SPLASH_AD"));
        page(pages, "safe", general("safe000002", s, "隐私协议:protocol/service_privacy.html"),
                general("safe000003", s, "权限管理:AuthorityManage"));
        return obj("lastChangeTime", State.today() + " 00:00:00", "content", pages);
    }

    static void page(JsonArray pages, String page, JsonObject... groups) {
        JsonArray content = new JsonArray();
        for (JsonObject g : groups) if (g != null) content.add(g);
        pages.add(obj("page", page, "parameter", obj("groupType", "PAGE"), "content", content));
    }

    /** A GENERAL group of "title:NativeKey" entries, opened through their lklmpos link ("title:page.html": a web page here). */
    static JsonObject general(String group, BackendServer s, String... entries) {
        JsonArray list = new JsonArray();
        for (String e : entries) {
            String[] te = e.split(":");
            String link = te[1].endsWith(".html") ? s.baseUrl() + te[1] : "lklmpos://action=native?launch=" + te[1];
            list.add(obj("viewTitle", te[0], "outerLink", link,
                    "picUrl", s.baseUrl() + "static/img/" + te[1] + ".png", "viewDesc", te[0], "innerLink", "",
                    "jumpFlag", "02", "viewNote", ""));
        }
        return obj("group", group, "parameter", obj("groupType", "GENERAL"), "content", obj("GENERAL", list));
    }

    /** An AD group naming its ad slot (the slot ids the ad service lists). */
    static JsonObject ad(String group, String slot) {
        JsonArray list = new JsonArray();
        list.add(obj("adId", slot));
        return obj("group", group, "parameter", obj("groupType", "AD"), "content", obj("AD", list));
    }
}
