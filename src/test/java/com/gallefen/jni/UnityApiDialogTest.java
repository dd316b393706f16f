/*
 * Opens the consent dialog from inside the game through UnityApi. It checks that the two links
 * start the agreement and privacy activities, taking each started intent from the game's shadow in
 * turn.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.gallefen.jni.activity.AgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UnityApiDialogTest extends GameTestBase {

    @Test
    public void consentDialogInTheGameOpensBothTexts() {
        api.showallyszcDialog(game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_sprint_title)).getText().toString());

        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // start made by the privacy link.
        dialog.findViewById(R.id.tv_user).performClick();
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.tv_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
