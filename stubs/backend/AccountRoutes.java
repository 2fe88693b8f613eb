// Stands in for the account side of the app's HTTP backend: login, tokens, registration, password
// change and reset, SMS codes (checkcode/*), the captcha page (ms/vc/verifycode) and the Weex
// oauth token (necklace/oauth/fetchAccessToken).
package backend;

import static backend.BackendServer.lkl;
import static backend.BackendServer.lklError;
import static backend.BackendServer.obj;

import backend.BackendServer.Reply;

class AccountRoutes {
    static final int CAPTCHA_AFTER_FAILURES = 3;

    static void register(BackendServer s) {
        State st = s.state;

        s.route("auth/login", req -> {
            State.Account a = st.accounts.get(req.p("loginName"));
            if (a == null) return lklError("1001", "账号不存在");
            synchronized (a) {
                String imgToken = req.p("imgToken");
                if (a.failedLogins >= CAPTCHA_AFTER_FAILURES && !st.useImgToken(imgToken)) {
                    return lklError("9985", "请输入图形验证码");
                }
                if (!a.password.equals(State.password(req.p("password")))) {
                    a.failedLogins++;
                    return a.failedLogins >= CAPTCHA_AFTER_FAILURES
                            ? lklError("9985", "密码错误次数过多，请输入图形验证码")
                            : lklError("1002", "账号或密码错误");
                }
                a.failedLogins = 0;
                if (!a.destroy.isEmpty()) {
                    return lklError(a.destroy, "2012".equals(a.destroy) ? "账户注销处理中" : "账户已申请注销");
                }
            }
            return lkl(State.loginBean(st.login(a.phone)));
        });

        s.route("auth/refreshToken", req -> {
            State.Session old = st.refreshTokens.remove(req.p("refreshToken"));
            if (old == null) return lklError("1003", "登录已失效，请重新登录");
            st.sessions.remove(old.token);
            return lkl(State.loginBean(st.login(old.phone)));
        });

        s.route("auth/check", s.authed((req, a) -> {
            // the app sends the name as it shows it, "138 **** 0000"
            String name = req.p("loginName").replace(" ", "");
            boolean sameUser = name.isEmpty() || name.length() == a.phone.length() && masks(name, a.phone);
            return lkl(obj("check", sameUser && a.password.equals(State.password(req.p("password")))));
        }));

        s.route("auth/cancelDestroyApply", req -> {
            State.Account a = st.accounts.get(req.p("loginName"));
            if (a == null) return lklError("1001", "账号不存在");
            if (!st.useImgToken(req.p("imgToken"))) return lklError("9985", "图形验证码无效，请重新验证");
            if ("2013".equals(a.destroy)) {
                a.destroy = "";
                return lkl(obj("check", true, "message", "撤销成功"));
            }
            return lkl(obj("check", false, "message", a.destroy.isEmpty() ? "账户未申请注销" : "账户注销处理中，无法撤销"));
        });

        s.route("checkcode/getSmsCheckCode", req -> {
            String mobile = req.p("mobile");
            String type = req.p("checkCodeType");
            if (!mobile.matches("1\\d{10}")) return lklError("1006", "手机号格式错误");
            if (!st.useImgToken(req.p("imgToken"))) return lklError("1007", "请先完成图形验证");
            boolean exists = st.accounts.containsKey(mobile);
            // 2000: the register page answers it with its "already registered" dialog
            if ("U_REGIST".equals(type) && exists) return lklError("2000", "该手机号已注册");
            if ("U_PASSWD_FORGET".equals(type) && !exists) return lklError("1001", "账号不存在");
            State.Code c = new State.Code();
            c.code = st.digits(6);
            c.type = st.token();
            c.expiresAt = System.currentTimeMillis() + State.CODE_SECONDS * 1000;
            st.smsCodes.put(type + ":" + mobile, c);
            st.send(mobile, c.code, "SMS code (" + type + ")");
            return lkl(obj("btoken", c.type));
        });

        s.route("checkcode/validSmsCheckCode", req -> {
            String mobile = req.p("mobile");
            String type = req.p("checkCodeType");
            State.Code c = st.smsCodes.get(type + ":" + mobile);
            if (c != null && !c.type.equals(req.p("btoken"))) return lklError("1005", "请重新获取验证码");
            String error = st.checkSms(type, mobile, req.p("checkCode"));
            if (error != null) return lklError("1005", error);
            st.smsCodes.remove(type + ":" + mobile);
            String btoken = st.token();
            st.btokens.put(btoken, type + ":" + mobile);
            return lkl(obj("btoken", btoken));
        });

        s.route("user/regist", req -> {
            String phone = req.p("loginName");
            if (!("U_REGIST:" + phone).equals(st.btokens.remove(req.p("btoken")))) {
                return lklError("1005", "验证信息已失效，请重新获取验证码");
            }
            synchronized (st) {
                if (st.accounts.containsKey(phone)) return lklError("1004", "该手机号已注册");
                st.newAccount(phone, State.password(req.p("password")));
            }
            return lkl(obj("btoken", req.p("btoken")));
        });

        s.route("user/password/reset", req -> {
            String phone = req.p("mobile");
            if (!("U_PASSWD_FORGET:" + phone).equals(st.btokens.remove(req.p("btoken")))) {
                return lklError("1005", "验证信息已失效，请重新获取验证码");
            }
            State.Account a = st.accounts.get(phone);
            if (a == null) return lklError("1001", "账号不存在");
            a.password = State.password(req.p("password"));
            a.failedLogins = 0;
            return lkl(obj("btoken", req.p("btoken")));
        });

        s.route("user/password/change", s.authed((req, a) -> {
            if (!a.password.equals(State.password(req.p("password")))) return lklError("1002", "原密码错误");
            a.password = State.password(req.p("newPassword"));
            return lkl(obj("isTrue", true));
        }));

        // The captcha page the VerifyCodeDialog shows; solving it sends the WebView to
        // lklmpos://CheckCodeSucess?imgToken=..., which the dialog catches.
        s.route("ms/vc/verifycode/index.html", req -> captchaPage(st, ""));
        s.route("ms/vc/verifycode/check", req -> {
            State.Code c = st.captchas.remove(req.p("id"));
            if (c == null || c.expiresAt < System.currentTimeMillis()) return captchaPage(st, "验证码已过期，请重新输入");
            if (!c.code.equalsIgnoreCase(req.p("code").trim())) return captchaPage(st, "验证码错误，请重新输入");
            String imgToken = st.token();
            st.imgTokens.put(imgToken, System.currentTimeMillis() + State.CODE_SECONDS * 1000);
            return Reply.redirect("lklmpos://CheckCodeSucess?imgToken=" + imgToken);
        });

        s.route("necklace/oauth/fetchAccessToken", req -> {
            State.Account a = byUser(st, req.p("thirdPartUserId"));
            if (a == null) return lklError("1001", "用户不存在");
            String accessToken = st.token();
            st.accessTokens.put(accessToken, a.phone);
            return lkl(obj("accessToken", accessToken, "expiresIn", State.TOKEN_SECONDS));
        });
    }

