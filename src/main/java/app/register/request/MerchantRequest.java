/*
 * Provides one shared request helper for merchant calls, built on first use. queryBankBin looks up
 * card-bin data for a card number, and uploadUpgradeFile posts a base64 file together with fixed
 * upgrade form fields.
 */
package app.register.request;

import com.ralbevex.register.bean.BankBusid;
import com.belrivio.net.HttpRequest;

import app.common.presenter.StringUtil2;
import app.http.callback2.FormParam;
import app.http.callback2.NamedValue;
import app.http.callback2.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchantRequest extends BaseRequest {

    public static MerchantRequest instance;

    /**
     * Synchronized so that concurrent first calls create a single instance, and init() runs once,
     * right after construction.
     */
    public synchronized static MerchantRequest getInstance() {
        if (instance == null) {
            instance = new MerchantRequest();
            instance.init();
        }
        return instance;
    }

    /**
     * 通过银行卡号查询银行卡Bin
     *
     * @param bankBusid 银行类型实例
     * @param bankCard  银行卡号
     */
    public void queryBankBin(BankBusid bankBusid, String bankCard, ResultListener listener) {
        // The card number goes into the path as well as into the form, so "123" gives
        // "common/bankcard/123/bin".
        String url = new StringBuffer("common/bankcard/").append(bankCard).append("/bin").toString();
        ArrayList<NamedValue> params = new ArrayList<>();
        params.add(new FormParam("busId", bankBusid.busId));
        params.add(new FormParam("cardNo", bankCard));
        request(url, params, listener);
    }

    /**
     * 上传升级文件
     */
    public void uploadUpgradeFile(final String fileBase64, final ResultListener listener) {
        // The base64 content travels as file arguments keyed uploadFileContent, separate from the
        // form fields below.
        HashMap parseArgs = StringUtil2.createSingleMap("uploadFileContent", fileBase64);
        ArrayList<NamedValue> params = new ArrayList<>();
        params.add(new FormParam("fileType", "UPGRADE_PIC"));
        params.add(new FormParam("fileDesc", "升级文件上传"));
        params.add(new FormParam("fileAddition", "升级文件上传"));
        requestWithFiles("fileUpload/", params, parseArgs, HttpRequest.RequestMethod.POST, listener, true);
    }

}
