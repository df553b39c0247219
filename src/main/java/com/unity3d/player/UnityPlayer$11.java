/*
 * Task that, when run, either calls UnityPlayer.access$2500 or passes a non-null string to native
 * input, then signals soft-input closed when action is 1.
 */
package com.unity3d.player;

class UnityPlayer$11 extends UnityPlayer.d {

    final UnityPlayer player;

    UnityPlayer$11(UnityPlayer player, boolean clearRequested, String inputString, int action) {
        player.super((byte) 0);
        this.player = player;
        this.clearRequested = clearRequested;
        this.inputString = inputString;
        this.action = action;
    }

    @Override
    public final void a() {

        // A clear request wins over inputString, and a null string with no clear changes nothing.
        if (this.clearRequested) {
            UnityPlayer.access$2500(this.player);
        } else if (this.inputString != null) {
            this.player.nativeSetInputString(this.inputString);
        }

        // Checked after the branch above, so a close can follow either input update.
        if (this.action == 1) {
            this.player.nativeSoftInputClosed();
        }
    }

    final boolean clearRequested;
    final String inputString;
    final int action;
}
