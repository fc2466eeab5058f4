/*
 * Follows the QR scanner's camera permission flow, starting from the home screen's scan button.
 * The test launches the scanner with the intent the home screen sent and refuses the camera by
 * hand. It then checks the prompt and its link to the app's settings. A return to the screen
 * without the permission must show a new prompt, and cancelling that prompt finishes the scanner.
 */
package com.example.maidumall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.zxing.CustomCaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The QR scanner screen asks for the camera; refused, it offers the app's settings or closes. */
public class ScannerTest extends CatalogueTest {

    @Test
    public void scannerAsksForTheCameraAndSendsARefusalToTheSettings() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.home_saoyisao);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Built through a controller so the test can later walk the lifecycle for the return from
        // settings.
        ActivityController<CustomCaptureActivity> controller = Robolectric.buildActivity(CustomCaptureActivity.class, scan).setup();
        settle();
        CustomCaptureActivity scanner = controller.get();
        // The request is only recorded, with no answer, so the refusal below is delivered by
        // calling onRequestPermissionsResult directly.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);

        // The user refuses the camera.
        scanner.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(scanner.getString(R.string.un_authorized_use_of_camera),
                ((TextView) prompt.findViewById(R.id.tv_please_go_to_setting)).getText().toString());
        tap(prompt.findViewById(R.id.tv_go_to_setting));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(scanner).getNextStartedActivity().getAction());

        // Back from the settings without the camera: the prompt again, and cancel closes the scanner.
        controller.pause().stop().restart().start().resume();
        settle();
        // The lifecycle walk above is the order of a return to the screen from another app; the
        // camera is still refused, so resuming raises the prompt again.
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog instance from the first prompt, and showing.
        assertTrue(again != prompt && again.isShowing());
        tap(again.findViewById(R.id.tv_cancel));
        assertTrue(scanner.isFinishing());
    }
}
