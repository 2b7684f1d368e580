/*
 * Builds an EvaluationView from a two-question scale parsed with Gson. It checks that a changed
 * answer replaces the first one and that submitting with a question unanswered is refused with a
 * toast. It also checks that a complete scale submits its answers keyed by question number.
 */
package com.lzx.base.module.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzx.base.R;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EvaluationViewTest {
    private static final String CONTENT = "{\"questions\":["
            + "{\"number\":1,\"title\":\"睡眠好吗\",\"options\":[{\"value\":\"A\",\"label\":\"好\"},{\"value\":\"B\",\"label\":\"不好\"}]},"
            + "{\"number\":2,\"title\":\"心情好吗\",\"options\":[{\"value\":\"A\",\"label\":\"好\"},{\"value\":\"B\",\"label\":\"不好\"}]}]}";

    private EvaluationView view;
    private Map<Integer, String> submitted;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        view = new EvaluationView(activity);
        activity.setContentView(view);
        view.setSubmitCallback(map -> submitted = map);
        view.setData(new Gson().fromJson(CONTENT, ScaleContentBean.class).getQuestions());
    }

    private void choose(int question, int option) {
        ViewGroup questions = view.findViewById(R.id.evaluation_questions);
        // The questions container alternates a title and a RadioGroup for each question, so
        // question 0's group is child 1 and question 1's is child 3.
        RadioGroup group = (RadioGroup) questions.getChildAt(question * 2 + 1);
        group.getChildAt(option).performClick();
    }

    private void submit() {
        view.findViewById(R.id.evaluation_btn_submit).performClick();
        // Runs anything the click posted to the main looper before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void changedAnswerReplacesTheFirstAndUnansweredScaleIsRefused() {
        choose(0, 0);
        choose(0, 1);
        submit();
        // Question 2 is still unanswered, so the callback is not called.
        assertNull(submitted);
        assertEquals("请完成全部题目后再提交", ShadowToast.getTextOfLatestToast());
        choose(1, 1);
        submit();
        assertEquals(Map.of(1, "B", 2, "B"), submitted);
    }
}
