/*
 * Renders a questionnaire into questionsLayout. setData builds one title and one RadioGroup per
 * question, and each option click records its value under the question number. The submit button
 * checks that the answer count has reached the question count before calling the callback. Until
 * setData has been called, submit only shows the warning.
 */
package com.lzx.base.module.evaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lzx.base.R;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.utils.toast.ToastManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 答题视图：每道题一组单选项，提交时把 题号 -> 选项值 交给 SubmitCallback。
 */
public class EvaluationView extends LinearLayout {
    private final LinearLayout questionsLayout;
    /**
     * A TreeMap keeps answers ordered by question number, so the map handed to the callback
     * iterates 1, 2, 3 and so on.
     */
    private final Map<Integer, String> answers = new TreeMap<>();
    private List<ScaleContentBean.QuestionsBean> questions;
    private SubmitCallback submitCallback;

    public EvaluationView(Context context) {
        this(context, null);
    }

    public EvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.evaluation_view, this, true);
        questionsLayout = findViewById(R.id.evaluation_questions);
        findViewById(R.id.evaluation_btn_submit).setOnClickListener(v -> submit());
    }

    public void setSubmitCallback(SubmitCallback callback) {
        submitCallback = callback;
    }

    public void setData(List<ScaleContentBean.QuestionsBean> list) {
        questions = list;
        // Clearing old answers and views lets setData be called again for a new scale without
        // leftovers.
        answers.clear();
        questionsLayout.removeAllViews();
        for (ScaleContentBean.QuestionsBean question : list) {
            AppCompatTextView title = new AppCompatTextView(getContext());
            title.setText(question.getNumber() + "、" + question.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            questionsLayout.addView(title);
            RadioGroup group = new RadioGroup(getContext());
            for (ScaleContentBean.OptionsBean option : question.getOptions()) {
                RadioButton button = new RadioButton(getContext());
                // RadioGroup needs distinct ids on its buttons to keep only one of them checked.
                button.setId(generateViewId());
                button.setText(option.getLabel());
                // Choosing a different option later overwrites the stored value for that question.
                button.setOnClickListener(v -> answers.put(question.getNumber(), option.getValue()));
                group.addView(button);
            }
            questionsLayout.addView(group);
        }
    }

    private void submit() {
        // E.g. with 10 questions and 9 answered, 9 < 10, so the warning is shown and nothing is
        // submitted.
        if (questions == null || answers.size() < questions.size()) {
            ToastManager.showWarning("请完成全部题目后再提交");
            return;
        }
        if (submitCallback != null) {
            // A copy is passed so the callback cannot change the view's own answers.
            submitCallback.onSubmit(new TreeMap<>(answers));
        }
    }

    public interface SubmitCallback {
        void onSubmit(Map<Integer, String> map);
    }
}
