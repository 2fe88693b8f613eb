/*
 * Holds the outcome of a swipe: a SwipResultType plus, for a success, the Account, the read models
 * and per-track and combined track bytes. A result built from data is always marked SUCCESS, while
 * the type-only constructor leaves all data null; toString prints every field.
 */
package com.newland.lakala.mtype.module.common.swiper;

import com.newland.lakala.mtype.util.Dump;

/**
 * 刷卡结果
 */
public class SwipResult {

    private SwipResultType rsltType;//刷卡结果类型
    private Account account;//账户

    private SwiperReadModel[] readModels;//读取到的磁数据模式数组

    private byte[] firstTrackData;//一磁道磁数据
    private byte[] secondTrackData;//二磁道磁数据
    private byte[] thirdTrackData;//三磁道磁数据

    private byte[] trackDatas;//磁道数据

    /**
     * Type-only form: account, readModels and every track array stay null.
     */
    public SwipResult(SwipResultType rsltType) {
        this.rsltType = rsltType;
    }

    public Account getAccount() {
        return account;
    }

    public byte[] getFirstTrackData() {
        return firstTrackData;
    }

    public SwiperReadModel[] getReadModels() {
        return readModels;
    }

    public SwipResultType getRsltType() {
        return rsltType;
    }

    public byte[] getSecondTrackData() {
        return secondTrackData;
    }

    public byte[] getThirdTrackData() {
        return thirdTrackData;
    }

    public byte[] getTrackDatas() {
        return trackDatas;
    }

    /**
     * Null fields print as "null" and byte arrays go through Dump.getHexDump. Every read model is
     * followed by a bar, so [READ_FIRST_TRACK, READ_SECOND_TRACK] prints as
     * READ_FIRST_TRACK|READ_SECOND_TRACK|.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("swipRslt");
        sb.append("(");
        sb.append(new StringBuilder("rsltType:").append(rsltType).append(",").toString());
        // A non-null account prints through Account.toString, for example
        // acct(acctNo:123,acctHashId:h1).
        sb.append("acct:").append(account == null ? "null" : account).append(",");
        sb.append("readModels:");
        if (readModels != null) {
            for (SwiperReadModel model : readModels) {
                sb.append(model + "|");
            }
        } else {
            sb.append("null");
        }
        sb.append(",");
        sb.append("firstTrackData:").append(firstTrackData == null ? "null" : Dump.getHexDump(firstTrackData)).append(",");
        sb.append("secondTrackData:").append(secondTrackData == null ? "null" : Dump.getHexDump(secondTrackData)).append(",");
        sb.append("thirdTrackData:").append(thirdTrackData == null ? "null" : Dump.getHexDump(thirdTrackData)).append(",");
        sb.append("trackDatas:").append(trackDatas == null ? "null" : Dump.getHexDump(trackDatas));
        sb.append(")");
        return sb.toString();
    }

    /**
     * Sets SUCCESS without checking the data, so null arrays or a null account still produce a
     * success result.
     */
    public SwipResult(Account acct, SwiperReadModel[] modes, byte[] firstTrackData, byte[] secondTrackData, byte[] thirdTrackData, byte[] trackDatas) {
        rsltType = SwipResultType.SUCCESS;
        this.account = acct;
        this.readModels = modes;
        this.firstTrackData = firstTrackData;
        this.secondTrackData = secondTrackData;
        this.thirdTrackData = thirdTrackData;
        this.trackDatas = trackDatas;
    }
}
