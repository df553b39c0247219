package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which is not rebuilt. It keeps what the plug-in sends to the game
 * and the soft-input state that UnityPlayer$11 updates.
 */
public class UnityPlayer {
    public static String lastMessage;
    public String inputString;
    public boolean softInputClosed;

    abstract class d {
        d(byte unused) {
        }

        public abstract void a();
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        lastMessage = gameObject + "." + method + "(" + message + ")";
        Log.i("UnityPlayer", lastMessage);
    }

    /** The engine's side: the soft keyboard's text changed, and the update runs. */
    public void reportSoftInputStr(String inputString, int action, boolean clearRequested) {
        new UnityPlayer$11(this, clearRequested, inputString, action).a();
    }

    static void access$2500(UnityPlayer player) {
        player.inputString = "";
    }

    void nativeSetInputString(String inputString) {
        this.inputString = inputString;
    }

    void nativeSoftInputClosed() {
        softInputClosed = true;
    }
}
