package com.fenvetix.dorledex.activity.more;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrivio.OlderTestHost;
import com.fenvetix.dorledex.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deposit of a leased terminal shows in the lease return records. */
@RunWith(RobolectricTestRunner.class)
public class LeaseReturnRecordTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    @Test
    public void leasedTerminalShowsItsPaidDeposit() throws Exception {
        String token = OlderTestHost.signIn();
        OlderTestHost.post("mpos7.0/api/v1.0/business/mposlease/leaseMposApply",
                "{\"psamNo\":\"CBC3A3B2K7\",\"mobileNo\":\"13800000000\"}", token);
        Application app = RuntimeEnvironment.getApplication();
        onTop(LeaseReturnRecordActivity.class);
        LeaseReturnRecordActivity screen = Robolectric.buildActivity(LeaseReturnRecordActivity.class,
                new Intent(app, LeaseReturnRecordActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.lv_content);

        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("100元", ((TextView) row.findViewById(R.id.tv_lease_sum)).getText().toString());
        assertEquals("已交", ((TextView) row.findViewById(R.id.tv_leaseback_status)).getText().toString());
        assertEquals("CBC3A3B2K7", ((TextView) row.findViewById(R.id.tv_psam_no)).getText().toString());
        assertEquals("返还记录", screen.navigationBar.getTitle());
    }
}
