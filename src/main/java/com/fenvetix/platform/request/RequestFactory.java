package com.fenvetix.platform.request;

import android.content.Context;

import com.belrivio.net.HttpRequest;
import com.fenvetix.platform.http.BusinessRequest;

/**
 * Builds the old platform's named requests: each Type carries its path and method on the backend.
 */
public class RequestFactory {

    public enum Type {
        /** The merchant's level and certificates (face check, credit cards, business licence). */
        MERLEVEL_CER("v1.0/business/levelandlimit/getMerLevelAndCerInfo", HttpRequest.RequestMethod.GET),
        /** The merchant's level and trade limits. */
        QUERY_MerLevelAndLimit("v1.0/merchant/queryMerLevelAndLimit", HttpRequest.RequestMethod.GET),
        /** Business-licence check with its three photos. */
        BUSLICENSE_AUTH("v1.0/business/buslicno/doBusLicNoServiceCheck", HttpRequest.RequestMethod.POST),
        /** Merchant info change (business name). */
        UPDATE_MERCHAT_BUSINESSNAME("v1.0/merchant/updateMerchantInfo", HttpRequest.RequestMethod.POST),
        /** The product (industry) names to choose from. */
        MCC_TRANSLATE("v1.0/mccTranslate/query/getIndustrys", HttpRequest.RequestMethod.GET),
        /** Adds or deletes a custom product name. */
        ADD_DELETE_CUSTOM("v1.0/mccTranslate/opt/customIndustry", HttpRequest.RequestMethod.POST),
        /** The wallet user type. */
        WALLET_GET_USER_TYPE("v1.0/ewallet/user/type", HttpRequest.RequestMethod.GET),
        /** The wallet recharge limit notice. */
        WALLET_RECHARGE_LIMIT_QRY("v1.0/ewallet/recharge/bill/limitNew", HttpRequest.RequestMethod.GET);

        public final String path;
        public final HttpRequest.RequestMethod method;

        Type(String path, HttpRequest.RequestMethod method) {
            this.path = path;
            this.method = method;
        }
    }

    /** A request of the given type, with the loading dialog shown while it runs. */
    public static BusinessRequest createRequest(Context context, Type type) {
        return BusinessRequest.obtainRequest(context, type.path, type.method, true);
    }
}
