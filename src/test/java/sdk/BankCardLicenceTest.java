package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.sensetime.sample.common.bankcard.BankCardActivity;
import com.sensetime.sample.common.idcard.ActivityUtils;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank-card scan screen, started by its intent, ends at the OCR licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankCardLicenceTest {

    @Test
    public void bankCardScanEndsWithLicenceError() {
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(ActivityUtils.convertResultCode(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND),
                shadowOf(activity).getResultCode());
    }
}
