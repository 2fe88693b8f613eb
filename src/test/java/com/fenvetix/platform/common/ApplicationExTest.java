package com.fenvetix.platform.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.fenvetix.dorledex.bean.LoginBean;
import com.fenvetix.dorledex.bean.MerchantInfoBean;
import com.fenvetix.dorledex.bean.UserInfo;
import com.fenvetix.dorledex.enums.AccountType;
import com.fenvetix.dorledex.enums.MerchantStatus;
import com.fenvetix.dorledex.room.AppDataBase;
import com.fenvetix.dorledex.start.ShadowSupportFactory;
import com.fenvetix.platform.bean.MerchantInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The old screens' account holder reads the signed-in merchant that the app saved (the login and merchant
 * rows), from the main thread as the screens do, under the old names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowSupportFactory.class,
        instrumentedPackages = "net.sqlcipher.database")
public class ApplicationExTest {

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

    private static void save(String merchantStatus, String accountType) throws Exception {
        Thread io = new Thread(() -> {
            AppDataBase db = AppDataBase.Companion.getInstance();
            db.configDao().saveConfig(new LoginBean(7200, "refresh-1", "all", "token-1"));
            db.directionalDao().insertMerchantInfo(new MerchantInfoBean("Zhang San", "6222000011112222", accountType,
                    "1 Road", null, null, "Demo Bank", "102100099996", "Demo Shop", null, null, null, null, "0",
                    "M001", merchantStatus, null, null, null, null, "1", null, null, null,
                    "110101199003070011", "shop@example.com", "u1", null, "13800000000", "Zhang San", null, null));
        });
        io.start();
        io.join();
    }

    @Test
    public void readsTheSavedMerchantUnderTheOldNames() throws Exception {
        save("2", "2");
        MerchantInfo merchant = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo();
        assertEquals("M001", merchant.getMerNo());
        assertEquals(MerchantStatus.COMPLETED, merchant.getMerchantStatus());
        // the stored key "2" is the private account (declared first, key order differs)
        assertEquals(AccountType.PRIVATE, merchant.getAccountType());
        assertEquals("110101199003070011", merchant.getUser().getIdCardInfo().getIdCardId());
        assertEquals("Zhang San", merchant.getUser().getRealName());
        assertEquals("13800000000", merchant.getUser().getMobileNum());
        assertEquals("1 Road", merchant.getBusinessAddress().getAd());
        assertEquals("u1", ApplicationEx.getInstance().getCurrentUser().getUserId());
    }

    @Test
    public void unknownCodesAndSignOutGiveNothing() throws Exception {
        save("9", "7");
        MerchantInfo merchant = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo();
        assertNull(merchant.getMerchantStatus());
        assertNull(merchant.getAccountType());

        Thread io = new Thread(() -> new UserInfo().clearUser());
        io.start();
        io.join();
        assertNull(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo());
    }
}
