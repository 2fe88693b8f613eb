/*
 * Tracks, as process-wide state on a single enum constant, which one of several entry sources is
 * current. Most setters log the new value, store it, and reset the other source flags they list
 * along with the ad string, so the value just set replaces any earlier one, and passing false
 * clears every source the setter touches. The withdrawal, ad, public, direction and home setters
 * also call PayForYouEnum.PayForYou.close(), while the message, life, checkstand and financial
 * setters leave it alone.
 */
package com.fenvetix.platform.statistic;

import android.text.TextUtils;

import com.fenvetix.library.util.LogUtil;

public enum PublicEnum {

    Business;

    /**
     * Source flags read by the getters below; loan, ticket and notice have getters but no setter
     * in this enum, so the setters here can only clear them.
     */
    boolean isPublic = false;
    boolean direction = false;
    boolean loan = false;
    boolean life = false;
    boolean checkstand = false;
    boolean financial = false;
    boolean ticket = false;
    boolean home = false;
    /**
     * Acts as a source marker too: any non-empty value counts as the ad source, as tested by
     * hasAd.
     */
    String ad = "";
    boolean withdrawal = false;

    boolean coupon = false;
    boolean message = false;
    boolean notice = false;

    /**
     * banner and tag are not touched by the source setters or by reset, so they keep their values
     * across source changes.
     */
    boolean banner = false;
    String tag = "";

    public String getTag() {
        return tag;
    }

    public void setTag(String tagIn) {
        this.tag = tagIn;
    }

    public boolean isNotice() {
        return notice;
    }

    public boolean isMessage() {
        return message;
    }

    public boolean isLoan() {
        return loan;
    }

    /**
     * Example: after setLife(true), setMessage(true) leaves life false and message true; a later
     * setMessage(false) leaves every source flag and ad cleared.
     */
    public void setMessage(boolean message) {
        LogUtil.d("PublicEnum", "setMessage:" + message);
        loan = false;
        isPublic = false;
        direction = false;
        life = false;
        checkstand = false;
        financial = false;
        ticket = false;
        home = false;
        ad = "";
        withdrawal = false;
        this.message = message;
        notice = false;
    }

    public boolean isLife() {
        return life;
    }

    public void setLife(boolean life) {
        LogUtil.d("PublicEnum", "setLife:" + life);
        loan = false;
        isPublic = false;
        direction = false;
        this.life = life;
        checkstand = false;
        financial = false;
        ticket = false;
        home = false;
        ad = "";
        withdrawal = false;
        message = false;
        notice = false;
    }

    public boolean isCheckstand() {
        return checkstand;
    }

    public void setCheckstand(boolean checkstand) {
        LogUtil.d("PublicEnum", "setCheckstand:" + checkstand);
        loan = false;
        isPublic = false;
        direction = false;
        life = false;
        this.checkstand = checkstand;
        financial = false;
        ticket = false;
        home = false;
        ad = "";
        withdrawal = false;
        message = false;
        notice = false;
    }

    public boolean isFinancial() {
        return financial;
    }

    public void setFinancial(boolean financial) {
        LogUtil.d("PublicEnum", "setFinancial:" + financial);
        this.financial = financial;
        loan = false;
        isPublic = false;
        direction = false;
        life = false;
        checkstand = false;
        ticket = false;
        home = false;
        ad = "";
        withdrawal = false;
        message = false;
        notice = false;
    }

    public boolean isTicket() {
        return ticket;
    }

    /**
     * Unlike the other source setters, this one leaves notice as it was.
     */
    public void setWithdrawal(boolean withdrawal) {
        LogUtil.d("PublicEnum", "setWithdrawal:" + withdrawal);
        this.withdrawal = withdrawal;
        loan = false;
        isPublic = false;
        direction = false;
        life = false;
        checkstand = false;
        financial = false;
        ticket = false;
        home = false;
        ad = "";
        message = false;
        // Runs after the flags are reset and whatever the argument, so PayForYou is closed whether
        // withdrawal is chosen or cleared.
        PayForYouEnum.PayForYou.close();
    }

    /**
     * TextUtils.isEmpty treats null as empty too, so setAd(null) counts as no ad.
     */
    public boolean hasAd() {
        return !TextUtils.isEmpty(ad);
    }

    public String getAd() {
        return ad;
    }

    /**
     * Passing null or an empty string clears every source flag and leaves hasAd false.
     */
    public void setAd(String ad) {
        LogUtil.d("PublicEnum", "setIsAd:" + ad);
        this.ad = ad;
        withdrawal = false;
        loan = false;
        isPublic = false;
        direction = false;
        life = false;
        checkstand = false;
        financial = false;
        ticket = false;
        home = false;
        message = false;
        notice = false;
        PayForYouEnum.PayForYou.close();
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        LogUtil.d("PublicEnum", "setPublic:" + isPublic);
        this.isPublic = isPublic;
        withdrawal = false;
        loan = false;
        direction = false;
        life = false;
        checkstand = false;
        financial = false;
        ticket = false;
        home = false;
        ad = "";
        message = false;
        notice = false;
        PayForYouEnum.PayForYou.close();
    }

    public boolean isDirection() {
        return direction;
    }

    public void setDirection(boolean direction) {
        LogUtil.d("PublicEnum", "setDirection:" + direction);
        this.direction = direction;
        withdrawal = false;
        loan = false;
        isPublic = false;
        life = false;
        checkstand = false;
        financial = false;
        ticket = false;
        home = false;
        ad = "";
        message = false;
        notice = false;
        PayForYouEnum.PayForYou.close();
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        LogUtil.d("PublicEnum", "setHome:" + home);
        this.home = home;
        withdrawal = false;
        loan = false;
        isPublic = false;
        direction = false;
        life = false;
        checkstand = false;
        financial = false;
        ticket = false;
        ad = "";
        message = false;
        notice = false;
        PayForYouEnum.PayForYou.close();
    }

    /**
     * Clears the same flags as the setters but without logging and without closing PayForYou;
     * notice is left unchanged.
     */
    public void reset() {
        withdrawal = false;
        loan = false;
        isPublic = false;
        direction = false;
        life = false;
        checkstand = false;
        financial = false;
        ticket = false;
        home = false;
        ad = "";
        message = false;
    }
}
