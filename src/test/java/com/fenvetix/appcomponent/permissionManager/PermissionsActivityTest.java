package com.fenvetix.appcomponent.permissionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionHelper;
import com.fenvetix.dorledex.start.HostServices;

/** The permission screen asks the system and answers PermissionHelper's caller once, granted or refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsActivityTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final List<String> answers = new ArrayList<>();

    private PermissionsActivity ask() {
        return asking().create().get();
    }

    private ActivityController<PermissionsActivity> asking() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper.getInstance().requestPermissions(host, CAMERA, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                answers.add("granted");
            }

            @Override
            public void onFailed() {
                answers.add("refused");
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionsActivity.class, intent);
    }

    @Test
    public void grantedPermissionAnswersSuccess() {
        PermissionsActivity screen = ask();
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(HostServices.allowPermissions(screen, shadowOf(screen).getNextStartedActivity()));
        assertEquals("[granted]", answers.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedPermissionOffersSettingsThenAnswersFailure() {
        PermissionsActivity screen = ask();
        screen.onRequestPermissionsResult(PermissionsActivity.REQUEST_CODE, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[refused]", answers.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backFromSettingsStillRefusedAnswersFailure() {
        ActivityController<PermissionsActivity> screen = asking().setup();
        screen.get().onRequestPermissionsResult(PermissionsActivity.REQUEST_CODE, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the settings page, left without allowing the camera
        screen.pause().stop().restart().start().resume();
        assertEquals("[refused]", answers.toString());
        assertTrue(screen.get().isFinishing());
    }
}
