package com.ralbevex.register;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.post;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrivio.OlderTestHost;
import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.ui.amount.SignedIn;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.ralbevex.register.register.RegisterSuccessActivity;

import backend.RegisterAccounts;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A signed-in user opens a merchant through the three register steps and reaches the success screen. */
@RunWith(RobolectricTestRunner.class)
public class MerchantRegisterFlowTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    static MerchantRegisterActivity open(String phone) throws Exception {
        RegisterAccounts.create(OlderTestHost.server, phone);
        SignedIn.INSTANCE.login(phone);
        onTop(MerchantRegisterActivity.class);
        return Robolectric.buildActivity(MerchantRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantRegisterActivity.class)).setup().get();
    }

    static void choose(MerchantRegisterActivity a, int spinner) {
        Spinner s = a.areaPicker.view.findViewById(spinner);
        s.getOnItemSelectedListener().onItemSelected(s, null, 0, 0);
    }

    @Test
    public void registersAMerchant() throws Exception {
        MerchantRegisterActivity a = open("13900000591");
        ((EditText) a.findViewById(R.id.name)).setText("李四");
        ((EditText) a.findViewById(R.id.id)).setText("110105199202023456");
        a.findViewById(R.id.btn_next_baseinfo).performClick();
        waitFor(() -> a.merchantInfoRadio.isChecked());

        ((EditText) a.findViewById(R.id.mer_name)).setText("李四小店");
        a.findViewById(R.id.tv_area_value).performClick();
        waitFor(() -> a.popupWindow != null && a.popupWindow.isShowing());
        choose(a, R.id.province);
        choose(a, R.id.city);
        choose(a, R.id.region);
        a.areaPicker.view.findViewById(R.id.btnSubmit).performClick();
        assertEquals("北京市北京市朝阳区", a.regionText.getText().toString());
        ((EditText) a.findViewById(R.id.mer_addr)).setText("示例路2号");
        a.findViewById(R.id.btn_next_merchant).performClick();
        waitFor(() -> a.bankAccountInfoRadio.isChecked());
        assertEquals("李四", a.accountNameEdit.getText().toString());
        assertFalse(a.accountNameEdit.isEnabled());

        a.bankCardEdit.setText("6222020200112233446");
        a.onFocusChange(a.bankCardEdit, false);
        waitFor(() -> "工商银行".equals(((TextView) a.findViewById(R.id.tv_bank_name)).getText().toString()));
        a.findViewById(R.id.btn_next_bank).performClick();
        waitFor(() -> a.isFinishing());
        assertEquals(RegisterSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        JSONObject merchant = new JSONObject(post("mpos7.0/api/v1.0/business/merchant/getMerchantBusinessStatus", "{}",
                App.Companion.getInstance().getUserInfo().getLoginBean().getToken()).getString("retData"));
        assertEquals("1", merchant.getString("merchantStatus"));
    }
}