    /** A captcha: a new id and code per page, the code going out through the gateway. */
    static Reply captchaPage(State st, String error) {
        String id = st.token();
        State.Code c = new State.Code();
        c.code = st.digits(4);
        c.expiresAt = System.currentTimeMillis() + State.CODE_SECONDS * 1000;
        st.captchas.put(id, c);
        st.send(id, c.code, "captcha");
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>图形验证</title></head><body>"
                + "<p>" + error + "</p><form action=\"check\" method=\"get\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + id + "\">"
                + "<input name=\"code\" maxlength=\"4\" placeholder=\"请输入验证码\">"
                + "<button type=\"submit\">确定</button></form></body></html>");
    }

    /** The account of a phone number or user id. */
    static State.Account byUser(State st, String user) {
        State.Account a = st.accounts.get(user);
        if (a != null) return a;
        for (State.Account x : st.accounts.values()) {
            if (user.equals(x.merchant.get("userId").getAsString())) return x;
        }
        return null;
    }

    /** True when a shown (masked with '*') phone number matches the real one. */
    static boolean masks(String shown, String phone) {
        for (int i = 0; i < shown.length(); i++) {
            if (shown.charAt(i) != '*' && shown.charAt(i) != phone.charAt(i)) return false;
        }
        return true;
    }
}
