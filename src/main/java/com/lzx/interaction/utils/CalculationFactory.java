/*
 * Turns arm angles into game input values and keeps state between calls in static fields shared by
 * every caller. The two-argument getFactoryData compares each angle pair with the previous pair
 * and reports a movement flag in a comma-separated string. The three-argument overload keeps a
 * rolling window of recent angle pairs and grades the widest angle range into an action level from
 * 0 to 10.
 */
package com.lzx.interaction.utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CalculationFactory {

    /**
     * Rolling window used by the three-argument overload; once full, it holds 101 entries.
     */
    private static List<FactoryBean> factoryBeans = new ArrayList<>();
    private static float flightSpeed = 0;

    public static String getFactoryData(int leftShoulder, int rightShoulder) {
        // The first call has no previous pair, so it only stores the angles as the baseline and
        // reports 0.
        if (lastLeftAngle == null || lastRightAngle == null) {
            lastLeftAngle = leftShoulder;
            lastRightAngle = rightShoulder;
            return (leftShoulder + "," + rightShoulder + "," + 0);
        }
        // Change is the larger absolute difference of the two sides; for example, a previous pair
        // of 40,50 and a new pair of 42,56 give 6, which reaches the threshold of 3, so the string
        // ends in 6. Both branches store the new pair as the next baseline.
        int max = Math.max(Math.abs(lastLeftAngle - leftShoulder), Math.abs(lastRightAngle - rightShoulder));
        if (max < 3) {
            lastLeftAngle = leftShoulder;
            lastRightAngle = rightShoulder;
            return (leftShoulder + "," + rightShoulder + "," + 0);
        } else {
            lastLeftAngle = leftShoulder;
            lastRightAngle = rightShoulder;
            return (leftShoulder + "," + rightShoulder + "," + 6);
        }
    }

    private static Integer lastLeftAngle;
    private static Integer lastRightAngle;

    public static FactoryBean getFactoryData(int action, int leftAngle, int rightAngle) {
        int leftMaxAngle = Integer.MIN_VALUE;
        int leftMinAngle = Integer.MAX_VALUE;
        int rightMaxAngle = Integer.MIN_VALUE;
        int rightMinAngle = Integer.MAX_VALUE;
        FactoryBean factoryBean = new FactoryBean();
        factoryBean.setLeftAngle(leftAngle);
        factoryBean.setRightAngle(rightAngle);
        // The oldest entry is dropped before the new one is added, so the window slides forward
        // one sample per call.
        if (factoryBeans.size() > 100) {
            factoryBeans.remove(0);
        }
        factoryBeans.add(factoryBean);
        for (FactoryBean bean : factoryBeans) {
            rightMaxAngle = Math.max(bean.getRightAngle(), rightMaxAngle);
            rightMinAngle = Math.min(bean.getRightAngle(), rightMinAngle);
            leftMaxAngle = Math.max(bean.getLeftAngle(), leftMaxAngle);
            leftMinAngle = Math.min(bean.getLeftAngle(), leftMinAngle);
        }
        rightMaxAngle = Math.max(rightAngle, rightMaxAngle);
        rightMinAngle = Math.min(rightAngle, rightMinAngle);
        leftMaxAngle = Math.max(leftAngle, leftMaxAngle);
        leftMinAngle = Math.min(leftAngle, leftMinAngle);
        // Swing is the widest angle range on either side divided by 10; for example, right angles
        // spanning 30 to 95 give 6.5 and left angles spanning 40 to 60 give 2.0, so swing is 6.5
        // and rounds to action 7.
        float swing = Math.max((rightMaxAngle - rightMinAngle) / 10f, (leftMaxAngle - leftMinAngle) / 10f);
        // A range of 0 gives action 0, a swing above 10 is capped at 10, any swing between 0 and 1
        // is raised to 1 so that small motion still counts, and the rest are rounded.
        if (swing <= 0) {
            factoryBean.setAction(0);
        } else if (swing > 10) {
            factoryBean.setAction(10);
        } else if (swing > 0 && swing < 1) {
            factoryBean.setAction(1);
        } else {
            factoryBean.setAction(Math.round(swing));
        }
        LogUtils.e("当前数据飞行：" + rightMaxAngle + "/" + rightMinAngle + "/" + leftMaxAngle + "/" + leftMinAngle + "/" + swing + "/" + factoryBean.getAction());
        return factoryBean;
    }

    /**
     * The bean returned by getFactoryData is the same object stored in the window, so changing its
     * angles afterwards changes later range results; that overload never sets timeMillis.
     */
    public static class FactoryBean {
        private int action;
        private int leftAngle;
        private int rightAngle;
        private long timeMillis;

        public FactoryBean() {
        }

        public FactoryBean(int action, int leftAngle, int rightAngle, long timeMillis) {
            this.action = action;
            this.leftAngle = leftAngle;
            this.rightAngle = rightAngle;
            this.timeMillis = timeMillis;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public int getLeftAngle() {
            return leftAngle;
        }

        public void setLeftAngle(int leftAngle) {
            this.leftAngle = leftAngle;
        }

        public int getRightAngle() {
            return rightAngle;
        }

        public void setRightAngle(int rightAngle) {
            this.rightAngle = rightAngle;
        }

        public long getTimeMillis() {
            return timeMillis;
        }

        public void setTimeMillis(long timeMillis) {
            this.timeMillis = timeMillis;
        }
    }
}
