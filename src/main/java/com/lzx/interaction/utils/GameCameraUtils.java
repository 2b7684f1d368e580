/*
 * Reads pose key points from a Person and turns them into joint angles for motion games. Each
 * public angle method fetches three key points and returns null if any of them scores below the
 * threshold. It then packs three coordinate pairs into a SomatosensoryGameBean through
 * getDataScore and, unless that bean is flagged -1, fills in its angle from getDegree. getDegree
 * gives the angle, in whole degrees, at the target point between the lines to point 0 and to point
 * 1.
 */
package com.lzx.interaction.utils;

import com.lzx.interaction.bean.SomatosensoryGameBean;
import com.lzx.tensor.data.BodyPart;
import com.lzx.tensor.data.KeyPoint;
import com.lzx.tensor.data.Person;

public class GameCameraUtils {

    public static int CAMERA_TOP = 1; //顶视角
    public static int CAMERA_BOTTOM = 2; //底部视角
    public static int CAMERA_LEFT = 3; //左视角
    public static int CAMERA_RIGHT = 4; //右视角

    /**
     * Minimum key-point score; any of the three points scoring below it makes the angle method
     * return null instead of a bean.
     */
    private static float thresholdScore = 0.2f; //成绩阈值

    private static float faultToleranceValue = 50f; //容错值

    /**
     * a=x0-x |0点x坐标减目标点x坐标
     * b=y0-y |0点y坐标减目标点y坐标
     * c=x1-x |1点x坐标减目标点x坐标
     * d=y1-y |1点y坐标减目标点y坐标
     * 夹角θ=arccos[(ac+bd)/(√(a²+b²)*(c²+d²))]
     */

    //获取左手垂直角度
    public static SomatosensoryGameBean getArmVerticalAngleLeft(Person person) {
        KeyPoint zeroCoordinate = person.getKeyPoints().get(BodyPart.LEFT_SHOULDER.getPosition()); //0位，左肩
        if (zeroCoordinate.getScore() < thresholdScore) return null;
        KeyPoint destinationCoordinate = person.getKeyPoints().get(BodyPart.LEFT_WRIST.getPosition()); //目标点，左手腕
        if (destinationCoordinate.getScore() < thresholdScore) return null;
        KeyPoint oneCoordinate = person.getKeyPoints().get(BodyPart.LEFT_HIP.getPosition()); //1位，左臀部
        if (oneCoordinate.getScore() < thresholdScore) return null;
        // Point 0 takes the shoulder's x with the hip's y, so it lies straight below or above the
        // shoulder, point 1 is the wrist, and the shoulder is the target. For example, a shoulder
        // at (100,100), a hip at y 200 and a wrist at (200,100) give 90.
        SomatosensoryGameBean beanData = getDataScore(zeroCoordinate.getCoordinate().x, oneCoordinate.getCoordinate().y,  //x0,y0
                destinationCoordinate.getCoordinate().x, destinationCoordinate.getCoordinate().y, //arrayX1,arrayY1
                zeroCoordinate.getCoordinate().x, zeroCoordinate.getCoordinate().y); //destinationX,destinationY
        if (beanData.getAction() != -1) {
            beanData.setAngle(getDegree(beanData.getX0(), beanData.getY0(), beanData.getX1(), beanData.getY1(),
                    beanData.getX(), beanData.getY()));
        }
        return beanData;
    }

    //获取右手垂直角度
    public static SomatosensoryGameBean getArmVerticalAngleRight(Person person) {
        KeyPoint zeroCoordinate = person.getKeyPoints().get(BodyPart.RIGHT_SHOULDER.getPosition()); //0位，右肩
        if (zeroCoordinate.getScore() < thresholdScore) return null;
        KeyPoint destinationCoordinate = person.getKeyPoints().get(BodyPart.RIGHT_WRIST.getPosition()); //目标点，右手腕
        if (destinationCoordinate.getScore() < thresholdScore) return null;
        KeyPoint oneCoordinate = person.getKeyPoints().get(BodyPart.RIGHT_HIP.getPosition()); //1位，右臀部
        if (oneCoordinate.getScore() < thresholdScore) return null;
        // Same construction as the left arm, using the right shoulder, wrist and hip.
        SomatosensoryGameBean beanData = getDataScore(zeroCoordinate.getCoordinate().x, oneCoordinate.getCoordinate().y,  //x0,y0
                destinationCoordinate.getCoordinate().x, destinationCoordinate.getCoordinate().y, //arrayX1,arrayY1
                zeroCoordinate.getCoordinate().x, zeroCoordinate.getCoordinate().y); //destinationX,destinationY
        if (beanData.getAction() != -1) {
            beanData.setAngle(getDegree(beanData.getX0(), beanData.getY0(), beanData.getX1(), beanData.getY1(),
                    beanData.getX(), beanData.getY()));
        }
        return beanData;
    }

