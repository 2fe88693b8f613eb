// Stands in for the backend's storage (accounts, codes, tokens, merchants, orders, messages) of the
// app's HTTP backend: in memory, kept while the server runs, seeded with one demo merchant.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

class State {
    static final String DEMO_PHONE = "13800000000";
    static final String DEMO_PASSWORD = "Demo1234";
    /** Accounts in a cancellation process: login answers 2012 (being cancelled) or 2013 (may be withdrawn). */
    static final String CANCELLING_PHONE = "13800000012";
    static final String WITHDRAWABLE_PHONE = "13800000013";
    /** Demo cards the issuer side knows, with their PINs: a chip card and a stripe card. */
    static final String DEMO_CHIP_CARD = "6222021234567890128", DEMO_STRIPE_CARD = "6228480402564890018";

    /**
     * Private half of the login-password key pair (RSA/ECB/PKCS1Padding); the public half is the
     * one the FenvetixNative stand-in gives as getLoginPublicKey(). Made for this stand-in only.
     */
    static final String LOGIN_PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAKQdyUhA2rgifdNnt6vGWdvlxwU2NtYLWGML6WJg1TnaViZ7BFPuq2CIEhbeaws4KPXRTs6Y/RnRCIm8uRXweanpmktRKFfAq9yvrefWVmu4gTf2ajrxhoAUdXADqnyNnkVTZf4ZIo1ntE59MvVbq4NyM5YvRLR2f4NanOiLQy6fAgMBAAECgYAShLXorEDB1EqEZ0inXltXX8ckRGjNoDwZ+QcdrbWBsKxV7T2gxuaZnuEDqZdEjdK5YiPVVhgBKMAg4qWz3w2rO0kUdIhNoE4VxrUpIYq3u+3bNsxorkvmf0xvTxbz/cUcQnLlJq/ePka11jD4LddfowxfyDmktSFVFt0JPk9eUQJBAM9C14B9JgqT2IBtWltTurSBdWStrsi95bZDrNX8wWNNnukX0xPH7iM8iF0ObAk8P1c/VeEoDJFWsrYitERUCUcCQQDKtZ9PCGFb9WVCtau/NpMDmQsj+dbgB/YHjER1XQimYeOIAJGBLo5MtWPZN5kdRuKJhgiMpuNF2Jj4UVnt8dvpAkEApKV2yI2ikLiOPsegBfjn0skc1tPai4G/YCE2xe86OYbJ/GV+urISjU9jDHmOfW+s6cRYlrrX8QUsht/e0IDptQJAOKPXB7ZHvfIrgSBSBPOy0GaK/lpo9+BBlopS9pgwOo1PjkjaX0Yq7LQiWid22P9dfR++c86N4o5K79eLUTkrQQJAXhMXJL1UcaOD+SeCbTVZDh9qEXaUJUEHbL9wbCnHXie9kl3VRd+hyO4Tbd0GOgVWBhLeNGgate/z1NuzwIKbVw==";

    static final long TOKEN_SECONDS = Long.getLong("dorledex.backend.tokenSeconds", 7200);
    static final long CODE_SECONDS = Long.getLong("dorledex.backend.codeSeconds", 300);
    static final long REVIEW_SECONDS = Long.getLong("dorledex.backend.reviewSeconds", 0);
    static final long TRADE_DELAY_SECONDS = Long.getLong("dorledex.backend.tradeDelaySeconds", 60);

    static class Account {
        String phone;
        String password;
        /** "" normal, "2012" cancellation under way, "2013" cancellation that may be withdrawn. */
        String destroy = "";
        int failedLogins;
        final JsonObject merchant = new JsonObject();
        int score;
        String d0Status = "SUPPORT";
        String scanpayStatus = "0";
        String cashType = "01";
        String pushId = "";
        String location = "";
        /** When a submitted merchant application (status "1") passes review. */
        long reviewAt;
        final List<JsonObject> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    static class Session {
        String token;
        String phone;
        String refreshToken;
        long expiresAt;
    }

    static class Code {
        String code;
        String type;
        long expiresAt;
    }

