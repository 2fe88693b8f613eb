/*
 * Plain holder for the fields of one EMV card transaction, which callers set directly; each field
 * starts as null.
 */
package app.swipe.transaction;

import com.newland.mtype.module.common.emv.EmvTransInfo;

public class EmvTransData
{
    public String terminalId;
    public String cardNo;
    public String amount;
    public EmvTransInfo emvInfo;
    public String track2;
    public String pin;
}
