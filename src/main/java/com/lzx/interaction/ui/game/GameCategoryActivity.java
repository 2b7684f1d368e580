/*
 * Shows the games of one category as a single row of cover cards and launches UnityActivity for
 * the tapped game; the category is decoded from a JSON "data" extra. A tap resolves the game id to
 * a GameConfig, and then the flow may stop for a missing device connection, open the training camp
 * or start the game directly. Two-player games first go through login tips, player 2 login, role
 * selection and a gender dictionary lookup, which together build a JSON player list passed to
 * Unity. getTopTitle sets the parsed bean, and onCreate, initContent and every later step read it.
 */
package com.lzx.interaction.ui.game;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lzx.base.module.tool.remider.RemiderPopup;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.inter.RoleSelectionListener;
import com.lzx.base.module.user.popup.UserRoleSelectionPopup;
import com.lzx.base.utils.dictionary.DictionaryManager;
import com.lzx.base.utils.dictionary.bean.DictDataBean;
import com.lzx.interaction.R;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.bean.ClassificationControlBean;
import com.lzx.interaction.constants.CategoryConfig;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.constants.Player2LoginCache;
import com.lzx.interaction.databinding.ActivityGameCategoryBinding;
import com.lzx.interaction.popup.login.LoginPopup;
import com.lzx.interaction.popup.login.LoginTipsPopup;
import com.lzx.interaction.utils.BluetoothServiceManager;
import com.lzx.network.RxHttpManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 游戏列表
 */
public class GameCategoryActivity extends BaseActivity<ActivityGameCategoryBinding> {

    /**
     * Category data decoded from the intent; its resources fill the list and its game type picks
     * the opening tip.
     */
    private ClassificationControlBean classificationControlBean;
    private BaseQuickAdapter<ClassificationControlBean.ResourcesBean, QuickViewHolder> baseQuickAdapter;

    @Override
    protected ActivityGameCategoryBinding getViewBinding() {
        return ActivityGameCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        // Parsing happens here rather than in onCreate because the title comes from the same bean;
        // onCreate and initContent read the field this sets, so they rely on this having run
        // first.
        classificationControlBean = new Gson().fromJson(getIntent().getStringExtra("data"), ClassificationControlBean.class);
        return classificationControlBean.getGameTypeDesc();
    }

    @Override
    protected void onCreate() {
        String tips = null;
        // Face games get a lighting and clear-face tip, somatosensory and double games share a
        // full-body tip, and any other type leaves tips null, so no popup appears.
        if (classificationControlBean.getGameType().equals("face")) {
            tips = "为了更好的互动体验，请确保光线充足，面部及额头清晰无遮挡。";
        } else if (classificationControlBean.getGameType().equals("somatosensory")
                || classificationControlBean.getGameType().equals("double")) {
            tips = "为了更好的互动体验，请确保光线充足，整个身体在显示屏内。";
        }
        if (!TextUtils.isEmpty(tips)) {
            new RemiderPopup(this).setContent(tips).setConfirmButtonTxt("确认").showPopupWindow();
        }
        initContent();
    }