    //获取身体倾斜角度
    public static SomatosensoryGameBean getBodyTiltAngle(Person person) {
        KeyPoint zeroCoordinate = person.getKeyPoints().get(BodyPart.NOSE.getPosition()); //0位，鼻子
        if (zeroCoordinate.getScore() < thresholdScore) return null;
        KeyPoint destinationCoordinate = person.getKeyPoints().get(BodyPart.LEFT_ANKLE.getPosition()); //目标点，左脚踝
        if (destinationCoordinate.getScore() < thresholdScore) return null;
        KeyPoint oneCoordinate = person.getKeyPoints().get(BodyPart.RIGHT_ANKLE.getPosition()); //1位，右脚踝
        if (oneCoordinate.getScore() < thresholdScore) return null;
        // Midpoint of the two ankle x values when both are non-negative; for example, ankles at x
        // 200 and 400 give 300.
        float center = oneCoordinate.getCoordinate().x + (Math.abs(destinationCoordinate.getCoordinate().x) - oneCoordinate.getCoordinate().x) / 2.0f;
        SomatosensoryGameBean beanData = getDataScore(zeroCoordinate.getCoordinate().x, zeroCoordinate.getCoordinate().y, //x0,y0
                1, destinationCoordinate.getCoordinate().y, //arrayX1,arrayY1
                center, destinationCoordinate.getCoordinate().y); //destinationX,destinationY
        if (beanData.getAction() != -1) {
            // The angle is measured at the ankle midpoint between the nose and a point at x 1 on
            // the ankle line, then subtracted from 180. For example, a midpoint at (300,300) and a
            // nose at (400,200) give 135 inside, so the result is 45; a nose directly above the
            // midpoint gives 90.
            beanData.setAngle(180 - getDegree(beanData.getX0(), beanData.getY0(), beanData.getX1(), beanData.getY1(),
                    beanData.getX(), beanData.getY()));
        }
        return beanData;
    }

    /**
     * 获取运算点位信息
     *
     * @param x0 0点x坐标
     * @param y0 0点y坐标
     * @param x1 1点x坐标
     * @param y1 1点y坐标
     * @param x  目标点x坐标
     * @param y  目标点y坐标
     */
    private static SomatosensoryGameBean getDataScore(float x0, float y0, float x1, float y1, float x, float y) {
        SomatosensoryGameBean bean = new SomatosensoryGameBean();
        // A point at exactly (0,0) is treated as missing; the checks stop at the first bad point
        // and return a bean with action -1 and a message, leaving the later coordinates unset.
        if (x0 == 0f && y0 == 0f) {
            bean.setAction(-1);
            bean.setMessage("数据0位错误");
            return bean;
        } else {
            bean.setX0(x0);
            bean.setY0(y0);
        }
        if (x1 == 0f && y1 == 0f) {
            bean.setAction(-1);
            bean.setMessage("数据1位错误");
            return bean;
        } else {
            bean.setX1(x1);
            bean.setY1(y1);
        }
        if (x == 0f && y == 0f) {
            bean.setAction(-1);
            bean.setMessage("目标数据错误");
            return bean;
        } else {
            bean.setX(x);
            bean.setY(y);
        }
        return bean;
    }

    public static int getDegree(float x0, float y0, float x1, float y1, float x, float y) {
        float a = x0 - x;
        float b = x1 - x;
        float c = y0 - y;
        float d = y1 - y;
        // The int cast truncates toward zero (89.9 gives 89). If the target equals point 0 or
        // point 1, the division yields NaN, and casting NaN to int gives 0.
        return (int) ((Math.acos((a * b + c * d) / Math.sqrt((Math.abs(a * a) + Math.abs(c * c)) * (Math.abs(b * b) + Math.abs(d * d)))) * 180) / Math.PI);
    }

}
