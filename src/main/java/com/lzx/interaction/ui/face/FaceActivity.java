/*
 * Hosts the face recognition view and routes its callbacks: on success it opens MainActivity and
 * closes the activities stacked above it, while onFaceUpd and the back button simply close this
 * screen.
 */
package com.lzx.interaction.ui.face;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.base.module.user.inter.FaceListener;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityFaceBinding;
import com.lzx.interaction.ui.main.MainActivity;

/**
 * 人脸识别界面
 */
public class FaceActivity extends BaseActivity<ActivityFaceBinding> {
    @Override
    protected ActivityFaceBinding getViewBinding() {
        return ActivityFaceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        // Returns null, so this screen supplies no title text.
        return null;
    }

    @Override
    protected void onCreate() {
        binding.faceView.registerFaceListener(new FaceListener() {
            @Override
            public void onSuccess() {
                // 人脸识别成功跳转主页
                ActivityUtils.startActivity(MainActivity.class);
                // Runs after startActivity; passing false keeps MainActivity itself open while
                // everything above it, including this screen, is finished.
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }

            @Override
            public void onFaceUpd() {
                finish();
            }
        });

        // 返回按钮
        binding.ivFaceBtnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }
}
