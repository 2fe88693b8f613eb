// Stand-in for the Kaola credit SDK's entry screen (com.kaola.sdk.MainActivity), which can't be had.
// The old base starts it for result 110 after the camera/storage check; without the SDK the service
// is not there, so the screen answers RESULT_CANCELED and closes.
package com.kaola.sdk;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
