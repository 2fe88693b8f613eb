package sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fenvetix.lklpermission.RequestPermissionFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import permission.request.PermissionRequest;

/** A runtime permission request reports to its listeners and ends its fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequestTest {
    private static final String[] PERMS = {Manifest.permission.CAMERA};

    private final List<String> events = new ArrayList<>();

    private PermissionRequest start(FragmentActivity activity, boolean forced) {
        PermissionRequest request = new PermissionRequest(activity, forced);
        request.getSuccessListeners().add(() -> events.add("success"));
        request.getFailedListeners().add(() -> events.add("failed"));
        RequestPermissionFragment fragment = new RequestPermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray("INTENT_TO_START", PERMS);
        fragment.setArguments(args);
        fragment.setCallback(request.getCallback());
        request.fragment = fragment;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, request.getResultTag()).commitNow();
        return request;
    }

    @Test
    public void forcedDenialOffersSettingsAndCancelReportsFailure() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionRequest request = start(activity, true);
        assertArrayEquals(PERMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        request.fragment.onRequestPermissionsResult(24, PERMS, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(0, events.size());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[failed]", events.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(request.getResultTag()));
    }

    @Test
    public void requestAnsweredAfterTheActivityIsRecreatedReportsItsResult() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PermissionRequest request = start(controller.get(), false);
        controller.recreate();
        RequestPermissionFragment fragment = (RequestPermissionFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(request.getResultTag());

        fragment.onRequestPermissionsResult(24, PERMS, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[success]", events.toString());
    }

    @Test
    public void interruptedRequestReportsFailure() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionRequest request = start(activity, false);

        request.fragment.onRequestPermissionsResult(24, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[failed]", events.toString());
    }

    @Test
    public void grantedRequestReportsSuccessOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionRequest request = start(activity, false);

        request.fragment.onRequestPermissionsResult(24, PERMS, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[success]", events.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(request.getResultTag()));
    }
}
