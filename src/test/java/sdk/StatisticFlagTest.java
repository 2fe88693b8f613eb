package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetix.platform.statistic.PublicEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The statistic entry flag is exclusive: choosing one entry clears the one before, the ad too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatisticFlagTest {

    @Test
    public void choosingAnEntryClearsThePreviousOne() {
        PublicEnum.Business.setAd("banner-3");
        PublicEnum.Business.setCheckstand(true);
        PublicEnum.Business.setLife(true);

        assertTrue(PublicEnum.Business.isLife());
        assertFalse(PublicEnum.Business.isCheckstand());
        assertFalse(PublicEnum.Business.hasAd());
        assertEquals("", PublicEnum.Business.getAd());
    }
}