    private void initContent() {
        // 布局管理器
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // NOWRAP keeps every card on one line instead of flowing to a new row; SPACE_EVENLY
        // spreads the spare width equally around the cards.
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        // 水平方向上的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
        // 垂直方向上的对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        // 应用布局管理器
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);
        // 适配器
        (baseQuickAdapter = new BaseQuickAdapter<ClassificationControlBean.ResourcesBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_game_category, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ClassificationControlBean.ResourcesBean item) {
                holder.setText(R.id.tv_name, item.getGameName());
                // A resource without a cover file loads an empty string rather than dereferencing
                // null; corners are rounded by 10 dp, converted to pixels for the screen.
                Glide.with(getContext()).load(item.getCoverFile() != null ? item.getCoverFile().getFileUrl() : "")
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(AutoSizeUtils.dp2px(getContext(), 10))))
                        .into((ImageView) holder.getView(R.id.iv_illustration));
            }

        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ClassificationControlBean.ResourcesBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ClassificationControlBean.ResourcesBean, ?> adapter, @NonNull View view, int position) {
                startGame(adapter.getItem(position));
            }
        });
        // 应用适配器
        binding.recyclerView.setAdapter(baseQuickAdapter);

        // Each ResourcesBean becomes one card, in list order.
        baseQuickAdapter.submitList(classificationControlBean.getResources());
    }


    private void startGame(ClassificationControlBean.ResourcesBean resourcesBean) {
        // Searches all GameConfig constants in order for the first whose code equals the tapped
        // game id; if none matches, an error toast is shown and nothing launches.
        GameConfig gameConfig = Arrays.stream(GameConfig.values()).filter(new Predicate<GameConfig>() {
            @Override
            public boolean test(GameConfig item) {
                return item.getCode() == resourcesBean.getGameId();
            }
        }).findFirst().orElse(null);
        if (gameConfig == null) {
            ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));
            return;
        }
        // 如果是晶动体感，判断设备连接
        if (gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_JD
                && !BluetoothServiceManager.getInstance().getStrikeConnectionStatus()) {
            BluetoothServiceManager.getInstance().showStrikeConnection();
            return;
        }
        if (gameConfig == GameConfig.GAME_JDXLY) {
            ActivityUtils.startActivity(TrainingCampActivity.class);
            return;
        }
        // 如果是双人同屏游戏，提示玩家2登录
        if (gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_SR) {
            player2LoginTips(gameConfig);
        } else {
            startTheGame(gameConfig);
        }
    }

    /**
     * 玩家2登录提示
     */
    private void player2LoginTips(GameConfig gameConfig) {
        // Both answers end in multiplayerGames: login goes through player 2 login first, while
        // skip starts the game immediately with only the current user.
        new LoginTipsPopup(this).registerLoginTipsCallback(new LoginTipsPopup.LoginTipsCallback() {
            @Override
            public void onLogin() {
                player2Login(gameConfig);
            }

            @Override
            public void onSkip() {
                multiplayerGames(gameConfig, null);
            }
        }).showPopupWindow();
    }

    /**
     * 玩家2登录
     */
    private void player2Login(GameConfig gameConfig) {
        // A successful login continues to role selection; cancelling behaves like skipping and
        // starts the game with player 1 only.
        new LoginPopup(this).setLoginPlayer2Callback(new LoginPopup.LoginPlayer2Callback() {
            @Override
            public void onLoginSuccess(LoginUserInfoBean loginUserInfoBean) {
                initRoleSelection(gameConfig, loginUserInfoBean);
            }

            @Override
            public void onLoginCancel() {
                multiplayerGames(gameConfig, null);
            }
        }).showPopupWindow();
    }


    /**
     * 展示角色选择弹窗
     */
    public void initRoleSelection(GameConfig gameConfig, LoginUserInfoBean loginUserInfoBean) {
        // A null or empty employee list shows a warning and ends the flow without launching.
        // Exactly one role is used without asking. With two or more roles, the game starts only
        // when the user picks one in the popup.
        if (loginUserInfoBean.getEmployees() == null || loginUserInfoBean.getEmployees().size() == 0) {
            ToastManager.showWarning("无角色，请联系管理员");
        } else if (loginUserInfoBean.getEmployees().size() == 1) {
            multiplayerGames(gameConfig, loginUserInfoBean.getEmployees().get(0));
        } else {
            new UserRoleSelectionPopup(this).setEmployeesData(loginUserInfoBean.getEmployees())
                    .setRoleSelectionListener(new RoleSelectionListener() {
                        @Override
                        public void onSelection(LoginUserInfoBean.EmployeesBean employeesBean) {
                            // 角色选择完毕进入游戏
                            multiplayerGames(gameConfig, employeesBean);
                        }
                    }).showPopupWindow();
        }
    }


    /**
     * 多人游戏开始游戏准备
     *
     * @param employeesBean 第2个人的员工信息
     */
    private void multiplayerGames(GameConfig gameConfig, LoginUserInfoBean.EmployeesBean employeesBean) {
        // 获取性别字典接口
        DictionaryManager.getInstance().querySysUserSexByDictType().as(RxLife.asOnMain(GameCategoryActivity.this))
                .subscribe(new Consumer<List<DictDataBean>>() {
                    // Runs with the gender dictionary on the main thread, bound to this activity's
                    // lifecycle through RxLife; if the query fails, an error toast is shown and no
                    // game starts.
                    @Override
                    public void accept(List<DictDataBean> dictDataBeans) throws Exception {
                        // 解析
                        List<Map<String, String>> playerInformation = new ArrayList<>();
                        // Player 1 is always the logged-in user, so the list holds one entry, or
                        // two when a second player was chosen; the list is serialised to JSON for
                        // Unity.
                        playerInformation.add(getUserInfoMap(dictDataBeans,LoginCache.getUserName(), LoginCache.getCurrentEmployeesBeanCache().getSex()));
                        if (employeesBean != null) {
                            playerInformation.add(getUserInfoMap(dictDataBeans,employeesBean.getEmpName(), employeesBean.getSex()));
                        }
                        // Stores the argument as given, which is null when player 2 skipped or
                        // cancelled.
                        Player2LoginCache.setPlayer2Login(employeesBean);
                        // 开始游戏
                        startTheGame(gameConfig, new Gson().toJson(playerInformation));
                    }
                }, throwable -> ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration)));
    }


    /**
     * 返回用于向 UNITY 发送信息的用户信息映射
     */
    public Map<String, String> getUserInfoMap(List<DictDataBean> dictDataBeans, String userName, Integer sex) {
        // Builds {username, sex} and turns the numeric sex code into its dictionary label; for
        // example, sex 1 with an entry whose value is "1" yields that entry's label. A null sex or
        // no matching entry keeps "未知", and if several entries match, the last one wins because
        // the loop does not stop early.
        Map<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("username", userName);
        userInfoMap.put("sex", "未知");
        if (sex != null) {
            for (DictDataBean item : dictDataBeans) {
                if (item.getDictValue().equals(String.valueOf(sex))) {
                    userInfoMap.put("sex", item.getDictLabel());
                }
            }
        }
        return userInfoMap;
    }

    /**
     * 开始游戏
     */
    public void startTheGame(GameConfig gameConfig) {
        // Single-player path: without player information, the playerInformation extra is left out.
        startTheGame(gameConfig, null);
    }

    /**
     * 开始游戏
     */
    public void startTheGame(GameConfig gameConfig, String playerInformation) {
        // Unity receives the GameConfig under "data", the current employee and department ids as
        // strings, and the base management URL.
        Intent intent = new Intent(getBaseContext(), UnityActivity.class);
        intent.putExtra("data", gameConfig);
        intent.putExtra("empId", "" + LoginCache.getCurrentEmployeesBeanCache().getEmpId());
        intent.putExtra("deptId", "" + LoginCache.getCurrentEmployeesBeanCache().getDeptId());

        intent.putExtra("url", RxHttpManager.baseAppManagementUrl);
        // Added only in the two-player flow, where a non-empty JSON list was built.
        if (!TextUtils.isEmpty(playerInformation)) {
            intent.putExtra("playerInformation", playerInformation);
        }
        ActivityUtils.startActivity(intent);
    }

}
