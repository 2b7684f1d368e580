/*
 * Only this value makes stickToSide move the window; a null pattern leaves it where it was
 * dropped.
 */
package com.lzx.easyfloat.enums;

/**
 * 拖动结束后的贴边方式：RESULT_HORIZONTAL 贴到较近的左边或右边
 */
public enum SidePattern {
    RESULT_HORIZONTAL
}
