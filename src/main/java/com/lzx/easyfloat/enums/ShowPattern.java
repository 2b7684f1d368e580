package com.lzx.easyfloat.enums;

/**
 * 浮窗显示方式：FOREGROUND 仅在应用处于前台时显示，ALL_TIME 一直显示
 */
public enum ShowPattern {
    FOREGROUND, ALL_TIME
}
