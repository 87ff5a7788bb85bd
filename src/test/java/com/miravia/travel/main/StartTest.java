/*
 * Robolectric tests of where the splash activity goes next. With the start permissions granted and
 * the demo user logged in, it starts the main screen and finishes itself. With neither, it first
 * starts the system permission request and stays open. Once every requested permission comes back
 * denied, it starts the login screen. Each test reads the intent the splash started through
 * AppTestSupport.nextStarted.
 */
package com.miravia.travel.main;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.activitys.LoginActivity;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OT1: the splash checks the permissions, then opens the main screen or the login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** OT1 */
    @Test
    public void splashOpensMainScreenForStoredLogin() {
        // Permissions and the stored login are both set before the launch, so the splash finds
        // them when it starts.
        AppTestSupport.grantStartPermissions();
        AppTestSupport.loginDemoUser();
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, null);
        Intent next = AppTestSupport.nextStarted(splash);
        // Only the target component's class name is compared; extras on the intent are not
        // checked.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also close itself after handing over to the main screen.
        assertTrue(splash.isFinishing());
    }

    /** Without a stored loginId the splash asks for the missing permissions, then opens the login. */
    @Test
    public void splashAsksPermissionsThenOpensLoginWithoutLogin() {
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, null);
        // The shadow keeps the last permission request, which carries the request code and
        // permission names needed to answer it below.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A runtime permission request shows up as a started intent with
        // ACTION_REQUEST_PERMISSIONS, and the splash must stay open while it waits for the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppTestSupport.nextStarted(splash).getAction());
        assertFalse(splash.isFinishing());
        // One result per requested permission, each PERMISSION_DENIED, so the login must open even
        // when everything is refused.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
    }
}
