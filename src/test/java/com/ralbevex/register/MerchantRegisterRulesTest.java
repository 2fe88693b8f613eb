package com.ralbevex.register;

import static com.belrivio.OlderTestHost.waitFor;
import static com.ralbevex.register.MerchantRegisterFlowTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrivio.OlderTestHost;
import com.ralbevex.register.fanace.BankChooseActivity;
import com.ralbevex.register.register.MerchantRegisterActivity;

import app.register.listener.AccountTypeDialogListener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The register screen's field checks: step one's name and ID number, email, card kind, account type with its
 * opening bank, and the ID card photos.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantRegisterRulesTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    @Test
    public void emailCheck() throws Exception {
        MerchantRegisterActivity a = open("13900000592");
        View next = a.findViewById(R.id.btn_next_baseinfo);
        a.emailEdit.setText("abc");
        assertEquals(View.VISIBLE, a.emailErrorText.getVisibility());
        assertFalse(next.isEnabled());
        a.emailEdit.setText("");
        assertEquals(View.GONE, a.emailErrorText.getVisibility());
        assertTrue(next.isEnabled());
    }

    @Test
    public void stepOneRefusesAnEmptyNameAndAShortIdNumber() throws Exception {
        MerchantRegisterActivity a = open("13900000595");
        View next = a.findViewById(R.id.btn_next_baseinfo);
        a.idCardEdit.setText("110105199202023456");
        next.performClick();
        assertEquals(a.getString(R.string.user_name_error3), ShadowToast.getTextOfLatestToast());
        a.nameInput.setText("李四");
        a.idCardEdit.setText("1101051992");
        next.performClick();
        assertEquals(a.getString(R.string.id_no_input_error), ShadowToast.getTextOfLatestToast());
        assertFalse(a.merchantInfoRadio.isChecked());
        assertEquals(View.VISIBLE, a.baseInfoLayout.getVisibility());
    }

    @Test
    public void cardAndAccountTypeChecks() throws Exception {
        MerchantRegisterActivity a = open("13900000593");
        a.bankCardEdit.setText("4380880000000007");
        a.onFocusChange(a.bankCardEdit, false);
        waitFor(() -> a.getString(R.string.bank_credit_card_error).equals(a.bankNameText.getText().toString()));

        a.bankNameText.setText("");
        a.bankCardEdit.setText("6222020200112");
        a.onFocusChange(a.bankCardEdit, false);
        assertEquals(1, a.bankCardListener.bankInfoCache.size());
        assertEquals("", a.bankNameText.getText().toString());

        a.accountNameEdit.setText("李四");
        new AccountTypeDialogListener(a).onClick(null, 1);
        assertEquals("1", a.accountType);
        assertEquals("", a.accountNameEdit.getText().toString());
        assertTrue(a.accountNameEdit.isEnabled());
        assertEquals(View.VISIBLE, a.bankBranchLayout.getVisibility());
        a.bankCardEdit.setText("6222020200112233446");
        a.onFocusChange(a.bankCardEdit, false);
        waitFor(() -> a.bankCardListener.bankInfoCache.containsKey("6222020200112233446"));
        assertEquals(null, a.openBankInfo);

        a.openBankText.performClick();
        Intent choose = shadowOf(a).getNextStartedActivity();
        BankChooseActivity chooser = Robolectric.buildActivity(BankChooseActivity.class, choose).setup().get();
        waitFor(() -> chooser.bankList.getExpandableListAdapter() != null);
        assertEquals("G", chooser.groupNames.get(0));
        chooser.bankList.performItemClick(null, 1, 0);
        assertTrue(chooser.isFinishing());
        shadowOf(a).receiveResult(choose, 2457, shadowOf(chooser).getResultIntent());
        assertEquals("工商银行", a.openBankText.getText().toString());
        assertEquals("ICBC", a.openBankInfo.bankCode);
    }

    @Test
    public void idCardPhotosAreRecognised() throws Exception {
        MerchantRegisterActivity a = open("13900000594");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photo(a, R.id.card_1_upload, "ID 110105199202023456");
        waitFor(() -> a.frontIdCardId != null);
        photo(a, R.id.card_2_upload, "back side");
        waitFor(() -> a.backIdCardId != null);
        assertEquals(View.VISIBLE, a.frontPreviewView.getVisibility());
        assertEquals(View.VISIBLE, a.backPreviewView.getVisibility());
        assertEquals(1, a.idCardChecks);
    }

    static void photo(MerchantRegisterActivity a, int upload, String content) throws Exception {
        a.findViewById(upload).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        Files.write((upload == R.id.card_1_upload ? a.frontImageSource : a.backImageSource).toPath(),
                content.getBytes(StandardCharsets.ISO_8859_1));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
