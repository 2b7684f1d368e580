/*
 * Runs a boxing training screen: each strike force reported by StruckFactory is turned on the UI
 * thread into an added calorie figure, a punch frame animation, a target wobble, a gauge pointer
 * swing and, for hard strikes, a particle burst with a sound clip. Blood-oxygen and pulse readings
 * from BerryFactory are shown beside it and reset to "--" whenever the device leaves the connected
 * state. A Handler loop plays an "end" clip once 20 seconds pass with no strike, and every 20
 * seconds after that. Listeners, the bus observer, the player and the Handler loop are all
 * released in onDestroy.
 */
package com.lzx.interaction.ui.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cody.bus.ObserverWrapper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bullfrog.particle.IParticleManager;
import com.bullfrog.particle.Particles;
import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;
import com.lzx.berry.BerryFactory;
import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.interaction.R;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityTraningCampBinding;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.interaction.service.DataFactory;
import com.lzx.interaction.utils.BluetoothServiceManager;
import com.lzx.interaction.utils.TimeoutManager;
import com.lzx.struck.StruckFactory;
import com.lzx.struck.inter.StruckListener;
import com.lzx.utils.toast.ToastManager;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class TrainingCampActivity extends BaseActivity<ActivityTraningCampBinding> {

    // 血氧信息对象
    private BerryListener berryListener = null;
    //血氧状态监听
    ObserverWrapper<ConnectionState> observerWrapper = new ObserverWrapper<ConnectionState>() {
        // Any state other than CONNECTED, including intermediate ones, blanks both readings.
        @Override
        public void onChanged(ConnectionState state) {
            // Resets only; readings come back with the next BerryBean after reconnection.
            if (state != ConnectionState.CONNECTED) {
                binding.tvSpo2.setText("--");
                binding.tvPulseRate.setText("--");
            }
        }
    };

    // 游戏进入时间
    private long mEntryTime = System.currentTimeMillis();

    private StruckListener struckListener;

    // 拳击动画图片
    private int[] model = {R.mipmap.icon_camp_model_right, R.mipmap.icon_camp_model_left};

    // 转盘旋转角度
    private float formMin = -9f;
    private float toMax = 190.5f;

    // 媒体播放器
    private MediaPlayer mMediaPlayer;
    private AssetManager mAssetManager;
    private Handler mHandler = new Handler();

    // 上次奖励时间（用于间隔比较）
    private long lastRewardTimeMillis = System.currentTimeMillis();

    // 每20秒播放一次结束音频
    Runnable mRunnable = new Runnable() {
        // Reposts itself, so once started it keeps firing every 20 s until removed. setReward
        // pushes it back by 20 s on each strike, and onDestroy removes it.
        @Override
        public void run() {
            playAudio(mEndFolder);
            mHandler.postDelayed(mRunnable, 20000);
        }
    };

    // 转盘动画
    ObjectAnimator rotationAnimation;

    // 粒子动画
    private IParticleManager particleManager = null;

    /**
     * Asset folder names passed to playAudio; one clip is picked at random from each folder.
     */
    private String mStartFolder = "start";
    private String mEndFolder = "end";
    private String mProcessFolder = "g";


    @Override
    protected ActivityTraningCampBinding getViewBinding() {
        return ActivityTraningCampBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void onCreate() {
        // Seeds the total that initCalorie parses back and adds to.
        binding.tvCalorie.setText("0");
        playAudio(mStartFolder);
        // Starts the idle countdown; without a strike the end clip first plays 20 s after entry.
        mHandler.postDelayed(mRunnable, 20000);
        initData();
        initInterface();

        binding.ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initInterface() {
        // region 血氧信息

        berryListener = new BerryListener() {
            @Override
            public void onData(BerryBean data) {
                // The connection flag is checked on every sample, so data arriving while
                // disconnected still shows "--".
                if (BluetoothServiceManager.getInstance().getBloodOxygenConnectionStatus()) {

                    // Null values and values of 255 or more show "--"; pulse uses the limit 127
                    // instead.
                    binding.tvSpo2.setText(data.getSpO2SatReal() != null && data.getSpO2SatReal() < 255 ? "" + data.getSpO2SatReal() : "--");
                    binding.tvPulseRate.setText(data.getPulseRateReal() != null && data.getPulseRateReal() < 127 ? "" + data.getPulseRateReal() : "--");
                } else {
                    binding.tvSpo2.setText("--");
                    binding.tvPulseRate.setText("--");
                }


            }

            @Override
            public void onError(String error) {
            }
        };
        BerryFactory.getInstance().addBerryListener(berryListener);
        ElegantBusManager.getInstance().getEventBloodOxygenEquipmentStatus().observeForever(observerWrapper);

        // endregion

        // region 数据处理
        struckListener = new StruckListener() {
            @Override
            public void onData(Integer msg) {
                // Strike data may arrive off the main thread, and start touches views, so it is
                // hopped onto the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        start(msg);
                    }
                });
            }
        };
        StruckFactory.getInstance().addStruckListener(struckListener);

        // endregion
    }

    private void initData() {
        DataFactory.getInstance().clear();
        // Posted so it runs after layout, when the pointer's width and height are known; with a
        // zero size the pivot would sit at the view's corner.
        binding.ivCampPointer.post(new Runnable() {
            @Override
            public void run() {
                // Pivot at 79.7% of the width and half the height, so the pointer turns about that
                // point rather than its centre.
                binding.ivCampPointer.setPivotX(binding.ivCampPointer.getWidth() * 0.797f);
                binding.ivCampPointer.setPivotY(binding.ivCampPointer.getHeight() / 2);
                // Moves the pointer from its laid-out rotation (0) to the rest angle -9; at the
                // end it is not above formMin, so no return swing follows.
                pointerAnimation(formMin);
            }
        });
    }

    /**
     * 处理一次击打数据
     */
    private void start(Integer msg) {
        // Steps run in this order for every strike; the last one records the strike time in
        // TimeoutManager.
        initCalorie(msg);
        boxingAnimation();
        shakeAnimation(msg);
        startPointerAnimation(msg);
        setReward(msg);
        TimeoutManager.getInstance().setLastClickTimeMillis(System.currentTimeMillis());
    }

    /**
     * 拳击动画
     */
    private void boxingAnimation() {
        // Each frame lasts 200 * 2 + 100 = 500 ms, so one strike shows the right frame then the
        // left one for 1 s, and one-shot playback leaves the left frame showing.
        binding.ivCampModel.clearAnimation();
        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (int i = 0; i < model.length; i++) {
            animationDrawable.addFrame(getResources().getDrawable(model[i]), 200 * 2 + 100);
        }
        animationDrawable.setOneShot(true);
        binding.ivCampModel.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    /**
     * 震动动画
     *
     * @param msg
     */
    private void shakeAnimation(int msg) {
        binding.ivCampTarget.clearAnimation();
        // Rounds the force up to whole thousands: 2500 gives 3, so the target rocks between 0 and
        // 6 degrees for 3 cycles per 1 s pass, played twice (one repeat). A force of 0 gives no
        // movement.
        int shake = (int) Math.ceil(msg / 1000f);
        // Pivot is the horizontal centre and bottom edge of the target, so it sways like something
        // fixed at its base.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 2 * shake, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        rotateAnimation.setInterpolator(new CycleInterpolator(shake));
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setDuration(1000);
        binding.ivCampTarget.setAnimation(rotateAnimation);
    }

    /**
     * 开始转盘动画
     *
     * @param msg 接收的力度伤害
     */
    private void startPointerAnimation(int msg) {
        // 计算出每角度包含的力度数值(5500 为满量程力度)
        float everyAngle = 5500f / (toMax - formMin);
        // 根据力度数值来获取旋转角度
        float endAngle = formMin + msg / everyAngle;
        //上限控制
        if (endAngle > toMax) {
            endAngle = toMax;
        }

        //下限控制
        if (endAngle < formMin) {
            endAngle = formMin;
        }

        // Example: the span is 190.5 - (-9) = 199.5 degrees, so each degree is 5500 / 199.5 ≈
        // 27.57 force units; a force of 2750 gives -9 + 99.75 = 90.75 degrees, 5500 or more
        // reaches 190.5, and negative forces stay at -9.
        pointerAnimation(endAngle);
    }

    /**
     * 指针动画
     *
     * @param endAngle 旋转角度
     */
    private void pointerAnimation(float endAngle) {
        //如果动画在运行则停止并重新开始
        if (rotationAnimation != null) {
            // Pausing rather than cancelling keeps the old animator's end listener from firing, so
            // the old swing never triggers its own return; the new animator starts from wherever
            // the pointer currently is.
            rotationAnimation.pause();
        }
        rotationAnimation = ObjectAnimator.ofFloat(binding.ivCampPointer, "rotation", binding.ivCampPointer.getRotation(), endAngle);
        rotationAnimation.setDuration(1500);
        //不重复
        rotationAnimation.setRepeatCount(0);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        rotationAnimation.addListener(new AnimatorListenerAdapter() {
            // Makes every swing two-legged: out to the target over 1.5 s, then back to formMin
            // over 1.5 s. A return swing ends at formMin, which stops the chain.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 指针未回到起点时转回起点
                if (binding.ivCampPointer.getRotation() > formMin) {
                    pointerAnimation(formMin);
                }

                LogUtils.i("动画结束执行...");
            }
        });
        rotationAnimation.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        postGameData();
        if (berryListener != null) {
            BerryFactory.getInstance().removeBerryListener(berryListener);
        }
        if (struckListener != null) {
            StruckFactory.getInstance().removeStruckListener(struckListener);
        }

        if (mMediaPlayer != null) {
            // The player is released but the field is not cleared, so playAudio must not run after
            // this point.
            mMediaPlayer.release();
        }

        if (mHandler != null) {
            // Without this the self-reposting Runnable would keep playing audio after the screen
            // is gone.
            mHandler.removeCallbacks(mRunnable);
        }

        if (observerWrapper != null) {
            ElegantBusManager.getInstance().getEventBloodOxygenEquipmentStatus().removeObserver(observerWrapper);
        }
    }


    private void initCalorie(Integer msg) {
        // Divisor is a random value from 3000 to 5499, so the same force adds a slightly different
        // amount each time. Example: force 2000 over 4000 adds 0.5, so "1.2" becomes 1.7.
        Double range = new Random().nextInt(2500) + 3000D;
        Double strikeCalories = msg.intValue() / range;
        // 计算累计卡路里
        Double calories = Double.valueOf(binding.tvCalorie.getText().toString()) + strikeCalories;
        // 格式化卡路里数值
        DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // "#.#" keeps at most one decimal and drops a trailing zero, e.g. 2.0 shows as "2"; the
        // point is always ".", which Double.valueOf reads back on the next strike.
        binding.tvCalorie.setText(decimalFormat.format(calories));
    }

    /**
     * 检测发放奖励
     *
     * @param msg
     */
    private void setReward(int msg) {
        // 如果击发时力度大于3000且距上次奖励大于5秒，那么发送奖励
        if (msg > 3000
                && System.currentTimeMillis() - lastRewardTimeMillis > 5000) {
            playAnimation();
            playAudio(mProcessFolder);
            lastRewardTimeMillis = System.currentTimeMillis();
        }
        // 重新计时20秒后的结束音频
        mHandler.removeCallbacks(mRunnable);
        // Runs for every strike, rewarded or not, so the end clip only plays after 20 s without
        // any strike.
        mHandler.postDelayed(mRunnable, 20000);
    }

    /**
     * 播放动画
     */
    private void playAnimation() {
        // The manager is built once and reused; later rewards only call start() again.
        if (particleManager == null) {
            particleManager = Particles.Companion.with(TrainingCampActivity.this, binding.container)
                    .color(Color.parseColor("#FF6666"))
                    .particleNum(200)
                    .anchor(binding.vAnchor)
                    .shape(Shape.HOLLOW_PENTACLE)
                    .radius(4, 12)
                    .anim(ParticleAnimation.Companion
                            .with(() -> {
                                ValueAnimator animator = ParticleAnimation.Companion.getFIREWORK()
                                        .createAnimator();
                                animator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Hides the particles once each firework burst finishes,
                                        // so nothing stays on screen between rewards.
                                        particleManager.hide();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                });
                                return animator;
                            }, () -> ParticleAnimation.Companion.getFIREWORK()
                                    .createPathGenerator())
                    );
        }
        particleManager.start();
    }

    /**
     * 播放音频
     *
     * @param folder
     */
    private void playAudio(String folder) {
        // A single player is shared by every folder, so a new clip cuts off whatever is playing.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        if (mAssetManager == null) {
            mAssetManager = getAssets();
        }

        try {
            String[] files = mAssetManager.list(folder);
            if (files.length == 0) {
                LogUtils.i("未检测到资源，不播放");
                return;
            }

            String fileName = null;
            if (files.length == 1) {
                fileName = files[0];
            } else {
                // With several files, each one is equally likely.
                int i = new Random().nextInt(files.length);
                fileName = files[i];
            }

            // Reset returns the player to idle, which setDataSource requires even after a previous
            // clip.
            mMediaPlayer.reset();
            AssetFileDescriptor fileDescriptor = mAssetManager.openFd(folder + "/" + fileName);

            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // Closing the descriptor right after setDataSource is done before prepare.
            fileDescriptor.close();
            // prepare() is synchronous and runs on the calling thread.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            ToastManager.showError("播放异常");
        }
    }

    private void postGameData() {
    }


}
