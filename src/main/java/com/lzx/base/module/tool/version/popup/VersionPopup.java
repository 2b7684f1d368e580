/*
 * Shows an upgrade prompt for a VersionBean and downloads the package when the user taps upgrade.
 * setData must run after onViewCreated, because it writes through the view binding, and before any
 * tap, because the download and the long-press copy both read versionBean. Showing the popup
 * registers a progress listener with the shared DownloadManager. dismiss() unregisters that
 * listener and disposes any running download. Close requests only go through after the close
 * button has set isGlobalDismissing.
 */
package com.lzx.base.module.tool.version.popup;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.base.base.BasePopup;
import com.lzx.base.databinding.ToolPopupVersionBinding;
import com.lzx.base.module.tool.version.bean.VersionBean;
import com.lzx.base.utils.ClipboardUtils;
import com.lzx.base.utils.download.DownloadManager;
import com.lzx.base.utils.download.inter.DownloadListener;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

import rxhttp.wrapper.entity.Progress;

public class VersionPopup extends BasePopup {

    private ToolPopupVersionBinding binding;
    private VersionBean versionBean;
    private VersionCallback versionCallback;
    /**
     * Gate for dismiss(boolean): while false, every close request is refused. In this class only
     * the close button sets it to true, and nothing resets it.
     */
    private boolean isGlobalDismissing = false;
    /**
     * Progress events may arrive off the main thread, so the bar is updated through runOnUiThread.
     * The listener is registered in showPopupWindow and removed in dismiss().
     */
    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onProgress(Progress<String> stringProgress) {
            super.onProgress(stringProgress);
            ThreadUtils.runOnUiThread(() -> {
                binding.progressBar.setProgress(stringProgress.getProgress());
            });
        }
    };
    /**
     * Handle of the running download chain, disposed in dismiss().
     */
    private Disposable disposable;

    public VersionPopup(Context context, VersionCallback publicCallback) {
        super(context);
        versionCallback = publicCallback;

        setContentView(com.lzx.base.R.layout.tool_popup_version);
        // Back press and outside taps cannot close the popup. Together with the dismiss(boolean)
        // gate, this leaves the close icon as the only way out.
        setBackPressEnable(false);
        setOutSideDismiss(false);
        setPriority(BasePopupWindow.Priority.HIGH);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = ToolPopupVersionBinding.bind(contentView);

        binding.ivClose.setOnClickListener(v -> {
            isGlobalDismissing = true;
            dismiss();
        });
        // Swaps the upgrade button for the progress area (compat111) while downloading. Both the
        // success and the failure path of download() swap them back.
        binding.btnUpgrade.setOnClickListener(view -> {
            binding.btnUpgrade.setVisibility(View.GONE);
            binding.compat111.setVisibility(View.VISIBLE);
            download();
        });
        // Long-pressing the version text or the prompt image copies the download URL. This needs
        // setData to have run first, otherwise versionBean is null.
        View.OnLongClickListener longClickListener = view -> {
            ClipboardUtils.copyText(getContext(), versionBean.getAppUrl());
            ToastManager.showCorrect("下载链接复制成功");
            return true;
        };
        binding.tvAppVersion.setOnLongClickListener(longClickListener);
        binding.ivUpgradePrompt.setOnLongClickListener(longClickListener);
    }

    private void download() {
        // The download observable emits the saved file path. flatMap reports success on the UI
        // thread and then waits one second through timer before the subscriber restores the
        // upgrade button. RxLife ties the chain to the content view and delivers results on the
        // main thread.
        disposable = DownloadManager.getInstance().initDownloadObservableApk(versionBean)
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String filePath) throws Exception {
                        ThreadUtils.runOnUiThread(() -> {
                            binding.tvDownloadStatus.setText("下载完成");
                            versionCallback.onSuccess(filePath);
                            binding.progressBar.setProgress(100);
                        });
                        return Observable.timer(1, TimeUnit.SECONDS);
                    }
                })
                .as(RxLife.asOnMain(getContentView()))
                .subscribe(o -> {
                    binding.btnUpgrade.setVisibility(View.VISIBLE);
                    binding.compat111.setVisibility(View.GONE);
                }, e -> {
                    ToastManager.showError("下载失败：" + e.getMessage());
                    LogUtils.e("当前下载的版本错误：" + e.getMessage());
                    ThreadUtils.runOnUiThread(() -> {
                        binding.btnUpgrade.setVisibility(View.VISIBLE);
                        binding.compat111.setVisibility(View.GONE);
                    });
                });
    }

    public void setData(VersionBean vBean) {
        versionBean = vBean;
        binding.tvAppVersion.setText(vBean.getAppVersion());
        binding.tvAppDesc.setText(vBean.getAppDesc());
        // A forced update hides the close icon, which leaves the user no way to close the popup.
        // INVISIBLE rather than GONE keeps the icon's layout space.
        binding.ivClose.setVisibility(vBean.getForceUpdate() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        DownloadManager.getInstance().addDownloadListener(downloadListener);
    }

    @Override
    public void dismiss(boolean tryDismiss) {
        // Any dismissal that did not come from the close button is refused and only logged.
        if (!isGlobalDismissing) {
            LogUtils.e("当前拦截关闭操作.....");
            return;
        }
        super.dismiss(tryDismiss);
    }

    @Override
    public void dismiss() {
        // Listener removal and disposal run on every call to this method, after super.dismiss().
        super.dismiss();

        // 移除下载监听
        if (downloadListener != null) {
            DownloadManager.getInstance().removeDownloadListener(downloadListener);
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface VersionCallback {
        void onSuccess(String filePath);
    }
}
