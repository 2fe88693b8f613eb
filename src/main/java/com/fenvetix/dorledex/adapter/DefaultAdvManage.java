/*
 * Supplies fixed default entries for the home and feature menus. getAdvsByType picks one builder
 * per GivenAdType. Each builder appends a set list of MainAdvBean entries to the list it is given
 * and returns that same list, so the caller's list grows in place. addAdvsToGroups fills the first
 * three groups of a nested list the same way. Each entry is built from four strings: a label, a
 * launch link, a drawable reference and a position counting up from 1.
 */
package com.fenvetix.dorledex.adapter;

import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.bean.MainAdvBean;

import java.util.List;

public class DefaultAdvManage {

    /**
     * Created lazily by getInstance, and public, so other code can also read or replace it
     * directly.
     */
    public static DefaultAdvManage instance;

    /**
     * Creates the instance on the first call; the object holds no state of its own, so every
     * caller shares the same builders.
     */
    public static DefaultAdvManage getInstance() {
        if (instance == null) instance = new DefaultAdvManage();
        return instance;
    }

    /**
     * Appends rather than replaces: an empty list comes back holding only the defaults, and a list
     * passed twice holds each default twice. A null type makes the switch throw
     * NullPointerException, and for every listed type a null list fails on the first add.
     */
    public List<MainAdvBean> getAdvsByType(List<MainAdvBean> advsList, GivenAdType type) {
        switch (type) {
            case INDEX:
                return indexAdvs(advsList);
            case COLLECT:
                return collectAdvs(advsList);
            case CARD:
                return cardAdvs(advsList);
            case APPLY_CARD:
                return applyCardAdvs(advsList);
            case CARD_MORE:
                return cardMoreAdvs(advsList);
            case HOME_HD:
                return homeHdAdvs(advsList);
            case INTEGRAL_HD:
                return integralHdAdvs(advsList);
            case INTEGRAL:
                return integralAdvs(advsList);
            // Any type not listed gets its list back with nothing added.
            default:
                return advsList;
        }
    }

