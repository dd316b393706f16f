/*
 * After a successful login, showExitApp must end the process without asking. No AlertDialog may
 * appear, and ShadowProcess must record a kill of this pid.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class UnityApiExitTest extends GameTestBase {

    @Test
    public void exitWithSessionGoesThroughTheSdkAndEndsTheProcess() {
        api.loginApp(game);
        idle();
        // Checked before exit, so a kill during login does not pass unnoticed.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        api.showExitApp(game);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