    static class Order {
        String orderNo;
        String phone;
        String amount;
        String tradeType;
        String status = "CREATED";
        String time;
        String pan = "";
        String couponId = "";
        boolean withdrawn;
    }

    final BackendServer server;
    final SecureRandom random = new SecureRandom();
    final AtomicLong serial = new AtomicLong(1);
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    /** SMS codes by type + ":" + mobile. */
    final Map<String, Code> smsCodes = new ConcurrentHashMap<>();
    /** btokens handed out by a valid SMS check: btoken -> type + ":" + mobile. */
    final Map<String, String> btokens = new ConcurrentHashMap<>();
    /** Captcha codes by captcha id, and the image tokens a solved captcha gives (single use). */
    final Map<String, Code> captchas = new ConcurrentHashMap<>();
    final Map<String, Long> imgTokens = new ConcurrentHashMap<>();
    final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Weex access tokens (necklace oauth) -> phone. */
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** The PIN of each card the issuer side knows, by card number. */
    final Map<String, String> cardPins = new ConcurrentHashMap<>();
    /** Card protocols signed per card number. */
    final Map<String, String> protocols = new ConcurrentHashMap<>();
    /** What the SMS/captcha gateway last sent to each phone or captcha id. */
    final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** Ad display logs received, by deviceLogId. */
    final Map<String, String> adLogs = new ConcurrentHashMap<>();
    /** Uploaded files by id. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    State(BackendServer server) {
        this.server = server;
        Account demo = newAccount(DEMO_PHONE, DEMO_PASSWORD);
        completeMerchant(demo, "演示商户", "张三");
        demo.score = 1280;
        Account cancelling = newAccount(CANCELLING_PHONE, DEMO_PASSWORD);
        cancelling.destroy = "2012";
        Account withdrawable = newAccount(WITHDRAWABLE_PHONE, DEMO_PASSWORD);
        withdrawable.destroy = "2013";
        cardPins.put(DEMO_CHIP_CARD, "123456");
        cardPins.put(DEMO_STRIPE_CARD, "654321");
    }

    synchronized Account newAccount(String phone, String password) {
        Account a = new Account();
        a.phone = phone;
        a.password = password;
        JsonObject m = a.merchant;
        m.addProperty("userMobile", phone);
        m.addProperty("userId", "U" + next());
        m.addProperty("merchantStatus", "0");
        m.addProperty("reviewStatus", "0");
        m.addProperty("freezeStatus", "0");
        m.addProperty("d0Status", "0");
        m.addProperty("biopsyStatus", "0");
        m.addProperty("creditNums", "0");
        m.addProperty("tsCrt", now());
        m.addProperty("tsUp", now());
        a.messages.add(message(a, "欢迎使用", "您的账户已开通，欢迎使用。"));
        accounts.put(phone, a);
        return a;
    }

    /** A merchant application under review passes once its review time is over; gives the merchant status. */
    String review(Account a) {
        if ("1".equals(a.merchant.get("merchantStatus").getAsString()) && a.reviewAt <= System.currentTimeMillis()) {
            completeMerchant(a, a.merchant.get("businessName").getAsString(), a.merchant.get("userName").getAsString());
        }
        return a.merchant.get("merchantStatus").getAsString();
    }

    /** Gives a merchant its numbers and limits (keeping what it submitted) and marks it complete. */
    void completeMerchant(Account a, String businessName, String userName) {
        JsonObject m = a.merchant;
        put(m, "merchantNo", "M" + (822100000000L + next()));
        put(m, "posmercode", "8221000" + (10000000 + next()));
        put(m, "postermcode", "T" + (10000000 + next()));
        put(m, "businessName", businessName);
        put(m, "userName", userName);
        put(m, "accountName", userName);
        put(m, "accountNo", "6222020200112233446");
        put(m, "accountType", "2");
        put(m, "bankName", "示例银行");
        put(m, "bankNo", "102100000000");
        put(m, "prov", "110000");
        put(m, "provName", "北京市");
        put(m, "city", "110100");
        put(m, "cityName", "北京市");
        put(m, "area", "110105");
        put(m, "areaName", "朝阳区");
        put(m, "address", "示例路1号");
        put(m, "zipCode", "100000");
        put(m, "userCertNo", "110105199001011234");
        put(m, "userEmail", "");
        m.addProperty("merchantStatus", "2");
        m.addProperty("reviewStatus", "2");
        m.addProperty("tsUp", now());
        if (!m.has("tradeLimit")) m.add("tradeLimit", BackendServer.obj(
                "creditCardDayLimit", "50000.00", "creditCardMonthLimit", "500000.00", "creditCardPerLimit", "20000.00",
                "d0DayLimit", "50000.00", "d0PerMaxLimit", "50000.00", "d0PerMinLimit", "10.00",
                "debitCardDayLimit", "50000.00", "debitCardMonthLimit", "500000.00", "debitCardPerLimit", "20000.00",
                "scanPayDayLimit", "10000.00", "scanPayMonthLimit", "100000.00", "scanPayPerLimit", "5000.00"));
    }

