package app.http.callback2;

import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

/**
 * Interface for receiving network request results.
 */
public interface ResultListener {
    /**
     * Called when a response is successfully received from the server.
     * @param response The successful response data.
     */
    void onResult(ResultServices response);

    /**
     * Called when an event occurs during the connection process, such as an error.
     * @param event The type of connection event.
     */
    void onEvent(HttpConnectEvent event);
}
