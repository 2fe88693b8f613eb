package app.swipe.transaction;

import app.swipe.transaction.swiper.SwiperController;

import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;

import java.util.Objects;

/**
 * Cancels whatever the open swiper is waiting on, based on the session state. Does nothing when
 * the controller is not open.
 */
public class SwiperStateHandler implements Runnable
{
    public final SwiperController session;

    public SwiperStateHandler(SwiperController session)
    {
        this.session = session;
    }

    @Override
    public void run()
    {
        // Fails fast with NullPointerException before any controller access.
        Objects.requireNonNull(session);
        if (this.session.isConnected())
        {
            // An audio-jack or WiFi reader only reads the swipe (and the PIN on its pad): that wait is stopped.
            com.fenvetix.core2.swiper.SwiperController jack = session.jack;
            if (jack != null)
            {
                if (session.processState == SwiperProcessState.WAITING_FOR_CARD_SWIPE
                        || session.processState == SwiperProcessState.WAITING_FOR_PIN_INPUT)
                {
                    jack.stopSwiper();
                }
                return;
            }
            // The Bluetooth ME reader is an EMV driver (never QV30E, never a swipe-data-only
            // driver): the three EMV cancels below apply to it, each one a cancel of the reader's
            // current operation.
            if (session.processState == SwiperProcessState.WAITING_FOR_CARD_SWIPE)
            {
                session.reader.cancelCurrentOperation();
            }

            // This is a plain if rather than else-if, so state is read again here.
            if (this.session.processState == SwiperProcessState.WAITING_FOR_PIN_INPUT)
            {
                session.reader.cancelCurrentOperation();
            }

            // Short-circuit && means cardInfo is read only when state is REQUEST_SEC_ISS.
            if (this.session.processState == SwiperProcessState.REQUEST_SEC_ISS && this.session.swiperInfo.cardType == SwiperInfo.CardType.ICCard)
            {
                try
                {
                    // State becomes EMV_CANCEL before the driver call, so it stays set even if
                    // the cancel throws.
                    this.session.processState = SwiperProcessState.EMV_CANCEL;
                    session.reader.cancelCurrentOperation();
                }
                catch (Exception exception)
                {

                    //As of now do nothing
                }
            }
        }
    }
}
