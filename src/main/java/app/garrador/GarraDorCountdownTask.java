/*
 * Counts down the activity's remaining seconds on a java.util.Timer thread and, when the count
 * reaches zero, ends detection as a failure on the activity's handler thread. Each tick subtracts
 * the interval in whole seconds. The posted runnable builds the result bundle, then opens the fail
 * screen or sets the activity result, and finally stops the timer and finishes the activity.
 */
package app.garrador;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrador.GarraDorActivity;

import java.util.Date;
import java.util.TimerTask;

/**
 * Timer task used for countdown ticks.
 *
 * Topology:
 * app.garrador.GarraDorCountdownTask
 * ├─ Field: timer -> CountdownTimer
 * └─ Method: run() / modifiers: public
 */
public class GarraDorCountdownTask extends TimerTask {
    public final GarraDorActivity.CountdownTimer timer;

    public GarraDorCountdownTask(GarraDorActivity.CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        // A destroyed activity stops the timer, so later ticks post no work to it.
        if (timer.activity.destroyed) {
            timer.stop();
            return;
        }

        if (timer.remainingSeconds <= 0) {
            timer.stop();
        } else {
            // The interval counts only in whole seconds: with intervalMillis 1000 and 5 seconds
            // left the count becomes 4, while an interval under 1000 ms subtracts nothing.
            int seconds = timer.remainingSeconds - (int)Math.floor(timer.intervalMillis / 1000);
            timer.remainingSeconds = seconds;
            timer.activity.handler.post(new Runnable() {

                @Override
                public void run() {
                    // The count is read again on the handler thread rather than captured. If a
                    // tick overshoots zero (1 second left with a 2000 ms interval gives -1), this
                    // check never matches and the next tick only stops the timer.
                    if (timer.remainingSeconds == 0) {
                        GarraDorActivity owner = timer.activity;
                        owner.stopDetection(false);
                        Bundle bundle = new Bundle();
                        long now = System.currentTimeMillis();
                        long timeConsuming = new Date(now).getTime() - GarraDorCountdownTask.this.timer.activity.startTime;
                        bundle.putLong("timeConsuming", timeConsuming);

                        byte[] picResult = GarraDorCountdownTask.this.timer.activity.picResult;
                        if (picResult != null) {
                            bundle.putByteArray("pic_result", picResult);
                        }

                        GarraDorActivity activity = GarraDorCountdownTask.this.timer.activity;
                        // The bundle always reports a failed check with reason "-1001" and the
                        // recorded moves, plus the time elapsed since startTime; the picture bytes
                        // are added only when present.
                        boolean checkPass = false;
                        bundle.putBoolean("check_pass", checkPass);
                        String tempRecord = activity.moveRecord;
                        bundle.putString("mMove", tempRecord);
                        String failIndex = "-1001";
                        bundle.putString("mRezion", failIndex);

                        int resultCode = Activity.RESULT_OK;
                        String resultKey = "result";
                        String failActivityName = "com.garrador.FailActivity";
                        // FailActivity is found by name at runtime. If present it opens with the
                        // bundle; otherwise the bundle goes back to the caller with RESULT_OK.
                        ClassLoader classLoader = GarraDorActivity.class.getClassLoader();
                        try {
                            Class<?> failActivityClass = classLoader.loadClass(failActivityName);
                            Intent intent = new Intent(GarraDorCountdownTask.this.timer.activity, failActivityClass);
                            intent.putExtra(resultKey, bundle);
                            GarraDorCountdownTask.this.timer.activity.startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            Intent intent = new Intent();
                            intent.putExtra(resultKey, bundle);
                            GarraDorCountdownTask.this.timer.activity.setResult(resultCode, intent);
                        }
                        // Stop and finish run after either branch, so no further ticks fire once
                        // the result is handed on.
                        GarraDorCountdownTask.this.timer.stop();
                        GarraDorCountdownTask.this.timer.activity.finish();
                    }
                }
            });

        }

    }
}