    /**
     * Adds two entries that differ only in their positions 1 and 2; both launch MultiOrientation.
     */
    private List<MainAdvBean> cardMoreAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("更多应用", "lklmpos://action=native?launch=MultiOrientation", "drawable://2131231620", "1"));
        advsList.add(new MainAdvBean("更多应用", "lklmpos://action=native?launch=MultiOrientation", "drawable://2131231620", "2"));
        return advsList;
    }

    /**
     * Eight entries at positions 1 to 8 whose links are external web addresses rather than in-app
     * launch links, unlike the other builders.
     */
    private List<MainAdvBean> applyCardAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("兴业银行", "https://ccshop.cib.com.cn:8010/application/cardapp/newfast/ApplyCard/toSelectCard?id=b2633db7d2124cb0af8622f6272f2d80", "drawable://2131231452", "1"));
        advsList.add(new MainAdvBean("广发银行", "http://95508.com/zctlNB5n", "drawable://2131231449", "2"));
        advsList.add(new MainAdvBean("中信银行", "https://creditcard.ecitic.com/h5/shenqing/index.html?sid=SJW0000216", "drawable://2131231455", "3"));
        advsList.add(new MainAdvBean("浦发银行", "https://ecentre.spdbccc.com.cn/creditcard/indexActivity.htm?data=I2714206&itemcode=mbwsqk0007", "drawable://2131231451", "4"));
        advsList.add(new MainAdvBean("招商银行", "https://res.cc.cmbimg.com/itafront/taf/formapi/index.html#/login3/api3schj/remote?webAddress=N3700MM2078H092500M0", "drawable://2131231454", "5"));
        advsList.add(new MainAdvBean("华夏银行", "https://creditapply.hxb.com.cn/sanfang/cardChoice.html?requestId=649&requestPage=2620", "drawable://2131231450", "6"));
        advsList.add(new MainAdvBean("平安银行", "https://c.pingan.com/ca/index?sign=59191819d24966b0ae6d6aa21d47dd66&versionNo=R10310&scc=940000177&channel=WX&onlineSQFlag=N&cardCatenaNo=01a02a03a04a05a06&ccp=9a1at4atcg2a2a5a10a8", "drawable://2131231453", "7"));
        advsList.add(new MainAdvBean("光大银行", "https://xyk.cebbank.com/cebmms/apply/ps/card-list.htm?pro_code=FHTG043915SA0004ZYWR", "drawable://2131231448", "8"));
        return advsList;
    }

    /**
     * Both entries launch NO_TRAFFIC; only the label, image and position differ.
     */
    private List<MainAdvBean> homeHdAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("申请收款宝", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231620", "1"));
        advsList.add(new MainAdvBean("签到领红包", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231619", "2"));
        return advsList;
    }

    /**
     * Follows the same pattern as homeHdAdvs: two NO_TRAFFIC entries at positions 1 and 2.
     */
    private List<MainAdvBean> integralHdAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("签到有积分", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231628", "1"));
        advsList.add(new MainAdvBean("积分抽奖", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231627", "2"));
        return advsList;
    }

    /**
     * Four entries; only the second launches GetIntegral, and the other three launch NO_TRAFFIC.
     * The same four reappear as positions 5 to 8 of group 2 in addAdvsToGroups.
     */
    private List<MainAdvBean> integralAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("积分查询", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231213", "1"));
        advsList.add(new MainAdvBean("获取积分", "lklmpos://action=native?launch=GetIntegral", "drawable://2131231210", "2"));
        advsList.add(new MainAdvBean("积分兑换", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231212", "3"));
        advsList.add(new MainAdvBean("积分抽奖", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231211", "4"));
        return advsList;
    }

    /**
     * Eight entries. Shared targets such as ReceiptSwipe, DrawMoney and TransferMoney use drawable
     * references that differ from those in collectAdvs and cardAdvs, and the last entry, at
     * position 8, launches MultiOrientation.
     */
    private List<MainAdvBean> indexAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("刷卡收款", "lklmpos://action=native?launch=ReceiptSwipe", "drawable://2131231200", "1"));
        advsList.add(new MainAdvBean("提款", "lklmpos://action=native?launch=DrawMoney", "drawable://2131231202", "2"));
        advsList.add(new MainAdvBean("信用卡还款", "lklmpos://action=native?launch=CreditCardRepayment", "drawable://2131231203", "3"));
        advsList.add(new MainAdvBean("转账", "lklmpos://action=native?launch=TransferMoney", "drawable://2131231205", "4"));
        advsList.add(new MainAdvBean("余额查询", "lklmpos://action=native?launch=CheckBalance", "drawable://2131231204", "5"));
        advsList.add(new MainAdvBean("积分", "lklmpos://action=native?launch=Integral", "drawable://2131231199", "6"));
        advsList.add(new MainAdvBean("申请收款宝", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231201", "7"));
        advsList.add(new MainAdvBean("全部", "lklmpos://action=native?launch=MultiOrientation", "drawable://2131231246", "8"));
        return advsList;
    }

    /**
     * Nine entries at positions 1 to 9. Group 0 in addAdvsToGroups receives exactly the same nine,
     * built separately, so editing one list leaves the other as it was.
     */
    private List<MainAdvBean> collectAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("刷卡收款", "lklmpos://action=native?launch=ReceiptSwipe", "drawable://2131231217", "1"));
        advsList.add(new MainAdvBean("云闪付", "lklmpos://action=native?launch=QuickPay", "drawable://2131231225", "2"));
        advsList.add(new MainAdvBean("扫码收款", "lklmpos://action=native?launch=QuickMarkSwipe", "drawable://2131231218", "3"));
        advsList.add(new MainAdvBean("交易查询", "lklmpos://action=native?launch=TransactionRecord", "drawable://2131231214", "4"));
        advsList.add(new MainAdvBean("提款", "lklmpos://action=native?launch=DrawMoney", "drawable://2131231221", "5"));
        advsList.add(new MainAdvBean("撤销交易", "lklmpos://action=native?launch=RevokeSwipe", "drawable://2131231208", "6"));
        advsList.add(new MainAdvBean("划款查询", "lklmpos://action=native?launch=SwipeRecord", "drawable://2131231209", "7"));
        advsList.add(new MainAdvBean("申请收款宝", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231220", "8"));
        advsList.add(new MainAdvBean("收款宝盒", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231219", "9"));
        return advsList;
    }

    /**
     * Four entries at positions 1 to 4, ending with PhoneRecharge.
     */
    private List<MainAdvBean> cardAdvs(List<MainAdvBean> advsList) {
        advsList.add(new MainAdvBean("转账", "lklmpos://action=native?launch=TransferMoney", "drawable://2131231226", "1"));
        advsList.add(new MainAdvBean("信用卡还款", "lklmpos://action=native?launch=CreditCardRepayment", "drawable://2131231223", "2"));
        advsList.add(new MainAdvBean("余额查询", "lklmpos://action=native?launch=CheckBalance", "drawable://2131231224", "3"));
        advsList.add(new MainAdvBean("手机充值", "lklmpos://action=native?launch=PhoneRecharge", "drawable://2131231216", "4"));
        return advsList;
    }

    /**
     * 向前三个分组中依次添加默认入口
     */
    public List<List<MainAdvBean>> addAdvsToGroups(List<List<MainAdvBean>> advsLayoutList) {
        // Needs at least three groups, or get(2) throws IndexOutOfBoundsException. Groups past
        // index 2 are left alone, and each call appends the entries again. Group 0 gets the same
        // nine entries as collectAdvs.
        advsLayoutList.get(0).add(new MainAdvBean("刷卡收款", "lklmpos://action=native?launch=ReceiptSwipe", "drawable://2131231217", "1"));
        advsLayoutList.get(0).add(new MainAdvBean("云闪付", "lklmpos://action=native?launch=QuickPay", "drawable://2131231225", "2"));
        advsLayoutList.get(0).add(new MainAdvBean("扫码收款", "lklmpos://action=native?launch=QuickMarkSwipe", "drawable://2131231218", "3"));
        advsLayoutList.get(0).add(new MainAdvBean("交易查询", "lklmpos://action=native?launch=TransactionRecord", "drawable://2131231214", "4"));
        advsLayoutList.get(0).add(new MainAdvBean("提款", "lklmpos://action=native?launch=DrawMoney", "drawable://2131231221", "5"));
        advsLayoutList.get(0).add(new MainAdvBean("撤销交易", "lklmpos://action=native?launch=RevokeSwipe", "drawable://2131231208", "6"));
        advsLayoutList.get(0).add(new MainAdvBean("划款查询", "lklmpos://action=native?launch=SwipeRecord", "drawable://2131231209", "7"));
        advsLayoutList.get(0).add(new MainAdvBean("申请收款宝", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231220", "8"));
        advsLayoutList.get(0).add(new MainAdvBean("收款宝盒", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231219", "9"));

        // Group 1 starts with ApplyCreditCard at position 1, followed by TransferMoney,
        // CreditCardRepayment and CheckBalance renumbered 2 to 4 with the same images as cardAdvs;
        // PhoneRecharge goes to group 2 instead.
        advsLayoutList.get(1).add(new MainAdvBean("办卡", "lklmpos://action=native?launch=ApplyCreditCard", "drawable://2131231206", "1"));
        advsLayoutList.get(1).add(new MainAdvBean("转账", "lklmpos://action=native?launch=TransferMoney", "drawable://2131231226", "2"));
        advsLayoutList.get(1).add(new MainAdvBean("信用卡还款", "lklmpos://action=native?launch=CreditCardRepayment", "drawable://2131231223", "3"));
        advsLayoutList.get(1).add(new MainAdvBean("余额查询", "lklmpos://action=native?launch=CheckBalance", "drawable://2131231224", "4"));

        // Group 2 holds eight entries: four of its own, with PhoneRecharge at position 4, followed
        // by the four integralAdvs entries at positions 5 to 8.
        advsLayoutList.get(2).add(new MainAdvBean("我要贷款", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231222", "1"));
        advsLayoutList.get(2).add(new MainAdvBean("理财", "lklmpos://action=native?launch=ManageMoney", "drawable://2131231215", "2"));
        advsLayoutList.get(2).add(new MainAdvBean("保险", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231207", "3"));
        advsLayoutList.get(2).add(new MainAdvBean("手机充值", "lklmpos://action=native?launch=PhoneRecharge", "drawable://2131231216", "4"));
        advsLayoutList.get(2).add(new MainAdvBean("积分查询", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231213", "5"));
        advsLayoutList.get(2).add(new MainAdvBean("获取积分", "lklmpos://action=native?launch=GetIntegral", "drawable://2131231210", "6"));
        advsLayoutList.get(2).add(new MainAdvBean("积分兑换", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231212", "7"));
        advsLayoutList.get(2).add(new MainAdvBean("积分抽奖", "lklmpos://action=native?launch=NO_TRAFFIC", "drawable://2131231211", "8"));
        return null;
    }
}
