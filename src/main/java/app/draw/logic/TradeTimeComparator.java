/*
 * Orders trade rows by tradeTime, latest first.
 */
package app.draw.logic;

import com.belrivio.fenvetix.draw.activity.DrawActivity;

import java.util.Comparator;
import java.util.Map;

public class TradeTimeComparator implements Comparator<Map<String, String>> {

    public TradeTimeComparator(DrawActivity activity) {
    }

    @Override
    public int compare(Map<String, String> obj1, Map<String, String> obj2) {
        // Colons are stripped, so "09:30:05" becomes 93005 and "14:02:00" becomes 140200, and the
        // larger number sorts first. A missing or non-numeric time throws.
        int time1 = Integer.parseInt(obj1.get("tradeTime").replaceAll(":", "").trim());
        int time2 = Integer.parseInt(obj2.get("tradeTime").replaceAll(":", "").trim());

        return time1 > time2 ? -1 : ((time1 == time2) ? 0 : 1);

    }
}