    static void put(JsonObject m, String field, String value) {
        if (!m.has(field) || m.get(field).getAsString().isEmpty()) m.addProperty(field, value);
    }

    JsonObject message(Account a, String title, String content) {
        long id = next();
        return BackendServer.obj("id", String.valueOf(id), "idx", String.valueOf(a.messages.size()), "title", title,
                "content", content, "contentType", "TEXT", "msgType", "index", "extInfo", "",
                "msgTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date()), "readed", false, "top", false);
    }

    long next() {
        return serial.getAndIncrement();
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Sends a code through the gateway: printed on the server's output, kept in the outbox. */
    void send(String to, String code, String what) {
        outbox.put(to, code);
        System.out.println("[gateway] " + what + " to " + to + ": " + code);
        System.out.flush();
    }

    /** The session of a request's token, or null. */
    Session session(String token) {
        return token.isEmpty() ? null : sessions.get(token);
    }

    /** Opens a session; its LoginBean is {token, refreshToken, expirein, scope}. */
    Session login(String phone) {
        Session s = new Session();
        s.token = token();
        s.phone = phone;
        s.refreshToken = token();
        s.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        sessions.put(s.token, s);
        refreshTokens.put(s.refreshToken, s);
        return s;
    }

    static JsonObject loginBean(Session s) {
        return BackendServer.obj("token", s.token, "refreshToken", s.refreshToken, "expirein", TOKEN_SECONDS, "scope", "mpos");
    }

    /**
     * The password as typed: the field is either plain text or the uppercase hex of its
     * RSA/ECB/PKCS1Padding cipher under the login public key; a "<millis>(lklpwd)" prefix is dropped.
     */
    static String password(String field) {
        String plain = field;
        if (field.length() >= 128 && field.matches("[0-9A-Fa-f]+")) {
            try {
                PrivateKey key = KeyFactory.getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(LOGIN_PRIVATE_KEY)));
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] in = new byte[field.length() / 2];
                for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(field.substring(2 * i, 2 * i + 2), 16);
                plain = new String(cipher.doFinal(in), StandardCharsets.UTF_8);
            } catch (Exception e) {
                plain = field;
            }
        }
        return plain.replaceFirst("^\\d+\\(lklpwd\\)", "");
    }

    /** Checks an SMS code: null when it matches and is fresh, else the app's error answer. */
    String checkSms(String type, String mobile, String code) {
        Code c = smsCodes.get(type + ":" + mobile);
        if (c == null || !c.code.equals(code)) return "验证码错误";
        if (c.expiresAt < System.currentTimeMillis()) return "验证码已过期，请重新获取";
        return null;
    }

    /** Uses an image token once; true when it was issued by a solved captcha and is fresh. */
    boolean useImgToken(String token) {
        Long exp = token.isEmpty() ? null : imgTokens.remove(token);
        return exp != null && exp > System.currentTimeMillis();
    }

    /** Sum of today's paid collection orders of an account. */
    String todayAmount(String phone) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (Order o : orders.values()) {
            if (o.phone.equals(phone) && "PAID".equals(o.status) && o.time.startsWith(today())
                    && ("1".equals(o.tradeType) || "SCAN".equals(o.tradeType))) {
                sum = sum.add(new java.math.BigDecimal(o.amount));
            }
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
