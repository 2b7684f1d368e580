/*
 * Hosts a UnityPlayer as the whole content view and brackets its lifetime with TimeoutManager
 * calls.
 */
package com.lzx.interaction.ui.game;

import android.app.Activity;
import android.os.Bundle;

import com.lzx.interaction.utils.TimeoutManager;
import com.unity3d.player.UnityPlayer;

/**
 * Unity 播放器页：全屏承载 UnityPlayer。游戏期间不计空闲时间。
 */
public class CustomUnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Paired with endUnityGame in onDestroy, so the two calls match once per activity
        // instance.
        TimeoutManager.getInstance().startUnityGame();
    }

    @Override
    protected void onDestroy() {
        TimeoutManager.getInstance().endUnityGame();
        super.onDestroy();
    }
}
