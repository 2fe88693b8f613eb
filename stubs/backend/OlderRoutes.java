// Stands in for the older-generation API of the app's HTTP backend (the v1.0/... paths that
// com/belrivio/net/HttpRequest and BusinessRequest send, retCode/retMsg/retData answers with
// "000000" for success): D0 withdrawal (v1.0/business/mpos/d0/*), dictionaries, credit-card
// authentication, bank lists, card bin lookup, file upload and card/ID recognition, face
// checks, terminal lease and merchant status.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ret;
import static backend.BackendServer.retOk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OlderRoutes {
    /** Withdrawal fees: the collection fee rate and the D0 fee rate with its minimum. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.006"), D0_RATE = new BigDecimal("0.001"), D0_MIN = new BigDecimal("2.00");

    static void register(BackendServer s) {
        State st = s.state;
        Map<String, String> creditCards = new ConcurrentHashMap<>();
        Map<String, String> leases = new ConcurrentHashMap<>();

        s.route("v1.0/business/mpos/d0/getTradeList", s.older((req, a) -> {
            JsonArray list = new JsonArray();
            for (State.Order o : st.orders.values()) {
                if (o.phone.equals(a.phone) && PaymentRoutes.CARD.equals(o.tradeType) && "PAID".equals(o.status)
                        && o.time.startsWith(State.today())) {
                    JsonObject t = trade(a, o);
                    t.add("trialInfo", trial(o));
                    list.add(t);
                }
            }
            return retOk(obj("vaildCashDatas", list));
        }));
        s.route("v1.0/business/mpos/d0/withdrawalTrial", s.older((req, a) -> {
            State.Order o = paidCard(st, a, req.p("sid"));
            if (o == null) return ret("500001", "交易不存在", null);
            return retOk(trial(o));
        }));
        s.route("v1.0/business/mpos/d0/withdrawalBySid", s.older((req, a) -> {
            if (!"COMPLETED".equals(a.d0Status)) return ret("500003", "提款服务未开通", null);
            State.Order o = paidCard(st, a, req.p("sid"));
            if (o == null) return ret("500001", "交易不存在", null);
            if (o.withdrawn) return ret("500002", "该笔交易已提款", null);
            JsonObject trial = trial(o);
            if (!"00".equals(trial.get("status").getAsString())) return ret("500005", trial.get("errorMsg").getAsString(), null);
            o.withdrawn = true;
            return retOk(obj("sid", req.p("sid"), "logNo", "W" + o.orderNo.substring(3)));
        }));
        s.route("v1.0/business/mpos/d0/getWithdrawalsConfirmResult", s.older((req, a) -> {
            State.Order o = paidCard(st, a, req.p("sid"));
            if (o == null) return ret("500001", "交易不存在", null);
            JsonObject trial = trial(o);
            trial.addProperty("deductionFee", "0.00");
            trial.addProperty("swipeCouponAmt", "0.00");
            return retOk(obj("logNo", "W" + o.orderNo.substring(3), "tranJnlNo", o.orderNo,
                    "stlmTranStat", o.withdrawn ? "S" : "N", "result", o.withdrawn ? "00" : "01",
                    "description", o.withdrawn ? "提款成功，资金已划入结算卡" : "未提款", "trialInfo", trial));
        }));
        s.route("v1.0/business/mpos/d0/getTodayCashTotalAmt", s.older((req, a) -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (State.Order o : st.orders.values()) {
                if (o.phone.equals(a.phone) && o.withdrawn && o.time.startsWith(State.today())) {
                    sum = sum.add(new BigDecimal(trial(o).get("alWithdrawAmt").getAsString()));
                }
            }
            return retOk(obj("cashAmount", sum.setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }));
        s.route("v1.0/business/mpos/d0/getCashType", s.older((req, a) -> {
            JsonArray list = new JsonArray();
            String psam = a.merchant.has("postermcode") ? a.merchant.get("postermcode").getAsString() : "";
            list.add(obj("cashType", a.cashType, "merId", a.merchant.has("merchantNo") ? a.merchant.get("merchantNo").getAsString() : "",
                    "modifyFlag", "1", "id", obj("psamNo", psam, "userId", a.merchant.get("userId").getAsString()),
                    "createTime_f", "00:00:00", "effecteDate_f", State.today(), "effecteTime_f", "00:00:00", "source", "APP",
                    "updateDate_f", State.today(), "updateTime_f", "00:00:00"));
            return retOk(obj("list", list));
        }));
        s.route("v1.0/business/mpos/d0/modifyCashType", s.older((req, a) -> {
            String type = req.p("cashType");
            if (!type.matches("0[12]")) return ret("500004", "提款方式错误", null);
            a.cashType = type;
            return retOk(obj("cashType", type));
        }));
        s.route("v1.0/getCommonDict", req -> {
            JsonObject dict = new JsonObject();
            if (req.p("param").contains("D0_BUSINESS_DELAY_RULE")) {
                dict.add("D0_BUSINESS_DELAY_RULE", obj("TRADE_DELAY", State.TRADE_DELAY_SECONDS, "TRADE_INTERVAL", 30,
                        "TRADE_DELAY_MSG", "交易完成1分钟后可提款", "TRADE_INTERVAL_MSG", "请30秒后再试"));
            }
            if (req.p("param").contains("BING_CREDIT_CARD")) {
                dict.add("BING_CREDIT_CARD", obj("LIMIT_COUNT", 5, "QUOTA_VALID_LIMIT_COUNT_MSG", "最多可认证5张信用卡"));
            }
            if (req.p("param").contains("MER_REGISTER_FACEDETECTION_LIMIT")) {
                dict.add("MER_REGISTER_FACEDETECTION_LIMIT", obj("LIMIT_COUNT", 3, "MER_REGISTER_FACEDETECTION_LIMIT_COUNT_MSG", "身份证认证已达3次，请明天再试"));
            }
            if (req.p("param").contains("G_MT_AREA")) dict.add("G_MT_AREA", RegisterRoutes.areaTree());
            return retOk(dict);
        });

        s.route("v1.0/business/bankcard/getCreditCardInfo", s.older((req, a) -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : creditCards.entrySet()) {
                if (e.getValue().equals(a.phone)) list.add(obj("bankCardNum", mask(e.getKey()), "bankCardName", bank(e.getKey()), "cardType", "CREDIT"));
            }
            return retOk(list);
        }));
        s.route("v1.0/business/bankcard/getCheckCode", s.older((req, a) -> {
            String code = st.digits(6);
            State.Code c = new State.Code();
            c.code = code;
            c.expiresAt = System.currentTimeMillis() + State.CODE_SECONDS * 1000;
            st.smsCodes.put("CREDIT_AUTH:" + a.phone, c);
            st.send(a.phone, code, "SMS code (credit card authentication)");
            String token = st.token();
            st.btokens.put(token, "CREDIT_AUTH:" + a.phone);
            return retOk(obj("token", token));
        }));
        s.route("v1.0/business/bankcard/authCreditCard", s.older((req, a) -> {
            if (!("CREDIT_AUTH:" + a.phone).equals(st.btokens.get(req.p("checkCodeToken")))) return ret("600001", "请先获取验证码", null);
            String error = st.checkSms("CREDIT_AUTH", a.phone, req.p("checkCode"));
            if (error != null) return ret("600002", error, null);
            String card = req.p("accountNo");
            if (!luhn(card)) return ret("600003", "卡号错误", null);
            st.btokens.remove(req.p("checkCodeToken"));
            creditCards.put(card, a.phone);
            a.merchant.addProperty("creditNums", String.valueOf(creditCards.values().stream().filter(a.phone::equals).count()));
            return retOk(obj("cardNo", mask(card), "bankName", bank(card)));
        }));
        s.route("v1.0/business/common/findCreditcardAuthBankSupportList", req -> {
            // One page of the distinct banks: page counts from 1.
            JsonArray banks = new JsonArray();
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            for (String[] b : BANKS) names.add(b[2]);
            int size = req.p("size").isEmpty() ? 20 : Integer.parseInt(req.p("size"));
            int from = ((req.p("page").isEmpty() ? 1 : Integer.parseInt(req.p("page"))) - 1) * size, i = 0;
            for (String name : names) {
                if (i >= from && i < from + size) banks.add(obj("bankName", name, "bankLogo", ""));
                i++;
            }
            return retOk(obj("content", banks, "total", names.size(), "page", req.p("page"), "size", size));
        });
        s.route("common/bankcard/bininfo/", req -> {
            String card = req.path.substring(req.path.lastIndexOf('/') + 1);
            String type = card.startsWith("62") ? "DEBIT" : "CREDIT";
            return retOk(obj("cardNo", card, "bankName", bank(card), "cardType", type, "accountType", luhn(card) ? type : null));
        });
        s.route("common/bankcard/", req -> {
            Matcher m = Pattern.compile("common/bankcard/(\\d+)").matcher(req.path);
            String card = m.find() ? m.group(1) : "";
            return retOk(obj("cardNo", card, "bankName", bank(card), "cardType", card.startsWith("62") ? "DEBIT" : "CREDIT",
                    "bankname", bank(card), "bankCode", bankCode(card), "acccountType", card.startsWith("62") ? "D" : "C"));
        });

        // Uploads keep the file and answer its name; recognition reads the digits the file holds.
        BackendServer.Route upload = req -> {
            byte[] file = req.files.isEmpty() ? req.body : req.files.values().iterator().next();
            String name = "F" + st.next() + ".jpg";
            st.uploads.put(name, file);
            return retOk(obj("fileName", name, "url", s.baseUrl() + "files/" + name));
        };
        s.route("fileUpload/", upload);
        s.route("files/", req -> {
            byte[] file = st.uploads.get(req.path.substring(req.path.lastIndexOf('/') + 1));
            return file == null ? BackendServer.Reply.status(404, "no such file") : BackendServer.Reply.bytes("image/jpeg", file);
        });
        s.route("v1.0/business/orc/bankCard", req -> {
            String digits = digitsIn(st.uploads.get(req.p("picId")), 16, 19);
            return digits == null ? ret("700001", "识别失败，请手动输入卡号", null) : retOk(obj("cardNo", digits, "bankName", bank(digits)));
        });
        s.route("v1.0/business/orc/idcard", req -> {
            String pic = !req.p("picId").isEmpty() ? req.p("picId") : !req.p("pic").isEmpty() ? req.p("pic") : req.p("fileName");
            String digits = digitsIn(st.uploads.get(pic), 17, 18);
            if ("back".equals(req.p("side")) && st.uploads.containsKey(pic)) return retOk(obj("id", pic, "side", "back"));
            return digits == null ? ret("700002", "识别失败，请重新拍摄", null) : retOk(obj("idCardNo", digits, "id", pic));
        });
        // A face-detection report of the liveness SDK ("01" with a message when it found no face).
        s.route("v1.0/business/biopsy/faceDetection", s.older((req, a) -> {
            if ("00".equals(req.p("result"))) a.merchant.addProperty("biopsyStatus", "1");
            System.out.println("[face] " + a.phone + " " + req.p("type") + " " + req.p("result") + " " + req.p("message"));
            return retOk(obj("result", req.p("result"), "biopsyStatus", str(a, "biopsyStatus")));
        }));
        s.route("business/verificationbiometrics/getBiologyKnow", s.older((req, a) -> {
            boolean photo = !req.p("photo").isEmpty() || !req.p("image").isEmpty() || !req.files.isEmpty() || req.body.length > 1024;
            String name = a.merchant.has("userName") ? a.merchant.get("userName").getAsString() : "";
            boolean sameName = !name.isEmpty() && req.params.containsValue(name);
            if (sameName && photo) a.merchant.addProperty("biopsyStatus", "1");
            return retOk(obj("idCardResult", sameName ? "00" : "01", "photoResult", photo ? "00" : "01",
                    "resultMeg", sameName && photo ? "认证通过" : "身份信息与照片不符，请重新认证"));
        }));

        // Areas (provinces, or the cities of parentCode), a bank's branches in a city, and opening D0 / one-day loan.
        s.route("v1.0/common/queryArea", s.older((req, a) -> {
            JsonArray list = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            String parent = req.p("parentCode");
            for (String[] r : RegisterRoutes.AREAS) {
                int at = parent.isEmpty() ? 0 : parent.equals(r[0]) ? 2 : -1;
                if (at >= 0 && seen.add(r[at])) list.add(obj("code", r[at], "name", r[at + 1]));
            }
            return retOk(list);
        }));
        s.route("v1.0/common/queryBankBranch", s.older((req, a) -> {
            JsonArray list = new JsonArray();
            String[] city = RegisterRoutes.area(req.p("cityCode"));
            String bankNo = req.p("bankNo");
            if (city != null && bankNo.length() >= 3 && bankNo.equals(str(a, "bankNo"))) {
                list.add(obj("code", bankNo.substring(0, 3) + req.p("cityCode"), "name", str(a, "bankName") + city[3] + "分行"));
            }
            return retOk(list);
        }));
        s.route("v1.0/business/d0/openBusiness", s.older((req, a) -> {
            if (!req.p("idCardNo").equalsIgnoreCase(str(a, "userCertNo"))) return ret("005019", "实名验证未通过", null);
            if (!PaymentRoutes.complete(a)) return ret("3001", "请先完善商户信息", null);
            a.d0Status = "COMPLETED";
            return retOk(obj("busType", req.p("busType"), "status", a.d0Status));
        }));

        s.route("v1.0/business/mposlease/getMposLeaseBusInfo", s.older((req, a) -> retOk(obj("depositAmt", "100",
                "depositDescription", "交100元押金，交易满10万元，即退还押金", "lpmercd", a.merchant.has("merchantNo") ? a.merchant.get("merchantNo").getAsString() : ""))));
        s.route("v1.0/business/mposlease/leaseMposCheck", s.older((req, a) -> {
            String psam = req.p("psamNo");
            boolean free = !psam.isEmpty() && !leases.containsKey(psam);
            return retOk(obj("result", free, "message", psam.isEmpty() ? "请输入终端号" : free ? "" : "该终端已租赁"));
        }));
        s.route("v1.0/business/mposlease/leaseMposApply", s.older((req, a) -> {
            String psam = req.p("psamNo");
            if (psam.isEmpty() || leases.putIfAbsent(psam, a.phone) != null) return ret("800001", "该终端不可租赁", null);
            return retOk(obj("result", true, "psamNo", psam));
        }));
        s.route("v1.0/business/mposlease/getDepositBackInfo", s.older((req, a) -> {
            JsonArray infos = new JsonArray();
            for (Map.Entry<String, String> e : leases.entrySet()) {
                if (e.getValue().equals(a.phone)) infos.add(obj("psamNo", e.getKey(), "totalAmt", "100", "isBackDeposit", "01"));
            }
            return retOk(obj("infos", infos, "message", infos.size() == 0 ? "暂无押金记录" : ""));
        }));

        // Merchant management: level and certificates, upgrade state, account and name change state.
        s.route("v1.0/business/levelandlimit/getMerLevelAndCerInfo", s.older((req, a) -> retOk(obj("level", level(a),
                "levelName", "LV" + level(a), "certificateInfo", obj("merId", str(a, "merchantNo"), "userId", str(a, "userId"),
                        "authCreditCardCount", Integer.parseInt(str(a, "creditNums")), "isAuthBusLicno", a.merchant.has("busLicno") ? "00" : "01",
                        "busLicno", str(a, "busLicno"), "isBiopsy", "1".equals(str(a, "biopsyStatus")) ? "00" : "01")))));
        s.route("v1.0/merchant/queryMerLevelAndLimit", s.older((req, a) -> retOk(obj("merLevel", level(a), "tradeLimit", a.merchant.get("tradeLimit")))));
        s.route("v1.0/business/levelandlimit/getMerLimitInfo", s.older((req, a) -> retOk(a.merchant.get("tradeLimit"))));
        s.route("v1.0/merchant/upgrade/state", s.older((req, a) -> retOk(obj("firstUpgradeStatus", "1".equals(str(a, "biopsyStatus")) ? "2" : "0",
                "secondUpgradeStatus", a.merchant.has("busLicno") ? "2" : "0", "openBankBranchName", str(a, "bankName"),
                "busLicenceCode", str(a, "busLicno")))));
        s.route("v1.0/merchant/updateMerchantInfo", s.older((req, a) -> {
            if (!req.p("businessName").isEmpty()) a.merchant.addProperty("businessName", req.p("businessName"));
            return retOk(obj("ACCOUNTNO", obj("accountNoLimt", obj("msg", "每月可修改1次"), "accountNoStatus", obj("status", "0",
                    "statusName", "正常", "newValue", str(a, "accountNo"), "bankName", str(a, "bankName"), "bankNo", str(a, "bankNo"),
                    "accountType", str(a, "accountType"))), "BUSINESSNAME", obj("businessNameLimt", obj("msg", "每月可修改1次")),
                    "cardAppType", "1".equals(level(a)) ? "DEBIT" : "ALL", "lv1Status", obj("msg", "已认证"),
                    "lv2Status", obj("msg", a.merchant.has("busLicno") ? "已认证" : "未认证")));
        }));
        s.route("v1.0/business/buslicno/doBusLicNoServiceCheck", s.older((req, a) -> {
            String regNo = req.p("regNo");
            if (!regNo.matches("[0-9A-Z]{15}|[0-9A-Z]{18}")) return ret("900001", "营业执照号格式错误", null);
            for (String f : new String[]{"busLicenceFileName", "facadeFileName", "placeBusFileName"}) {
                if (!st.uploads.containsKey(req.p(f))) return ret("900002", "请先上传照片", null);
            }
            a.merchant.addProperty("busLicno", regNo);
            return retOk(obj("busLicno", regNo, "isAuthBusLicno", "00"));
        }));
        Map<String, JsonObject> customs = new ConcurrentHashMap<>();
        s.route("v1.0/mccTranslate/query/getIndustrys", s.older((req, a) -> {
            JsonArray defaults = new JsonArray();
            String[][] mcc = {{"1", "餐饮", "5812"}, {"2", "超市便利", "5411"}, {"3", "服装", "5651"}, {"4", "日用百货", "5311"}};
            for (String[] m : mcc) defaults.add(obj("industryId", m[0], "industryName", m[1], "mccCode", m[2]));
            JsonArray mine = new JsonArray();
            for (JsonObject c : customs.values()) if (c.get("merId").getAsString().equals(a.phone)) mine.add(c);
            return retOk(obj("defaults", defaults, "customs", mine));
        }));
        s.route("v1.0/mccTranslate/opt/customIndustry", s.older((req, a) -> {
            if ("ADD".equals(req.p("optCode"))) {
                if (req.p("industryName").trim().isEmpty()) return ret("900003", "请输入商品名称", null);
                String id = "C" + st.next();
                customs.put(id, obj("industryId", id, "industryName", req.p("industryName").trim(), "merId", a.phone,
                        "createDate", State.today(), "createTime", State.now().substring(11)));
                return retOk(obj("industryId", id));
            }
            JsonObject c = customs.get(req.p("industryId"));
            if (c == null || !c.get("merId").getAsString().equals(a.phone)) return ret("900004", "商品不存在", null);
            customs.remove(req.p("industryId"));
            return retOk(obj("industryId", req.p("industryId")));
        }));
        // Wallet checkout: the user type and the recharge limit notice.
        s.route("v1.0/ewallet/user/type", s.older((req, a) -> retOk(obj("userTypeInfo", "EWALLET_USERTYPE_SELF"))));
        s.route("v1.0/ewallet/recharge/bill/limitNew", s.older((req, a) -> !a.merchant.has("tradeLimit")
                ? ret("900005", "请先完善商户信息", null)
                : retOk(obj("appMsg", "单笔充值限额" + a.merchant.getAsJsonObject("tradeLimit").get("debitCardPerLimit").getAsString() + "元"))));

        // Merchant application: the submitted MerchantInfoBean fields go under review ("1"); the review
        // passes after -Ddorledex.backend.reviewSeconds and the merchant becomes complete ("2").
        s.route("v1.0/merchant/application", s.older((req, a) -> {
            if ("2".equals(str(a, "merchantStatus"))) return ret("900006", "商户已开通", null);
            if (req.p("businessName").trim().isEmpty() || req.p("userName").trim().isEmpty()) return ret("900007", "请填写商户名称和姓名", null);
            if (!req.p("userCertNo").matches("\\d{17}[\\dX]")) return ret("900008", "身份证号格式错误", null);
            if (!luhn(req.p("accountNo"))) return ret("600003", "卡号错误", null);
            for (String f : APPLICATION_FIELDS) if (!req.p(f).isEmpty()) a.merchant.addProperty(f, req.p(f).trim());
            if (req.p("bankName").isEmpty()) a.merchant.addProperty("bankName", bank(req.p("accountNo")));
            a.merchant.addProperty("merchantStatus", "1");
            a.merchant.addProperty("reviewStatus", "1");
            a.reviewAt = System.currentTimeMillis() + State.REVIEW_SECONDS * 1000;
            return retOk(obj("merchantStatus", "1"));
        }));
        s.route("v1.0/merchant/getMerchantStatus", s.older((req, a) -> retOk(obj("merchantStatus", st.review(a),
                "reviewStatus", a.merchant.get("reviewStatus").getAsString()))));
        s.route("v1.0/business/merchant/getMerchantBusinessStatus", s.older((req, a) -> retOk(obj("d0Status", a.d0Status,
                "scanpayStatus", a.scanpayStatus, "merchantStatus", a.merchant.get("merchantStatus").getAsString()))));
        s.route("v1.0/auth/check", s.older((req, a) -> retOk(obj("check", a.password.equals(State.password(req.p("password")))))));
    }

    static String str(State.Account a, String field) {
        return a.merchant.has(field) ? a.merchant.get(field).getAsString() : "";
    }

    /** Merchant level: 1 after sign-up, 2 with a face check, 3 with a business licence too. */
    static String level(State.Account a) {
        return a.merchant.has("busLicno") && "1".equals(str(a, "biopsyStatus")) ? "3" : "1".equals(str(a, "biopsyStatus")) ? "2" : "1";
    }

    static final String[] APPLICATION_FIELDS = {"businessName", "userName", "userCertNo", "userEmail", "accountNo", "accountName",
            "accountType", "bankName", "bankNo", "prov", "provName", "city", "cityName", "area", "areaName", "address", "zipCode"};

    static final String[][] BANKS = {
            {"622202", "ICBC", "工商银行"}, {"622700", "CCB", "建设银行"}, {"622848", "ABC", "农业银行"},
            {"621661", "BOC", "中国银行"}, {"622588", "CMB", "招商银行"}, {"438088", "CMB", "招商银行"},
            {"625802", "CEB", "光大银行"}, {"520108", "ICBC", "工商银行"}};

    static String bankCode(String card) {
        for (String[] b : BANKS) if (card.startsWith(b[0])) return b[1];
        return "OTHER";
    }

    static String bank(String card) {
        for (String[] b : BANKS) if (card.startsWith(b[0])) return b[2];
        return "其他银行";
    }

    static String mask(String card) {
        return card.length() < 10 ? card : card.substring(0, 6) + "******" + card.substring(card.length() - 4);
    }

    static boolean luhn(String card) {
        if (!card.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The first run of min..max digits (or X for an ID card) in a file, or null. */
    static String digitsIn(byte[] file, int min, int max) {
        if (file == null) return null;
        Matcher m = Pattern.compile("(?<!\\d)\\d{" + (min - 1) + "," + (max - 1) + "}[\\dX](?!\\d)")
                .matcher(new String(file, StandardCharsets.ISO_8859_1));
        return m.find() ? m.group() : null;
    }

    static State.Order paidCard(State st, State.Account a, String sid) {
        for (State.Order o : st.orders.values()) {
            if (o.phone.equals(a.phone) && PaymentRoutes.lklNo(o).equals(sid) && "PAID".equals(o.status)) return o;
        }
        return null;
    }

    static JsonObject trade(State.Account a, State.Order o) {
        return obj("sid", PaymentRoutes.lklNo(o), "tradeTime", o.time.substring(11), "tradeAmt", o.amount,
                "psamNo", a.merchant.has("postermcode") ? a.merchant.get("postermcode").getAsString() : "",
                "isCash", o.withdrawn ? "1" : "0", "cashType", a.cashType, "isCanCash", "COMPLETED".equals(a.d0Status) ? "1" : "0",
                "errorMessage", "COMPLETED".equals(a.d0Status) ? "" : "提款服务未开通", "logNo", o.withdrawn ? "W" + o.orderNo.substring(3) : "",
                "tranJnlNo", o.orderNo, "tradeType", o.tradeType);
    }

    /** The withdrawal trial of a trade: fee, D0 fee and the amount that reaches the card. */
    static JsonObject trial(State.Order o) {
        BigDecimal amount = new BigDecimal(o.amount);
        BigDecimal fee = amount.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
        BigDecimal d0 = amount.multiply(D0_RATE).setScale(2, RoundingMode.HALF_UP).max(D0_MIN);
        BigDecimal rest = amount.subtract(fee).subtract(d0);
        if (rest.signum() <= 0) {
            return obj("status", "01", "errorMsg", "金额过小，无法提款", "alWithdrawAmt", "0.00", "fee", fee.toPlainString(), "d0Fee", d0.toPlainString());
        }
        return obj("status", "00", "errorMsg", "", "alWithdrawAmt", rest.toPlainString(), "fee", fee.toPlainString(), "d0Fee", d0.toPlainString());
    }
}
