package com.lzx.base.module.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.base.R;
import com.lzx.base.module.tool.remider.RemiderPopup;
import com.lzx.base.popup.remider.OnSingleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemiderPopupTest {

    @Test
    public void confirmAndCancelCloseThePopupThenCallBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        RemiderPopup single = new RemiderPopup(activity).setContent("提示").setConfirmButtonTxt("确认");
        single.showPopupWindow();
        View content = single.getContentView();
        assertEquals("提示", ((TextView) content.findViewById(R.id.tv_remider_content)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.tv_btn_cancel).getVisibility());
        content.findViewById(R.id.tv_btn_confirm).performClick();
        assertFalse(single.isShowing());

        RemiderPopup popup = new RemiderPopup(activity).setContent("是否查看报告")
                .setConfirmCallback(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        calls.add("confirm");
                    }
                })
                .setCancelCallback(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        calls.add("cancel");
                    }
                });
        popup.showPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_btn_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(List.of("cancel"), calls);
    }
}
