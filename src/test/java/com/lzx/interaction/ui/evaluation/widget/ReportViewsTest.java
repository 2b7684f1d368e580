/*
 * Builds a report from JSON that holds only an id, a creation time and one advice entry, and gives
 * it to the user info, index and content views inside a scrolling vertical container. It then lets
 * the main looper run and reads back the texts and sizes the views show. The missing personal
 * fields leave their labels bare and the age reads 0. The index bar for a zero score has no width,
 * and the content section still formats its factor line.
 */
package com.lzx.interaction.ui.evaluation.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzx.interaction.R;
import com.lzx.interaction.bean.ScaleReportBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The report views with a report whose optional fields are missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportViewsTest {

    /**
     * Casts the view with this id to TextView, so an id that names any other kind of view fails
     * the test with a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void missingFieldsShowTheLabelsAlone() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The JSON leaves out the name, age, contact and organisation, and its single factor has a
        // score of 0.
        ScaleReportBean.RecordsBean report = new Gson().fromJson(
                "{\"scaleResultId\":1,\"createTime\":0,\"adviceList\":[{\"factor\":\"注意力\",\"mark\":\"良好\",\"factorScore\":0}]}",
                ScaleReportBean.RecordsBean.class);
        LinearLayoutCompat container = new LinearLayoutCompat(activity);
        container.setOrientation(LinearLayoutCompat.VERTICAL);
        ScrollView screen = new ScrollView(activity);
        screen.addView(container);
        activity.setContentView(screen);
        ReportUserInfoView userInfo = new ReportUserInfoView(activity);
        ReportIndexView index = new ReportIndexView(activity);
        ReportContentView content = new ReportContentView(activity);
        userInfo.setData(report);
        index.setData(report);
        content.setData(report);
        container.addView(userInfo);
        container.addView(index);
        container.addView(content);
        // Runs the pending main-thread work so that both lists lay out, which gives getChildAt(0)
        // a row to return.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("姓名：", text(userInfo, R.id.ru_tv_name));
        assertEquals("年龄：0岁", text(userInfo, R.id.ru_tv_age));
        assertEquals("联系方式：", text(userInfo, R.id.ru_tv_mobile));
        assertEquals("机构：", text(userInfo, R.id.ru_tv_department));
        View bar = ((RecyclerView) index.findViewById(R.id.ri_rv_index)).getChildAt(0);
        assertEquals(0, bar.findViewById(R.id.v_progress).getLayoutParams().width);
        // The index shows the score with one decimal, while the content title below shows the same
        // 0 as 0.00.
        assertEquals("0.0", text(bar, R.id.textView2));
        View section = ((RecyclerView) content.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("【注意力】  分数级别：良好  得分：0.00", text(section, R.id.tv_item_title));
        assertEquals("\n", text(section, R.id.tv_item_describe));
    }
}
