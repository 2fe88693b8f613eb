package com.fenvetix.dorledex.datadefine;

import java.io.Serializable;

/**
 * The bank of a card number as the card lookup answers it; acccountType "C" is a credit card.
 */
public class OpenBankInfo implements Serializable {
    public String bankname;
    public String bankCode;
    public String acccountType;
}
