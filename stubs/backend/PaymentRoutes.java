// Stands in for the order and payment side of the app's HTTP backend: orders (card, scan, revoke,
// balance, credit card; trade/createOrder, business/scanpay/createScanpayOrder), the card trade
// report (v1.0/trade), card protocols, today's collection, D0 status and opening, scan-pay status
// and opening, and the scan-code payment API (mfbp/app/payment2 qrPlus and qrcode).
package backend;

import static backend.BackendServer.lkl;
import static backend.BackendServer.lklError;
import static backend.BackendServer.obj;
import static backend.BackendServer.ret;
import static backend.BackendServer.retOk;
import static com.newland.lakala.mtype.util.ISOUtils.hex2byte;
import static com.newland.lakala.mtype.util.ISOUtils.hexString;

import backend.BackendServer.Reply;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

class PaymentRoutes {
    /** Trade types of trade/createOrder: 1 card collection, 2 credit-card repayment, 3 balance, 4 revoke. */
    static final String CARD = "1", REVOKE = "4", SCAN = "SCAN";

    static void register(BackendServer s) {
        State st = s.state;

        s.route("trade/createOrder", s.authed((req, a) -> {
            if (!complete(a)) return lklError("3001", "请先完善商户信息");
            String type = req.p("tradeType").isEmpty() ? CARD : req.p("tradeType");
            BigDecimal amount = amount(req.p("cardPayAmount"));
            if (amount == null) return lklError("4001", "金额格式错误");
            if (CARD.equals(type)) {
                if (amount.signum() <= 0) return lklError("4001", "请输入收款金额");
                String over = overLimit(a, amount, "creditCardPerLimit", "debitCardPerLimit");
                if (over != null) return lklError("4002", over);
            }
            State.Order o = order(st, a, amount, type);
            o.couponId = req.p("couponId");
            return lkl(obj("orderNo", o.orderNo));
        }));

        s.route("business/scanpay/createScanpayOrder", s.authed((req, a) -> {
            if (!"1".equals(a.scanpayStatus)) return lklError("3002", "扫码收款未开通");
            BigDecimal amount = amount(req.p("amount"));
            if (amount == null || amount.signum() <= 0) return lklError("4001", "请输入收款金额");
            String over = overLimit(a, amount, "scanPayPerLimit");
            if (over != null) return lklError("4002", over);
            State.Order o = order(st, a, amount, SCAN);
            o.couponId = req.p("couponId");
            return lkl(obj("orderNo", o.orderNo));
        }));

        // The card-payment side sends a card trade here: the issuer side decides on the card and its PIN
        // block (answer code "retcode" in retData: "00" approved; a refusal leaves the order open for
        // another card), then the order becomes PAID (a revoke order marks its original order REVOKED).
        s.route("v1.0/trade", s.older((req, a) -> {
            State.Order o = st.orders.get(req.p("orderNo"));
            if (o == null || !o.phone.equals(a.phone)) return ret("400001", "订单不存在", null);
            if (!"CREATED".equals(o.status)) return ret("400003", "订单已处理", null);
            String[] refusal = issuer(st, req);
            if (refusal != null) return ret("400005", refusal[1], obj("orderNo", o.orderNo, "retcode", refusal[0]));
            if (REVOKE.equals(o.tradeType)) {
                State.Order ori = st.orders.get(req.p("oriOrderNo"));
                if (ori == null || !"PAID".equals(ori.status) || !ori.time.startsWith(State.today())) {
                    o.status = "FAILED";
                    return ret("400004", "原交易不可撤销", null);
                }
                ori.status = "REVOKED";
                o.amount = ori.amount;
            } else if (CARD.equals(o.tradeType) && !req.p("Amount").isEmpty() && !sameAmount(req.p("Amount"), o.amount)) {
                o.status = "FAILED";
                return ret("400002", "交易金额与订单不符", null);
            }
            o.pan = req.p("pan");
            paid(st, a, o);
            JsonObject answer = orderJson(o);
            answer.addProperty("retcode", "00");
            return retOk(answer);
        }));

        s.route("trade/getProtocolInfo", s.authed((req, a) -> {
            String pan = req.p("pan");
            if (pan.isEmpty()) return lklError("4003", "卡号不能为空");
            String agreement = st.protocols.computeIfAbsent(a.phone + ":" + pan, k -> "AG" + (100000 + st.next()));
            return lkl(obj("custId", a.merchant.get("userId").getAsString(), "lklagreno", agreement, "transType", "REPAY"));
        }));

        s.route("query/getTodayCollectCount", s.authed((req, a) -> lkl(obj("amount", st.todayAmount(a.phone)))));

        s.route("business/d0/getD0Status", s.authed((req, a) -> lkl(obj("status", a.d0Status))));
        s.route("business/d0/openD0", s.authed((req, a) -> {
            if (!complete(a)) return lklError("3001", "请先完善商户信息");
            if ("COMPLETED".equals(a.d0Status)) return lklError("3003", "提款服务已开通");
            a.d0Status = "COMPLETED";
            return lkl(obj("isTrue", true));
        }));
        s.route("v1.0/business/d0/queryMerStatus", s.older((req, a) -> retOk(obj("status", a.d0Status))));

        s.route("business/scanpay/getScanpayStatus", s.authed((req, a) -> {
            if (!complete(a)) return lklError("3001", "请先完善商户信息");
            if (!a.merchant.has("postermcode")) return lklError("3005", "未绑定终端");
            if (!"COMPLETED".equals(a.d0Status)) return lklError("3002", "请先开通提款服务");
            return lkl(obj("scanpayStatus", a.scanpayStatus));
        }));
        s.route("business/scanpay/openScanpay", s.authed((req, a) -> {
            if (!complete(a)) return lklError("3001", "请先完善商户信息");
            a.scanpayStatus = "1";
            return lkl(obj("scanpayStatus", a.scanpayStatus));
        }));

        // Scan-code payment (payment2). Requests are {appId, sid, tenantId, body:{...}} with the
        // Weex access token in "authorization"; answers are retCode/retMsg/retData with busRetcode;
        // amounts in fen, finish_time as yyyyMMddHHmmss.
        BackendServer.AccountRoute accessToken = (req, a) -> {
            if (!complete(a)) return retOk(obj("busRetcode", "300002", "busRetmsg", "商户未开通扫码收款"));
            return retOk(obj("busRetcode", "000000", "busRetmsg", "成功", "accessToken", st.token(),
                    "cipherIndex", "0", "queryFrequency", "1000,2000,3000"));
        };
        BackendServer.AccountRoute pay = (req, a) -> {
            Map<String, String> b = req.inner();
            State.Order o = st.orders.get(b.getOrDefault("orderNo", ""));
            if (o == null || !o.phone.equals(a.phone)) return retOk(obj("busRetcode", "400001", "busRetmsg", "订单不存在"));
            if (!"CREATED".equals(o.status)) return retOk(obj("busRetcode", "400003", "busRetmsg", "订单已处理"));
            String barCode = b.getOrDefault("barCode", "");
            if (!barCode.matches("\\d{16,24}")) {
                o.status = "FAILED";
                return retOk(payInfo(o, "300003", "付款码无效"));
            }
            BigDecimal amount = amount(b.containsKey("amount") ? fenToYuan(b.get("amount")) : o.amount);
            if (amount == null || amount.compareTo(new BigDecimal(o.amount)) != 0) {
                o.status = "FAILED";
                return retOk(payInfo(o, "400002", "交易金额与订单不符"));
            }
            o.pan = barCode;
            paid(st, a, o);
            return retOk(payInfo(o, "000000", "交易成功"));
        };
        BackendServer.AccountRoute query = (req, a) -> {
            Map<String, String> b = req.inner();
            for (String key : new String[]{"lklOrderNo", "orderNo", "mfbpOrderNo", "tradeNo"}) {
                String no = b.getOrDefault(key, "");
                for (State.Order o : st.orders.values()) {
                    if (!no.isEmpty() && o.phone.equals(a.phone) && no.equals(key.equals("orderNo") ? o.orderNo : lklNo(o))) {
                        return retOk(payInfo(o, "PAID".equals(o.status) ? "000000" : "CREATED".equals(o.status) ? "100000" : "300001",
                                o.status));
                    }
                }
            }
            return retOk(obj("busRetcode", "400001", "busRetmsg", "订单不存在"));
        };
        s.route("mfbp/app/payment2/qrPlus/accessToken", s.payment(accessToken));
        s.route("mfbp/app/payment2/qrcode/accessToken", s.payment(accessToken));
        s.route("mfbp/app/payment2/qrPlus/pay", s.payment(pay));
        s.route("mfbp/app/payment2/qrcode/b2c", s.payment(pay));
        s.route("mfbp/app/payment2/qrPlus/query", s.payment(query));
        s.route("mfbp/app/payment2/qrcode/query", s.payment(query));
    }

