/*
 * Mutable carrier that a caller fills field by field through setters and reads back through
 * getters. It holds three points, an integer angle and an action code. message has a setter but no
 * getter, so only a reflective reader such as a JSON serializer can see it.
 */
package com.lzx.interaction.bean;

/**
 * 体感游戏的一次角度计算：三个点、角度，action 为 -1 时 message 说明哪个点无效
 */
public class SomatosensoryGameBean {
    /**
     * Defaults to 0, so a new instance does not carry the -1 error code until setAction is called.
     */
    private int action;
    private String message;
    private float x0;
    private float y0;
    private float x1;
    private float y1;
    private float x;
    private float y;
    /**
     * An int, so any fractional angle the caller computed is cut to a whole number before it is
     * stored.
     */
    private int angle;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public float getX0() {
        return x0;
    }

    public void setX0(float x0) {
        this.x0 = x0;
    }

    public float getY0() {
        return y0;
    }

    public void setY0(float y0) {
        this.y0 = y0;
    }

    public float getX1() {
        return x1;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
