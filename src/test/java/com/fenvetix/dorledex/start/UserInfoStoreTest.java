package com.fenvetix.dorledex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import app.device.info.AppConfig;

import com.fenvetix.dorledex.bean.LoginBean;
import com.fenvetix.dorledex.bean.MerchantInfoBean;
import com.fenvetix.dorledex.bean.UserInfo;
import com.fenvetix.dorledex.room.AppDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Room database App builds ("dorledex.db") and the user info it reads at start.
 * SQLCipher's native library does not load in the JVM: ShadowSupportFactory opens the same database
 * with the platform SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowSupportFactory.class,
        instrumentedPackages = "net.sqlcipher.database")
public class UserInfoStoreTest {

    @Before
    public void openDatabase() {
        AppDataBase.Companion.setAppContext(RuntimeEnvironment.getApplication());
        AppDataBase.Companion.setInstance(Room.databaseBuilder(AppDataBase.Companion.getAppContext(),
                AppDataBase.class, "dorledex.db").openHelperFactory(AppDataBase.Companion.getSupportFactory()).build());
    }

    @After
    public void closeDatabase() {
        AppDataBase.Companion.getInstance().close();
    }

    private static MerchantInfoBean merchant(String merchantNo, String userMobile) {
        return new MerchantInfoBean("acct", "6222000011112222", "1", "addr", null, null, "bank", null, "shop",
                null, null, null, null, "0", merchantNo, "2", null, null, null, null, "1", null, null, null,
                null, null, "u1", null, userMobile, "name", null, null);
    }

    @Test
    public void userInfoReadsWhatWasSavedAndLogoutClearsIt() throws Throwable {
        // App builds UserInfo on an IO thread; Room refuses the main thread
        UserInfo[] info = new UserInfo[1];
        onIo(() -> {
            AppDataBase db = AppDataBase.Companion.getInstance();
            assertNull(new UserInfo().getLoginBean());

            db.configDao().saveConfig(new LoginBean(7200, "refresh-1", "all", "token-1"));
            db.directionalDao().insertMerchantInfo(merchant("M001", "13800000000"));
            // a second save replaces the single row (every bean keeps id 0)
            db.configDao().saveConfig(new LoginBean(3600, "refresh-2", "all", "token-2"));

            info[0] = new UserInfo();
            assertEquals("token-2", info[0].getLoginBean().getToken());
            assertEquals("token-2", AppConfig.token); // the old layer's AUTHORIZATION
            assertEquals(3600, info[0].getLoginBean().getExpirein());
            assertEquals("M001", info[0].getMerchantInfoBean().getMerchantNo());
            assertEquals("13800000000", info[0].getMerchantInfoBean().getUserMobile());
        });

        // logout (MoreActivity, JsHandler, the login screen) clears it on the main thread
        info[0].clearUser();
        assertNull(info[0].getLoginBean());
        assertNull(AppConfig.token);
        onIo(() -> {
            UserInfo again = new UserInfo();
            assertNull(again.getLoginBean());
            assertNull(again.getMerchantInfoBean());
        });
    }

    private static void onIo(Runnable work) throws Throwable {
        Throwable[] failure = new Throwable[1];
        Thread io = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        io.start();
        io.join(20000);
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}