    /**
     * The issuer's refusal of the trade's card (answer code, message), or null when it approves: the card must be
     * known, and a PIN block, where one comes (ISO 9564 format 0, enciphered under the readers' PIN key), must hold
     * its PIN.
     * The card number comes from a swiped card's track (track: track 2 with '=' as =, D or d: in clear as the Q206
     * and WiFi readers give it, or "track 1@tracks 2 and 3", BCD hex, as the Bluetooth reader; or enciphered under
     * the readers' track key: tracks 2 and 3 in BCD as the ME30E reader gives them, tracks 1 and 2 in text, track 1
     * first, as the Q201), else from pan (a chip card's); tracks it cannot read (the Q203 reader's, under its
     * vendor's RSA key) leave pan, which a masked number gives as the known card of its first and last digits.
     */
    static String[] issuer(State st, BackendServer.Req req) throws Exception {
        String track = req.p("track");
        if (track.matches("([0-9A-F]{16})+")) {
            byte[] clear = readers.StandInCard.cipher(readers.StandInCard.TRACK_KEY, javax.crypto.Cipher.DECRYPT_MODE)
                    .doFinal(hex2byte(track));
            String text = new String(clear, java.nio.charset.StandardCharsets.US_ASCII);
            track = text.matches("(?s)B\\d{12,19}\\^.*") ? text.substring(1) : hexString(clear);
        }
        String pan = track.substring(track.indexOf('@') + 1).split("[=Dd^]")[0];
        if (!pan.matches("\\d{12,19}")) pan = unmasked(st, req.p("pan"));
        String pin = st.cardPins.get(pan);
        if (pin == null) return new String[]{"14", "无效卡号"};
        if (req.p("pinBlock").isEmpty()) return null;
        String hex = req.p("pinBlock");
        if (!hex.matches("[0-9A-Fa-f]{16}")) return new String[]{"55", "密码错误"};
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) block[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        block = readers.StandInCard.pinCipher(javax.crypto.Cipher.DECRYPT_MODE).doFinal(block);
        String account = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        StringBuilder clear = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            clear.append(String.format("%02X", (block[i] ^ Integer.parseInt(account.substring(2 * i, 2 * i + 2), 16)) & 0xFF));
        }
        int length = Integer.parseInt(clear.substring(0, 2), 16);
        return length <= 14 && pin.equals(clear.substring(2, 2 + length)) ? null : new String[]{"55", "密码错误"};
    }

    /** The known card whose first and last digits a masked number ("6228******0018") shows, else the number as given. */
    static String unmasked(State st, String pan) {
        int first = pan.indexOf('*'), last = pan.lastIndexOf('*');
        if (first < 0) return pan;
        for (String card : st.cardPins.keySet()) {
            if (card.startsWith(pan.substring(0, first)) && card.endsWith(pan.substring(last + 1))) return card;
        }
        return pan;
    }

    static boolean complete(State.Account a) {
        return "2".equals(a.merchant.get("merchantStatus").getAsString());
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, java.math.RoundingMode.UNNECESSARY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when a reported amount (yuan, or 12-digit fen as card messages carry it) is the order's amount. */
    static boolean sameAmount(String reported, String orderAmount) {
        BigDecimal order = new BigDecimal(orderAmount);
        if (reported.matches("\\d{12}")) return new BigDecimal(reported).movePointLeft(2).compareTo(order) == 0;
        BigDecimal yuan = amount(reported);
        return yuan != null && yuan.compareTo(order) == 0;
    }

    /** The limit message when the amount passes every one of the named per-trade limits, else null. */
    static String overLimit(State.Account a, BigDecimal amount, String... limits) {
        if (!a.merchant.has("tradeLimit")) return null;
        JsonObject l = a.merchant.getAsJsonObject("tradeLimit");
        BigDecimal max = null;
        for (String name : limits) {
            BigDecimal v = new BigDecimal(l.get(name).getAsString());
            if (max == null || v.compareTo(max) > 0) max = v;
        }
        return amount.compareTo(max) > 0 ? "超过单笔限额" + max.toPlainString() + "元" : null;
    }

    static State.Order order(State st, State.Account a, BigDecimal amount, String type) {
        State.Order o = new State.Order();
        o.orderNo = "ORD" + System.currentTimeMillis() + st.next();
        o.phone = a.phone;
        o.amount = amount.toPlainString();
        o.tradeType = type;
        o.time = State.now();
        st.orders.put(o.orderNo, o);
        return o;
    }

    /** Marks an order paid; collections earn one score point per whole yuan. */
    static void paid(State st, State.Account a, State.Order o) {
        o.status = "PAID";
        o.time = State.now();
        if (CARD.equals(o.tradeType) || SCAN.equals(o.tradeType)) {
            a.score += new BigDecimal(o.amount).intValue();
            a.messages.add(st.message(a, "收款成功", "您收款" + o.amount + "元，订单号" + o.orderNo));
        }
    }

    static String lklNo(State.Order o) {
        return "L" + o.orderNo.substring(3);
    }

    static JsonObject orderJson(State.Order o) {
        return obj("orderNo", o.orderNo, "amount", o.amount, "tradeType", o.tradeType, "status", o.status,
                "tradeTime", o.time, "sid", lklNo(o), "pan", o.pan);
    }

    static JsonObject payInfo(State.Order o, String busRetcode, String busRetmsg) {
        return obj("busRetcode", busRetcode, "busRetmsg", busRetmsg, "status", o.status, "orderNo", o.orderNo,
                "lklOrderNo", lklNo(o), "mfbpOrderNo", lklNo(o), "tradeNo", lklNo(o), "total_amount", fen(o.amount),
                "pay_amount", fen(o.amount), "finish_time", o.time.replaceAll("\\D", ""), "payMode", "SCAN", "channelOrderNo", lklNo(o));
    }

    /** The payment API's amounts are in fen, the orders' in yuan. */
    static String fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, java.math.RoundingMode.UNNECESSARY).toPlainString();
    }

    static String fenToYuan(String fen) {
        return fen.matches("\\d+") ? new BigDecimal(fen).movePointLeft(2).toPlainString() : fen;
    }
}
