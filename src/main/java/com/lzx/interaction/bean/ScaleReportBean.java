/*
 * Plain data holder for one page of scale reports, nested as page, then records, then each
 * record's per-factor advice. There is no logic here, only getters. No field has a setter or
 * constructor, so values can only arrive by reflection, such as the Gson deserialisation that
 * ResponseParser uses.
 */
package com.lzx.interaction.bean;

import java.util.List;

/**
 * 量表报告分页
 */
public class ScaleReportBean {
    /**
     * current and pages are kept exactly as received; nothing here checks that current lies within
     * pages.
     */
    private int current;
    private int pages;
    /**
     * Gson leaves a list null when its field is absent from the JSON, so callers cannot assume an
     * empty list.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一份报告
     */
    public static class RecordsBean {
        /**
         * Boxed, so an absent value stays null rather than 0; auto-unboxing a null here throws
         * NullPointerException.
         */
        private Integer scaleResultId;
        private String scaleName;
        /**
         * Primitive, so an absent value reads as 0.
         */
        private long createTime;
        private String empName;
        private Integer age;
        private String mobile;
        private String deptName;
        private List<AdviceListBean> adviceList;

        public Integer getScaleResultId() {
            return scaleResultId;
        }

        public String getScaleName() {
            return scaleName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEmpName() {
            return empName;
        }

        public Integer getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDeptName() {
            return deptName;
        }

        public List<AdviceListBean> getAdviceList() {
            return adviceList;
        }
    }

    /**
     * 一个因子的得分与建议
     */
    public static class AdviceListBean {
        private String factor;
        private String mark;
        /**
         * Primitive double, so a missing score reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double factorScore;
        private String description;
        private String advice;

        public String getFactor() {
            return factor;
        }

        public String getMark() {
            return mark;
        }

        public double getFactorScore() {
            return factorScore;
        }

        public String getDescription() {
            return description;
        }

        public String getAdvice() {
            return advice;
        }
    }
}
