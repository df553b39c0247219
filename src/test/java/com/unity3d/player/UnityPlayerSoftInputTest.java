/*
 * Checks how reportSoftInputStr changes one player's inputString and softInputClosed, so each
 * step's expectation rests on the state left by the step before.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerSoftInputTest {

    @Test
    public void setsClearsOrKeepsInputAndClosesOnActionOne() {
        UnityPlayer player = new UnityPlayer();
        player.reportSoftInputStr("abc", 0, false);
        assertEquals("abc", player.inputString);
        assertFalse(player.softInputClosed);

        // A null string keeps the earlier text instead of overwriting it.
        player.reportSoftInputStr(null, 0, false);
        assertEquals("abc", player.inputString);

        // With clearRequested set, the text is emptied and the passed string is dropped, and
        // action 0 leaves the input open.
        player.reportSoftInputStr("ignored", 0, true);
        assertEquals("", player.inputString);
        assertFalse(player.softInputClosed);

        // Action 1 stores the string and also marks the soft input closed.
        player.reportSoftInputStr("done", 1, false);
        assertEquals("done", player.inputString);
        assertTrue(player.softInputClosed);
    }
}
