/*
 * Shape of the questionnaire JSON: a list of questions, each with a number, a title, and options
 * that pair a submitted value with a displayed label; field names match the JSON keys.
 */
package com.lzx.base.module.evaluation.bean;

import java.util.List;

/**
 * 量表内容：ScaleBean.scaleContent 中的 JSON，形如
 * {"questions":[{"number":1,"title":"...","options":[{"value":"A","label":"..."}]}]}。
 */
public class ScaleContentBean {
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * The nested classes are static, so they can be created without an outer ScaleContentBean
     * instance.
     */
    public static class QuestionsBean {
        /** 题号，作为提交答案的键 */
        private int number;
        private String title;
        private List<OptionsBean> options;

        public int getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }
    }

    public static class OptionsBean {
        /** 选项值，作为提交的答案 */
        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
