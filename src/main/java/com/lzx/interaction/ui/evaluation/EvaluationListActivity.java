/*
 * Lists the available scales in a two-column grid and starts a questionnaire for the tapped one,
 * but only once the user's gender and birth data are complete. RefreshView drives loading:
 * autoRefresh triggers the registered callback, which fetches the full scale list in one request
 * and fills the adapter. A tap goes through evaluationVerification, which either launches
 * EvaluationActivity directly or first shows a profile-update popup whose callback launches it
 * afterwards.
 */
package com.lzx.interaction.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.module.evaluation.bean.ScaleBean;
import com.lzx.base.module.user.popup.UserPersonalCenterUpdatePopupUser;
import com.lzx.base.module.user.utils.BirthUtils;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.base.widget.RefreshView;
import com.lzx.interaction.R;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityEvaluationListBinding;
import com.lzx.interaction.net.NetManager;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EvaluationListActivity extends BaseActivity<ActivityEvaluationListBinding> {

    private BaseQuickAdapter<ScaleBean, QuickViewHolder> baseQuickAdapter;

    @Override
    protected ActivityEvaluationListBinding getViewBinding() {
        return ActivityEvaluationListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "测评中心";
    }

    @Override
    protected void onCreate() {
        // Two columns with 10dp spacing, converted to pixels through AutoSizeUtils so the gap
        // scales with the screen.
        binding.refreshView.getRecyclerView().setLayoutManager(new QuickGridLayoutManager(this, 2));
        binding.refreshView.getRecyclerView().addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(this, 10)));
        // RefreshView supplies a page number, but loading does not use it because the scale list
        // is fetched whole.
        binding.refreshView.registerRefreshViewInterface(new RefreshView.RefreshViewCallback() {
            @Override
            public void onLoading(int page) {
                loading(page);
            }
        });
        (baseQuickAdapter = new BaseQuickAdapter<ScaleBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_evaluation_list, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ScaleBean bean) {
                holder.setText(R.id.tv_evaluation_title, bean.getScaleName());

            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ScaleBean>() {
            @Override
            public void onClick(BaseQuickAdapter<ScaleBean, ?> adapter, View view, int position) {
                ScaleBean item = adapter.getItem(position);
                // A click goes through the profile check instead of straight to the questionnaire.
                evaluationVerification(item);
            }
        });
        binding.refreshView.getRecyclerView().setAdapter(baseQuickAdapter);
        binding.refreshView.autoRefresh();
    }

    /**
     * "title" and "scaleId" are the extras EvaluationActivity reads for its title bar and its
     * requests.
     */
    private void goEvaluation(ScaleBean bean) {
        Intent intent = new Intent(getBaseContext(), EvaluationActivity.class);
        intent.putExtra("title", bean.getScaleName());
        intent.putExtra("scaleId", bean.getScaleId());
        ActivityUtils.startActivity(intent);
    }

    /**
     * 测评检测
     */
    private void evaluationVerification(ScaleBean bean) {
        boolean genderComplete = new GenderUtils().isGenderComplete();
        boolean birthComplete = new BirthUtils().isBirthComplete();
        // Both checks must pass; if either is incomplete the user is sent to update the profile
        // first.
        if (genderComplete && birthComplete) {
            goEvaluation(bean);
        } else {
            // The callback keeps the clicked bean, so after the profile update the same scale
            // opens without a second tap.
            new UserPersonalCenterUpdatePopupUser(this)
                    .registerPersonalCenterUpdateCallback(() -> {
                        goEvaluation(bean);
                    })
                    .showPopupWindow();
        }

    }

    /**
     * The page argument is accepted to match the refresh callback but never sent to the server.
     */
    private void loading(Integer page) {
        NetManager.getInstance().getScaleList()
                .toObservableResponseList(ScaleBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    baseQuickAdapter.submitList(list);
                    binding.refreshView.finishRefresh(500);
                    // One response holds every scale, so load-more is switched off right after the
                    // first page.
                    binding.refreshView.setNoMoreData();
                }, e -> ThreadUtils.runOnUiThread(() -> {
                    // On failure the grid is cleared to an empty list and further loading is
                    // stopped, leaving no stale scales on screen.
                    baseQuickAdapter.submitList(new ArrayList<>());
                    binding.refreshView.finishRefresh(500);
                    binding.refreshView.setNoMoreData();
                }));
    }
}
