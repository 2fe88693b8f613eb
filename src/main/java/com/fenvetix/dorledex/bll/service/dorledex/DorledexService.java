package com.fenvetix.dorledex.bll.service.dorledex;

import com.belrivio.net.HttpRequest;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.response.ServiceResultCallback;

/**
 * The old screens' business requests.
 */
public class DorledexService {
    private static DorledexService instance;

    public static synchronized DorledexService getInstance() {
        if (instance == null) {
            instance = new DorledexService();
        }
        return instance;
    }

    /** A business configuration from the common dictionary; retData holds it under its name. */
    public void queryBusinessConfig(String name, ServiceResultCallback callback) {
        BusinessRequest request = BusinessRequest.obtainRequest(null, "v1.0/getCommonDict?param=" + name,
                HttpRequest.RequestMethod.GET, false);
        request.setResultCallback(callback);
        request.execute();
    }
}
