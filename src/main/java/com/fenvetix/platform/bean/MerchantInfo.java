package com.fenvetix.platform.bean;

import com.fenvetix.dorledex.bean.MerchantInfoBean;
import com.fenvetix.dorledex.enums.AccountType;
import com.fenvetix.dorledex.enums.MerchantStatus;

/** The old screens' merchant, read from the saved merchant row under the old names. */
public class MerchantInfo {
    private final MerchantInfoBean bean;

    public MerchantInfo(MerchantInfoBean bean) {
        this.bean = bean;
    }

    public String getMerNo() {
        return bean.getMerchantNo();
    }

    public MerchantStatus getMerchantStatus() {
        return bean.getMerchantStatusTypeEnum();
    }

    public AccountType getAccountType() {
        return bean.getAccountTypeEnum();
    }

    public String getAccountNo() {
        return bean.getAccountNo();
    }

    public String getAccountName() {
        return bean.getAccountName();
    }

    public String getBankNo() {
        return bean.getBankNo();
    }

    public String getBankName() {
        return bean.getBankName();
    }

    public String getBusinessName() {
        return bean.getBusinessName();
    }

    public String getEmail() {
        return bean.getUserEmail();
    }

    public BusinessAddressEntity getBusinessAddress() {
        return new BusinessAddressEntity();
    }

    public UserEntity getUser() {
        return new UserEntity();
    }

    public class BusinessAddressEntity {
        public String getAd() {
            return bean.getAddress();
        }

        /** The address as the merchant's area names and street read together. */
        public String getFullDisplayAddress() {
            return nonNull(bean.getProvName()) + nonNull(bean.getCityName()) + nonNull(bean.getAreaName()) + nonNull(bean.getAddress());
        }
    }

    /** The merchant's holder (the person behind the account). */
    public class UserEntity {
        public String getRealName() {
            return bean.getUserName();
        }

        public String getMobileNum() {
            return bean.getUserMobile();
        }

        public IdCardInfoEntity getIdCardInfo() {
            return new IdCardInfoEntity();
        }
    }

    public class IdCardInfoEntity {
        public String getIdCardId() {
            return bean.getUserCertNo();
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
