/*
 * Starts the hint animation for the action of the current step, choosing a hint layout and its
 * listener by the step's action type. The activity holds one shared hintAnimation whose listener
 * is swapped before each start, so only the listener set last receives its events.
 */
package app.garrador;

import com.garrador.GarraDorActivity;

/**
 * Runnable to start the hint animation for the current action type.
 *
 * Topology:
 * app.garrador.GarraDorAnimSwitchRunnable
 * ├─ Field: owner -> GarraDorAnimCallback
 * └─ Method: run() / modifiers: public
 */
public class GarraDorAnimSwitchRunnable implements Runnable {
    public final GarraDorAnimCallback owner;

    @Override
    public void run() {
        GarraDorActivity activity = owner.activity;
        // currentStep is one-based here: step 1 reads actionTypes[0]. A currentStep of 0, or one
        // past the array's length, throws ArrayIndexOutOfBoundsException. Action types without a
        // case, such as 5, 6 or 8, start no animation.
        switch (activity.actionTypes[activity.currentStep - 1]) {
            case 0: {
                // The listener has to be set before startAnimation so that this run's events reach
                // the type 0 listener.
                activity.hintAnimation.setAnimationListener(activity.hintListener0);
                activity.hintLayout0.startAnimation(activity.hintAnimation);
                break;
            }
            case 1: {
                activity.hintAnimation.setAnimationListener(activity.hintListener1);
                activity.hintLayout1.startAnimation(activity.hintAnimation);
                break;
            }
            case 2: {
                activity.hintAnimation.setAnimationListener(activity.hintListener2);
                activity.hintLayout2.startAnimation(activity.hintAnimation);
                break;
            }
            case 3: {
                activity.hintAnimation.setAnimationListener(activity.hintListener3);
                activity.hintLayout3.startAnimation(activity.hintAnimation);
                break;
            }
            case 4: {
                activity.hintAnimation.setAnimationListener(activity.hintListener4);
                activity.hintLayout4.startAnimation(activity.hintAnimation);
                break;
            }
            case 7: {
                activity.hintAnimation.setAnimationListener(activity.hintListener7);
                activity.hintLayout7.startAnimation(activity.hintAnimation);
                break;
            }
            case 9: {
                activity.hintAnimation.setAnimationListener(activity.hintListener9);
                activity.hintLayout9.startAnimation(activity.hintAnimation);
                break;
            }
        }
    }

    public GarraDorAnimSwitchRunnable(GarraDorAnimCallback owner) {
        this.owner = owner;
    }
}
