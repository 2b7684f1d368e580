package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Unity's player (com.unity3d.player.UnityPlayer): no engine runs here. The player is
 * an empty view, and UnitySendMessage keeps each message the app sends the engine, so that it can
 * be read back.
 */
public class UnityPlayer extends FrameLayout {

    /** Each message as {gameObject, method, message}, in the order sent. */
    public static final List<String[]> messages = new CopyOnWriteArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        messages.add(new String[]{gameObject, methodName, message});
    }
}
