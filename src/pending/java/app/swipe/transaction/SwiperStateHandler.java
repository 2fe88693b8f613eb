package app.swipe.transaction;

import com.dorledex.swiper.swip.ESwiperType;
import com.dorledex.swiper.swip.SwiperException;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;

import java.util.Objects;

/**
 * Cancels whatever the open swiper is waiting on, based on the session state. Does nothing when
 * the controller is not open.
 */
public class SwiperStateHandler implements Runnable
{
    public final SwiperSession session;

    public SwiperStateHandler(SwiperSession session)
    {
        this.session = session;
    }

    @Override
    public void run()
    {
        // Fails fast with NullPointerException before any controller access.
        Objects.requireNonNull(session);
        if (this.session.controller.isOpen())
        {
            // QV30E skips the EMV cancels below but still gets the swipe-data cancel at the end.
            if (session.controller.getType() != ESwiperType.QV30E)
            {
                if (session.state == SwiperProcessState.WAITING_FOR_CARD_SWIPE)
                {
                    SwipeDriverHolder holder = this.session.controller.driverHolder;
                    if (holder != null)
                    {
                        try
                        {
                            SwipeDriver driver = holder.driver;
                            // raiseError does not return
                            if (driver == null)
                                holder.raiseError("swipe driver is not load");
                            // instanceof is false for a null driver, so no cancel is attempted
                            // without a driver.
                            if (driver instanceof EmvSwipeDriver)
                                ((EmvSwipeDriver) driver).cancelWaitingCard();
                        }
                        catch (SwiperException exception)
                        {
                            // The error is logged and the later cancel steps still run.
                            exception.printStackTrace();
                        }
                    }
                }

                // This is a plain if rather than else-if, so state is read again here.
                if (this.session.state == SwiperProcessState.WAITING_FOR_PIN_INPUT)
                {
                    SwipeDriverHolder holder = this.session.controller.driverHolder;
                    if (holder != null)
                    {
                        try
                        {
                            SwipeDriver driver = holder.driver;
                            if (driver == null)
                                holder.raiseError("swipe driver is not load");
                            if (driver instanceof EmvSwipeDriver)
                                ((EmvSwipeDriver) driver).cancelPinInput();
                        }
                        catch (SwiperException exception)
                        {
                            exception.printStackTrace();
                        }
                    }
                }

                // Short-circuit && means cardInfo is read only when state is REQUEST_SEC_ISS.
                if (this.session.state == SwiperProcessState.REQUEST_SEC_ISS && this.session.cardInfo.cardType == SwiperInfo.CardType.ICCard)
                {
                    try
                    {
                        // State becomes EMV_CANCEL before the driver call, so it stays set even if
                        // the cancel throws.
                        this.session.state = SwiperProcessState.EMV_CANCEL;
                        SwipeDriverHolder holder = this.session.controller.driverHolder;
                        if (holder != null)
                        {
                            try
                            {
                                SwipeDriver driver = holder.driver;
                                if (driver == null)
                                    holder.raiseError("swipe driver load fail");
                                if (driver instanceof EmvSwipeDriver)
                                    ((EmvSwipeDriver) driver).cancelEmv(false);
                            }
                            catch (SwiperException exception)
                            {
                                exception.printStackTrace();
                            }
                        }

                    }
                    catch (Exception exception)
                    {

                        //As of now do nothing
                    }
                }
            }
            // Runs for every swiper type, QV30E included, whenever the controller is open.
            SwipeDriverHolder holder = this.session.controller.driverHolder;
            if (holder != null)
            {
                try
                {
                    SwipeDriver driver = holder.driver;
                    if (driver == null)
                        holder.raiseError("swipe driver is not load");
                    // Only a SwipeDataDriver has a swipe-data read to cancel.
                    if (driver instanceof SwipeDataDriver)
                        ((SwipeDataDriver) driver).cancelGetSwipeData();
                }
                catch (SwiperException exception)
                {
                    exception.printStackTrace();
                }
            }
        }
    }
}
