/*
 * Centred confirm dialog. onViewCreated looks up the content text and both buttons and wires their
 * clicks, and the chainable setters then change text and callbacks on those views. Setters that
 * touch views need onViewCreated to have run first, or the view fields are still null.
 */
package com.lzx.base.module.tool.remider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lzx.base.R;
import com.lzx.base.base.BasePopup;
import com.lzx.base.popup.remider.OnSingleClickListener;

/**
 * 提示弹框：内容与确认按钮；设置了取消回调时才显示取消按钮。按钮先关闭弹框再回调。
 */
public class RemiderPopup extends BasePopup {

    private TextView tvContent;
    private TextView btnConfirm;
    private TextView btnCancel;
    private OnSingleClickListener confirmCallback;
    private OnSingleClickListener cancelCallback;

    public RemiderPopup(Context context) {
        super(context);
        setContentView(R.layout.tool_popup_remider);
        // Outside taps do not close the dialog; back-press handling is not changed here.
        setOutSideDismiss(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        tvContent = contentView.findViewById(R.id.tv_remider_content);
        btnConfirm = contentView.findViewById(R.id.tv_btn_confirm);
        btnCancel = contentView.findViewById(R.id.tv_btn_cancel);
        btnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismissing before the callback lets the callback open another popup or screen
                // without this one still showing.
                dismiss();
                if (confirmCallback != null) {
                    confirmCallback.onSingleClick(v);
                }
            }
        });
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                cancelCallback.onSingleClick(v);
            }
        });
    }

    public RemiderPopup setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public RemiderPopup setConfirmButtonTxt(String txt) {
        btnConfirm.setText(txt);
        return this;
    }

    public RemiderPopup setConfirmCallback(OnSingleClickListener confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public RemiderPopup setCancelCallback(OnSingleClickListener cancelCallback) {
        this.cancelCallback = cancelCallback;
        // Only this setter makes the cancel button visible in this class, so the button appears
        // only once a cancel callback is set.
        btnCancel.setVisibility(View.VISIBLE);
        return this;
    }
}
