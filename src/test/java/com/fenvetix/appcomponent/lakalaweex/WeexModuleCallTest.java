package com.fenvetix.appcomponent.lakalaweex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.fenvetix.appcomponent.lakalaweex.module.NativeCallBackModule;
import com.fenvetix.appcomponent.lakalaweex.module.StorageModule;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import org.apache.weex.InitConfig;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A page calls the registered Weex modules by name; values and answers reach the native side and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeexModuleCallTest {

    @Test
    public void registeredModulesAnswerThePageByName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        WXSDKEngine.initialize(app, new InitConfig.Builder().build());
        WXSDKEngine.registerModule("StorageModule", StorageModule.class);
        WXSDKEngine.registerModule("NativeCallBackModule", NativeCallBackModule.class);
        WXSDKInstance page = new WXSDKInstance(app);

        assertEquals(true, page.callModuleMethod("StorageModule", "setData", "thirdPartyOrderNo", "T0001"));
        assertEquals("T0001", SPUtils.getString("thirdPartyOrderNo"));
        assertEquals("T0001", page.callModuleMethod("StorageModule", "getData", "thirdPartyOrderNo"));
        page.callModuleMethod("StorageModule", "removeData", "thirdPartyOrderNo");
        assertEquals("", page.callModuleMethod("StorageModule", "getData", "thirdPartyOrderNo"));

        final List<Object> answers = new ArrayList<>();
        page.callModuleMethod("NativeCallBackModule", "onPrePay", Collections.singletonMap("amount", "12.00"), new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        });
        assertEquals(1, answers.size());
        assertTrue(((Map<?, ?>) answers.get(0)).isEmpty());
    }
}
