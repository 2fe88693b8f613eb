/*
 * Starts a swipe for one request when run, usually on a worker thread: if the session can swipe,
 * the controller starts the order by its id, otherwise it starts the whole request.
 */
package app.swipe.transaction;

import com.dorledex.swiper.swip.SwiperException;

public class CardSwipeTask implements Runnable
{
    public CardSwipeTask(SwiperSession owner, TransactionRequest request)
    {
        this.owner = owner;
        this.request = request;
    }

    public final SwiperSession owner;
    public final TransactionRequest request;

    @Override
    public void run()
    {
        // A SwiperException from either start call ends the task quietly, and nothing is reported
        // back to the owner.
        try
        {
            if (owner.canSwipe())
                owner.controller.startOrder(request.orderId);
            else
                owner.controller.startRequest(request);
        }
        catch (SwiperException exception)
        {
            // Ignore
        }
    }
}
