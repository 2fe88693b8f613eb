/*
 * Carries one transaction's order id, amount and remark as strings, with the type set at
 * construction; the string fields start as null.
 */
package app.swipe.transaction;

import com.dorledex.swiper.swip.TransactionType;

public class TransactionRequest
{
    public String orderId;
    public String amount;
    public String remark;
    public TransactionType transactionType;

    public TransactionRequest(TransactionType transactionType)
    {
        this.transactionType = transactionType;
    }
}
