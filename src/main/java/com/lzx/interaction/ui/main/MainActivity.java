/*
 * Home screen: it shows the system name and a grid of game categories fetched from the network,
 * and a tapped category opens its category screen with the item passed as JSON. onCreate binds
 * GameService and registers the Bluetooth service. When VersionUtils reports an old version it
 * also builds a list of game ids to hide. It then starts the timeout timer and requests the
 * categories, and filterData strips hidden games and emptied categories before setItemData lays
 * out the grid. onDestroy undoes the binding and the timer, and the back key goes through
 * OutLoginManager instead of simply closing.
 */
package com.lzx.interaction.ui.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lzx.base.R;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.utils.OutLoginManager;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base.utils.config.OnLineConfigManager;
import com.lzx.daq.DaqManager;
import com.lzx.interaction.adapter.MainMultiItemAdapter;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.bean.ClassificationControlBean;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.databinding.ActivityMainBinding;
import com.lzx.interaction.net.NetManager;
import com.lzx.interaction.service.GameService;
import com.lzx.interaction.ui.game.GameCategoryActivity;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.user.PersonalCenterActivity;
import com.lzx.interaction.utils.BluetoothServiceManager;
import com.lzx.interaction.utils.TimeoutManager;
import com.lzx.interaction.utils.VersionUtils;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @Des: 首页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Created in setItemData once category data arrives; null before then.
     */
    private MainMultiItemAdapter multiItemAdapter;
    //过滤项
    private List<Integer> filterList = new ArrayList<>();
    /**
     * Set when the binder arrives in onServiceConnected and cleared on disconnect, so it is null
     * before binding completes and after the service goes away.
     */
    private GameService mGameService;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to GameService.LocalBinder only when the connected component is
            // GameService, so a binder from another component is not cast.
            if (name.getClassName().equals(GameService.class.getName())) {    //判断是否为注册服务的class名字
                mGameService = ((GameService.LocalBinder) service).getService();   //得到Service的实例
            }
            LogUtils.e("服务绑定");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGameService = null;
            LogUtils.e("服务绑定解除");
        }
    };

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        binding.tvAppName.setText(AppUtils.getAppName());
        // Tapping the user info view opens the personal center only for a logged-in user;
        // otherwise the tap does nothing.
        binding.userCustomUserInfoView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (LoginCache.isLoginUser()) {
                    ActivityUtils.startActivity(PersonalCenterActivity.class);
                }
            }
        });


        // Logged before binding, so it reports whether GameService was already running before this
        // screen started.
        LogUtils.e("当前服务是否正在运行：" + ServiceUtils.isServiceRunning(GameService.class));

        BluetoothServiceManager.getInstance().registerBluetoothService(this);
        // BIND_AUTO_CREATE creates GameService if it is not running; the binding is released in
        // onDestroy.
        ServiceUtils.bindService(GameService.class, serviceConnection, BIND_AUTO_CREATE);

        // The ids are collected before loading() so that filterData sees the full list when
        // categories arrive; on a new version the list stays empty and no game is filtered out.
        if (!VersionUtils.isNewVersion()) {
            filterList.add(GameConfig.GAME_TCJL.getCode());
            filterList.add(GameConfig.GAME_QQPD.getCode());
            filterList.add(GameConfig.GAME_LQCD.getCode());
            filterList.add(GameConfig.GAME_POSS_TZ.getCode());
            filterList.add(GameConfig.GAME_SGCK.getCode());
            filterList.add(GameConfig.GAME_TKFX.getCode());

        }

        loading();
        // Started here and cancelled in onDestroy, so it runs for the lifetime of this screen.
        TimeoutManager.getInstance().start();

        // 查询系统名称
        OnLineConfigManager.getInstance().querySystemName().as(RxLife.asOnMain(this)).subscribe(systemName -> {
                    // 设置系统名称
                    binding.tvAppName.setText(systemName);
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the query fails, the title falls back to the app name; runOnUiThread
                        // ensures the view is touched on the UI thread whichever thread reports
                        // the error.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.tvAppName.setText(AppUtils.getAppName());
                            }
                        });
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The category count picks the item type. Lists with at most ITEM_TYPE_4 entries use
     * ITEM_TYPE_4 in a single non-wrapping, centered row, and longer lists use ITEM_TYPE_3 and
     * wrap onto further rows.
     */
    private void setItemData(List<ClassificationControlBean> dataList) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        Integer itemType;
        if (dataList.size() <= MainMultiItemAdapter.ITEM_TYPE_4) {
            itemType = MainMultiItemAdapter.ITEM_TYPE_4;
        } else {
            itemType = MainMultiItemAdapter.ITEM_TYPE_3;
        }

        manager.setFlexWrap(itemType == MainMultiItemAdapter.ITEM_TYPE_4 ? FlexWrap.NOWRAP : FlexWrap.WRAP);


        multiItemAdapter = new MainMultiItemAdapter(itemType);
        manager.setJustifyContent(JustifyContent.CENTER);
        manager.setAlignItems(AlignItems.FLEX_START);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets a 30dp top gap, which also separates wrapped rows; the left gap
                // below is 15dp for ITEM_TYPE_4 items and 30dp for ITEM_TYPE_3 items.
                outRect.top = AutoSizeUtils.dp2px(getBaseContext(), 30);
                // Every position that is not a multiple of itemType gets a left gap, so each
                // row's first item stays flush. For example, positions 0, ITEM_TYPE_3 and
                // 2×ITEM_TYPE_3 get none.
                if (parent.getChildAdapterPosition(view) % itemType != 0) {
                    outRect.left = AutoSizeUtils.dp2px(getBaseContext(), itemType == MainMultiItemAdapter.ITEM_TYPE_4 ? 15 : 30);
                }
            }
        });


        binding.recyclerView.setAdapter(multiItemAdapter);
        multiItemAdapter.submitList(dataList);
        multiItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ClassificationControlBean>() {
            @Override
            public void onClick(BaseQuickAdapter<ClassificationControlBean, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getBaseContext(), GameCategoryActivity.class);
                // The clicked category is serialized with Gson into the "data" extra, so the
                // receiving screen gets a JSON string rather than the object itself.
                intent.putExtra("data", new Gson().toJson(baseQuickAdapter.getItem(i)));
                ActivityUtils.startActivity(intent);
            }
        });
    }


    /**
     * Fetches the categories as a list of ClassificationControlBean, delivered on the main thread
     * and tied to this activity's lifecycle. On failure only an error toast is shown and
     * setItemData is not called, so the grid gets no adapter.
     */
    private void loading() {
        NetManager.getInstance().getClassificationControl().toObservableResponseList(ClassificationControlBean.class).as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    filterData(data);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastManager.showError(getString(R.string.error_empty_data));
                    }
                });
    }

    //过滤数据
    private void filterData(List<ClassificationControlBean> dataList) {
        // Categories and their resources are walked from the last index down, so removing an entry
        // never shifts an index still to be visited; the list is changed in place. Example: with
        // GAME_TCJL's code in filterList, a category whose only resource is that game is emptied
        // and then removed, while a category holding that game plus another keeps just the other.
        if (filterList != null && filterList.size() != 0) {
            for (int index = dataList.size() - 1; index >= 0; index--) {
                if (dataList.get(index).getResources() != null) {
                    for (int j = dataList.get(index).getResources().size() - 1; j >= 0; j--) {
                        ClassificationControlBean.ResourcesBean resourcesBean = dataList.get(index).getResources().get(j);
                        Integer gameId = resourcesBean.getGameId();
                        if (filterList.contains(gameId)) {
                            dataList.get(index).getResources().remove(j);
                        }
                    }
                }
                // In this branch a category with null resources is dropped as well, not only one
                // emptied by filtering.
                if (dataList.get(index).getResources() == null || dataList.get(index).getResources().size() == 0) {
                    dataList.remove(index);
                }
            }
            setItemData(dataList);
        } else {
            // With no filter ids, the list goes to setItemData unchanged, including categories
            // with null or empty resources.
            setItemData(dataList);
        }
    }
    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Releases DaqManager, unbinds the service bound in onCreate and cancels the timer started
        // there, all before the base class tears down.
        DaqManager.getInstance().release();
        ServiceUtils.unbindService(serviceConnection);
        TimeoutManager.getInstance().cancel();
        super.onDestroy();
    }

    /**
     * 重写 onKeyDown,处理返回按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: returning true skips the default finish, and
        // OutLoginManager.finishLogin is called with this activity and LoginActivity instead;
        // other keys go to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new OutLoginManager().finishLogin(this, LoginActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
