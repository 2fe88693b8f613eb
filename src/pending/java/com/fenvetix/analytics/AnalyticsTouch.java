/*
 * Turns a finished touch into a click report. On ACTION_UP it finds the deepest view that took the
 * touch by reading ViewGroup's private mFirstTouchTarget chain through reflection, starting from
 * the activity's content view. A RecyclerView hit is narrowed to the item under the finger, and a
 * container is narrowed to its first non-empty TextView. A JSON event is then built: a JSON view
 * tag holding "autoupdatedata" supplies the event and attributes; otherwise an "autoEventTrack"
 * payload is generated with text, type, raw tap point, an ancestor path and its MD5. The level
 * from Analytics.uG() decides whether Analytics.m receives it.
 */
package com.fenvetix.analytics;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTouch {

    /**
     * Lookup table indexed by a nibble value 0 to 15, giving lowercase hex.
     */
    private final static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private MotionEvent touchEvent;
    private ViewGroup contentView;
    private Activity activity;

    public AnalyticsTouch(Activity activity, MotionEvent ev) {
        this.activity = activity;
        // The search in findTouchedView starts here, so views outside the content area are never
        // reported.
        this.contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        this.touchEvent = ev;
    }

    public void run() {
        int action = touchEvent.getActionMasked();

        // Every other action is ignored, so one gesture yields at most one report.
        if (action != MotionEvent.ACTION_UP) {
            return;
        }

        View touchedView = findTouchedView();

        if (touchedView == null) {
            return;
        }

        if (touchedView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) touchedView;

            // The origin sums getLeft/getTop less the parents' scroll up the parent chain, so
            // translation is not included. findChildViewUnder needs coordinates local to the RecyclerView.
            Origin origin = computeAbsoluteOrigin(touchedView);
            // Example: a tap at x=300 over a RecyclerView whose origin.left is 40 gives relativeX
            // 260.
            float relativeX = touchEvent.getX() - origin.left;
            float relativeY = touchEvent.getY() - origin.top;
            View touchChild = recyclerView.findChildViewUnder(relativeX, relativeY);

            if (touchChild == null) {
                return;
            }

            touchedView = touchChild;
        }

        // A tapped container is reported as its first non-empty TextView, found depth-first, so
        // the report carries readable text; a container with none is reported as itself.
        if (touchedView instanceof ViewGroup) {
            View touchChild = findFirstTextView((ViewGroup) touchedView);
            if (touchChild != null) {
                touchedView = touchChild;
            }
        }

        reportClick(touchedView);
    }

    /**
     * Adds the view's own left/top to each ancestor's left/top minus that ancestor's scroll,
     * stopping at the first parent that is not a View. Example: top 10 inside a parent at top 50
     * scrolled by 20 gives 10 + 50 - 20 = 40.
     */
    private Origin computeAbsoluteOrigin(View view) {
        Origin origin = new Origin();
        origin.top = view.getTop();
        origin.left = view.getLeft();

        ViewParent parent = view.getParent();
        while (parent != null && parent instanceof View) {
            view = (View) parent;
            origin.top += view.getTop() - view.getScrollY();
            origin.left += view.getLeft() - view.getScrollX();
            parent = view.getParent();
        }

        return origin;
    }

    /**
     * Pre-order search in child index order; Button and EditText count because they are TextViews;
     * returns null when no descendant has text.
     */
    private View findFirstTextView(ViewGroup vg) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = vg.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                CharSequence text = textView.getText();
                // Null text counts as empty, so that TextView is passed over.
                if (text == null) {
                    text = "";
                }
                if (text.toString().length() > 0) {
                    return textView;
                }
            } else if (child instanceof ViewGroup) {
                View subChild = findFirstTextView((ViewGroup)child);
                if (subChild != null) {
                    return subChild;
                }
            }
        }

        return null;
    }

    /**
     * Fills one JSONObject in three stages: tag-supplied properties, then the level filter, then
     * generated properties only when the tag supplied none.
     */
    public void reportClick(View touchedView) {
        Analytics.AnalyticsEventLevel level = Analytics.uG();

        JSONObject jsonObject = new JSONObject();
        boolean hasProperties = false;

        Object tagObj = touchedView.getTag();
        if (tagObj != null) {
            try {
                // A tag that is not JSON object text throws here; the exception is logged and the
                // view is handled as untagged.
                JSONObject tagJson = new JSONObject(tagObj.toString());
                if (tagJson.has("autoupdatedata")) {
                    hasProperties = true;
                    JSONObject autoupdatedata = tagJson.getJSONObject("autoupdatedata");
                    if (autoupdatedata != null) {
                        // "pageTrack" is used when the key is absent, and the key is removed so
                        // the remaining fields become attrs. Example: {"event":"buy","sku":"7"}
                        // gives event "buy" and attrs {"sku":"7"}; an empty "event" is neither
                        // sent nor removed.
                        String event = autoupdatedata.optString("event", "pageTrack");
                        if (event.length() > 0) {
                            jsonObject.put("event", event);
                            autoupdatedata.remove("event");
                        }
                        jsonObject.put("attrs", autoupdatedata);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Control sends tagged views plus Button, ImageButton and EditText; Statement sends only
        // tagged views; any other level sends every click.
        if (level == Analytics.AnalyticsEventLevel.Control) {
            if (! isTrackableView(touchedView) && ! hasProperties) {
                return;
            }
        } else if (level == Analytics.AnalyticsEventLevel.Statement) {
            if (! hasProperties) {
                return;
            }
        }

        try {
            // If building the payload throws, "event" is already set, so the report goes out
            // without attrs.
            if (! hasProperties) {
                jsonObject.put("event", "autoEventTrack");
                jsonObject.put("attrs", buildClickProperties(touchedView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Analytics.m(jsonObject);
    }

    /**
     * Result shape: autoEventTrackProp {type, source, extra {eleText, eleType, tapInScreen,
     * eleHerit, eleHeritMD5}}, autoEventTrackName, autoEventTrackID. Nested objects are filled
     * after being put, which works because put keeps the same reference.
     */
    private JSONObject buildClickProperties(View touchedView) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject autoEventTrackProp = new JSONObject();
        json.put("autoEventTrackProp", autoEventTrackProp);

        autoEventTrackProp.put("type", "ele");
        autoEventTrackProp.put("source", "native");

        JSONObject extra = new JSONObject();
        autoEventTrackProp.put("extra", extra);

        // May be null for views without text; org.json then omits eleText, and String.format below
        // writes "null", e.g. "com.app.MainActivity@null".
        String eleText = getElementText(touchedView);
        extra.put("eleText", eleText);

        String eleType = getElementType(touchedView);
        extra.put("eleType", eleType);

        JSONObject tapInScreen = new JSONObject();
        // Raw coordinates are screen-absolute, unlike the view-relative getX used for the
        // RecyclerView hit.
        tapInScreen.put("x", touchEvent.getRawX());
        tapInScreen.put("y", touchEvent.getRawY());

        extra.put("tapInScreen", tapInScreen);

        String activityName = activity.getClass().getName();
        json.put("autoEventTrackName", String.format("%s@%s", activityName, eleText));

        String resourceName = "";
        try {
            int resourceId = touchedView.getId();
            // Ids of zero or less, such as View.NO_ID, skip the lookup; a lookup that throws
            // leaves the name empty, so the class name is used instead.
            if (resourceId > 0) {
                resourceName = activity.getResources().getResourceEntryName(resourceId);
            }
        } catch (Exception e) {
        }

        String viewName = touchedView.getClass().getName();
        if (resourceName == null || resourceName.length() == 0) {
            resourceName = touchedView.getClass().getName();
        }
        if (resourceName == null || resourceName.length() == 0) {
            resourceName = viewName;
        }

        // Example: "com.app.MainActivity@submit_btn", or the class name when the view has no
        // resource name.
        json.put("autoEventTrackID", String.format("%s@%s", activityName, resourceName));

        // elem_heritable
        JSONArray heritArray = new JSONArray();
        // Ordered from the tapped view up to the root; each entry has nodeName, an optional id,
        // and an optional index within the next ancestor.
        extra.put("eleHerit", heritArray);

        JSONObject touchedHerit = new JSONObject();
        touchedHerit.put("nodeName", viewName);

        if (resourceName != null && resourceName.length() > 0) {
            touchedHerit.put("id", resourceName);
        }

        ViewParent parent = touchedView.getParent();
        ViewParent child;

        if (parent != null) {
            int childIndex = ((ViewGroup) parent).indexOfChild(touchedView);
            touchedHerit.put("index", childIndex);
        }

        heritArray.put(touchedHerit);

        // Runs until getParent returns null, so the last entry is the root's non-View parent,
        // which has neither id nor index.
        while (parent != null) {
            JSONObject heritElement = new JSONObject();
            heritElement.put("nodeName", parent.getClass().getName());

            if (parent instanceof View) {
                int resId = ((View) parent).getId();
                if (resId > 0) {
                    try {
                        String elementId = activity.getResources().getResourceEntryName(resId);
                        heritElement.put("id", elementId);
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }

            child = parent;
            parent = parent.getParent();

            // The index is recorded on the current entry but read from the next ancestor up.
            if (parent != null && parent instanceof ViewGroup && child instanceof ViewGroup) {
                int index = ((ViewGroup) parent).indexOfChild((ViewGroup)child);
                heritElement.put("index", index);
            }

            heritArray.put(heritElement);
        }

        String md5 = computeHeritMd5(activityName, heritArray);
        extra.put("eleHeritMD5", md5);

        return json;
    }

    /**
     * Hashes the activity name plus each entry's nodeName, index and id, in that order, joined
     * with "," inside entries and "|" between them. The digest changes whenever any class,
     * position or id on the path changes and otherwise stays the same across runs.
     */
    private String computeHeritMd5(String activityName, JSONArray heritArray) throws JSONException {
        JSONArray values = new JSONArray();
        values.put(activityName);

        int count = heritArray.length();
        for (int i = 0; i < count; ++i) {
            JSONObject heritElement = (JSONObject) heritArray.get(i);
            JSONArray valueArray = new JSONArray();
            valueArray.put(heritElement.get("nodeName"));
            if (heritElement.has("index")) {
                valueArray.put(heritElement.get("index"));
            }

            if (heritElement.has("id")) {
                valueArray.put(heritElement.get("id"));
            }

            String value = valueArray.join(",");
            values.put(value);
        }

        String heritMd5 = values.join("|");
        heritMd5 = md5(heritMd5);

        return heritMd5;
    }

    /**
     * Null or empty input returns "" without hashing, and a digest failure also yields "".
     */
    private String md5(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }

        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the default charset, so the digest depends on it for non-ASCII names.
            digest.update(str.getBytes());
            md5 = new String(encodeHex(digest.digest()));
        } catch(Exception e) {
            e.printStackTrace();
        }

        return md5;
    }

    /**
     * Each byte becomes two chars, high nibble first, so a 16-byte MD5 gives 32 chars.
     */
    protected static char[] encodeHex(final byte[] data) {
        final int l = data.length;
        final char[] out = new char[l << 1];
        // two characters from of hex digits
        for (int i = 0, j = 0; i < l; i++) {
            // Masking before the unsigned shift drops sign extension: byte -1 gives 0xF0 >>> 4 =
            // 15, so "f".
            out[j++] = hexDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = hexDigits[0x0F & data[i]];
        }
        return out;
    }

    private boolean isTrackableView(View view) {
        if (view instanceof Button) {
            return true;
        } else if (view instanceof ImageButton) {
            return true;
        } else if (view instanceof EditText) {
            return true;
        }

        return false;
    }

    private String getElementText(View view) {
        if (view instanceof Button) {
            CharSequence text = ((Button) view).getText();
            return text != null ? text.toString() : null;
        }

        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text != null ? text.toString() : null;
        }

        return null;
    }

    /**
     * Examples: a Button gives "button", an EditText gives "input", and an ImageButton or plain
     * TextView gives "other".
     */
    private String getElementType(View view) {
        if (view instanceof Button) {
            return "button";
        } else if (view instanceof EditText) {
            return "input";
        }

        return "other";
    }

    /**
     * Static handles shared by every instance; they are looked up again only while still null.
     */
    private static Field firstTouchTargetField;
    private static Field childField;

    /**
     * Mutable pair filled by computeAbsoluteOrigin.
     */
    class Origin {
        public float top = 0;
        public float left = 0;
    }

    /**
     * mFirstTouchTarget holds a TouchTarget, and its "child" field is read from that field's
     * declared type. If either lookup fails, this returns false and findTouchedView reports
     * nothing.
     */
    private boolean initReflectionFields() {
        if (firstTouchTargetField == null) {
            try {
                Class viewGroupClass = Class.forName("android.view.ViewGroup");
                if (viewGroupClass != null) {
                    firstTouchTargetField = viewGroupClass.getDeclaredField("mFirstTouchTarget");
                    firstTouchTargetField.setAccessible(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (firstTouchTargetField != null) {
                    Class touchTargetClass = firstTouchTargetField.getType();
                    childField = touchTargetClass.getDeclaredField("child");
                    childField.setAccessible(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return firstTouchTargetField != null && childField != null;
    }

    /**
     * Follows the first touch target down from the content view until it reaches a non-ViewGroup
     * or a group with no target. Only the first target of each group is followed, so with several
     * pointers only one branch is reported.
     */
    public View findTouchedView() {
        if (! initReflectionFields()) {
            return null;
        }

        if (contentView == null) {
            return null;
        }

        View touchedView = findTouchChild(contentView);
        if (touchedView == null) {
            return null;
        }

        while (true) {
            View subChild = null;
            if (touchedView instanceof ViewGroup) {
                subChild = findTouchChild((ViewGroup) touchedView);
            }

            if (subChild == null) {
                break;
            } else {
                touchedView = subChild;
            }
        }

        return touchedView;
    }

    public View findTouchChild(ViewGroup view) {
        try {
            // Null when no child of this group currently holds the touch.
            Object obj = firstTouchTargetField.get(view);
            if (obj != null) {
                Object child = childField.get(obj);
                if (child instanceof View) {
                    return (View) child;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
