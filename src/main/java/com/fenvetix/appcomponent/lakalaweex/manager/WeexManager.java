/*
 * Starts the Weex engine for the application and makes native features reachable from Weex pages.
 * It sets custom options and full debug logging, supplies image and URI adapters through
 * InitConfig, and calls initialize. It then registers native modules and components under string
 * names. Those strings are the names pages use, so changing one breaks the pages that use the old
 * name. NativeEventManager's asyncRenderWxEventBus polls WXSDKEngine.isInitialized before it
 * renders.
 */
package com.fenvetix.appcomponent.lakalaweex.manager;

import android.app.Application;

import com.fenvetix.appcomponent.lakalaweex.adapter.ImageAdapter;
import com.fenvetix.appcomponent.lakalaweex.adapter.UriAdapter;
import com.fenvetix.appcomponent.lakalaweex.component.CusWXWeb;
import com.fenvetix.appcomponent.lakalaweex.component.SignViewComponent;
import com.fenvetix.appcomponent.lakalaweex.module.AgreementManagerModule;
import com.fenvetix.appcomponent.lakalaweex.module.DeviceManagerModule;
import com.fenvetix.appcomponent.lakalaweex.module.DeviceModule;
import com.fenvetix.appcomponent.lakalaweex.module.HttpModule;
import com.fenvetix.appcomponent.lakalaweex.module.LiveTestingModule;
import com.fenvetix.appcomponent.lakalaweex.module.LocationModule;
import com.fenvetix.appcomponent.lakalaweex.module.ModalUIModule;
import com.fenvetix.appcomponent.lakalaweex.module.NativeCallBackModule;
import com.fenvetix.appcomponent.lakalaweex.module.NativeEventBusModule;
import com.fenvetix.appcomponent.lakalaweex.module.OCRModule;
import com.fenvetix.appcomponent.lakalaweex.module.PagesContextModule;
import com.fenvetix.appcomponent.lakalaweex.module.PaymentModule;
import com.fenvetix.appcomponent.lakalaweex.module.PhotoModule;
import com.fenvetix.appcomponent.lakalaweex.module.PickerModule;
import com.fenvetix.appcomponent.lakalaweex.module.QRCodeModule;
import com.fenvetix.appcomponent.lakalaweex.module.QrCodeTranModule;
import com.fenvetix.appcomponent.lakalaweex.module.RealNaviModule;
import com.fenvetix.appcomponent.lakalaweex.module.StorageModule;
import com.fenvetix.appcomponent.lakalaweex.module.UploadImgModule;

import org.apache.weex.InitConfig;
import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.common.WXException;
import org.apache.weex.ui.SimpleComponentHolder;
import org.apache.weex.ui.component.LklWXImage;
import org.apache.weex.utils.LogLevel;

public class WeexManager {
    public static void init(Application application) {
        WXSDKEngine.addCustomOptions("appName", "AccountManager");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        // Debug logging at every level and the debuggable flag are switched on before initialize
        // is called.
        WXEnvironment.setOpenDebugLog(true);
        WXEnvironment.sLogLevel = LogLevel.ALL;
        WXEnvironment.setApkDebugable(true);
        InitConfig config = new InitConfig.Builder()
                .setImgAdapter(ImageAdapter.getInstance())
                .setURIAdapter(new UriAdapter())
                .build();
        // Registration comes after initialize, and any registerModule or registerComponent call
        // may throw WXException.
        WXSDKEngine.initialize(application,config);
        try {
            //Module注册
            WXSDKEngine.registerModule("modal", ModalUIModule.class);
            // Registered names need not match class names: for example, LKLPickView maps to
            // PickerModule and pagreementManagerModule maps to AgreementManagerModule.
            WXSDKEngine.registerModule("NavigationModule", RealNaviModule.class);
            WXSDKEngine.registerModule("HttpModule", HttpModule.class);
            WXSDKEngine.registerModule("StorageModule", StorageModule.class);
            WXSDKEngine.registerModule("DeviceModule", DeviceModule.class);
            WXSDKEngine.registerModule("PhotoModule", PhotoModule.class);
            WXSDKEngine.registerModule("OCRModule", OCRModule.class);
            WXSDKEngine.registerModule("LocationModule", LocationModule.class);
            WXSDKEngine.registerModule("LKLPickView", PickerModule.class);
            WXSDKEngine.registerModule("LiveTestingModule", LiveTestingModule.class);
            WXSDKEngine.registerModule("UploadImgModule", UploadImgModule.class);
            WXSDKEngine.registerModule("PaymentModule", PaymentModule.class);
            WXSDKEngine.registerModule("QRCodeModule", QRCodeModule.class);
            WXSDKEngine.registerModule("PagesContextModule", PagesContextModule.class);
            WXSDKEngine.registerModule("QrCodeTranModule", QrCodeTranModule.class);
            WXSDKEngine.registerModule("DeviceManagerModule", DeviceManagerModule.class);
            WXSDKEngine.registerModule("NativeEventBusModule",NativeEventBusModule.class);
            WXSDKEngine.registerModule("NativeCallBackModule",NativeCallBackModule.class);
            WXSDKEngine.registerModule("pagreementManagerModule",AgreementManagerModule.class);

            //Component注册
            WXSDKEngine.registerComponent("web", CusWXWeb.class);
            WXSDKEngine.registerComponent("SignView", SignViewComponent.class);
            // The tags image and img both map to LklWXImage, built through a SimpleComponentHolder
            // with LklWXImage's own Creator.
            WXSDKEngine.registerComponent(new SimpleComponentHolder(LklWXImage.class, new LklWXImage.Creator()), false, "image", "img");

            // This line runs only if every registration above succeeded. A WXException skips the
            // remaining registrations and this reset, which leaves the debuggable flag on.
            WXEnvironment.setApkDebugable(false);
        } catch (WXException e) {
            e.getMessage();
        }
    }
}
