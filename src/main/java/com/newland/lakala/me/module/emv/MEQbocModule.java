/*
 * Runs the QPBOC contactless process. Every startQPBOC overload rebuilds the instance field
 * context through initContext, wraps it in CmdQPBOCProcess, sends it with the caller's timeout and
 * returns the transaction info from the reply. The required-tag bytes are computed once at class
 * load from the EmvTransInfo tags and logged as a hex dump. Since context is replaced on each
 * call, concurrent calls on one instance write to the same field.
 */
package com.newland.lakala.me.module.emv;

import com.newland.lakala.me.cmd.emv.CmdQPBOCProcess;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtype.module.common.emv.QPBOCModule;
import com.newland.lakala.mtype.util.Dump;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

public class MEQbocModule extends AbstractModule implements QPBOCModule {

    private static DeviceLogger logger = DeviceLoggerFactory.getLogger(MEQbocModule.class);

    /**
     * Built once through MEEmvModule.tagsToBytes; the same array is given to every context.
     */
    private static byte[] requiredTags = MEEmvModule.tagsToBytes(AbstractEmvPackage.getRelativeTags(EmvTransInfo.class));

    static {
        logger.debug("trans context:" + Dump.getHexDump(requiredTags));
    }

    /**
     * Overwritten by each initContext call and read straight after by the command constructor.
     */
    private QpbocInputInfo context;

    public MEQbocModule(AbstractDevice owner) {
        super(owner);
    }

    /**
     * A null amount leaves the amount field unset. transProp is set only when isSupportMsr is
     * true, and otherwise stays null.
     */
    private void initContext(int transType, int innerTransType, BigDecimal amount, boolean isSupportMsr) {
        context = new QpbocInputInfo();
        context.setTransactionType(transType);
        context.setInnerTransactionType(innerTransType);
        if (isSupportMsr) {
            context.setTransProp(new byte[]{0x36, (byte) 0x80, 0x00, (byte) 0x80});
        }
        if (null != amount) {
            context.setAmountAuthorisedNumeric(toAmt(amount));
        }
        context.setTagsRequired(requiredTags);
    }

    /**
     * Rounds half-up to two decimals and scales to minor units, so 12.345 becomes 12.35, then
     * 1235, then "1235". Anything above 999999999999 (twelve digits) throws
     * IllegalArgumentException; a negative amount is not rejected by this check.
     */
    private String toAmt(BigDecimal amt) {
        long amtInt = amt.setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).toBigInteger().longValue();
        if (amtInt > 999999999999L) {
            throw new IllegalArgumentException("amt out of range:" + amtInt);
        }
        return Long.toString(amtInt);
    }

    @Override
    public ModuleType getStandardModuleType() {

        return ModuleType.COMMON_QPBOC;
    }

    @Override
    public EmvTransInfo startQPBOC(BigDecimal amt, long timeout, TimeUnit unit) {
        // Uses transaction type 0, inner type 11 and no MSR support.
        initContext(0, 11, amt, false);
        CmdQPBOCProcess process = new CmdQPBOCProcess(context);
        CmdQPBOCProcess.CmdQPBOCProcessResponse rslt = (CmdQPBOCProcess.CmdQPBOCProcessResponse) invoke(process, timeout, unit);
        return rslt.getTransInfo();

    }

    @Override
    public EmvTransInfo startQPBOC(int tranType, int innerType, BigDecimal amount, long timeout, TimeUnit unit) {
        initContext(tranType, innerType, amount, false);
        CmdQPBOCProcess process = new CmdQPBOCProcess(context);
        CmdQPBOCProcess.CmdQPBOCProcessResponse rslt = (CmdQPBOCProcess.CmdQPBOCProcessResponse) invoke(process, timeout, unit);
        return rslt.getTransInfo();
    }

    @Override
    public EmvTransInfo startQPBOC(int tranType, int innerType, BigDecimal amount, long timeout, TimeUnit unit,
            boolean isSupportMsr) {
        // The only overload that passes the caller's isSupportMsr flag on to initContext.
        initContext(tranType, innerType, amount, isSupportMsr);
        CmdQPBOCProcess process = new CmdQPBOCProcess(context);
        CmdQPBOCProcess.CmdQPBOCProcessResponse rslt = (CmdQPBOCProcess.CmdQPBOCProcessResponse) invoke(process, timeout, unit);
        return rslt.getTransInfo();
    }

    @Override
    public String getExModuleType() {

        return null;
    }

    @Override
    public boolean isStandardModule() {

        return true;
    }

}
