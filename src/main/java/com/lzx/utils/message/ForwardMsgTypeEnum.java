package com.lzx.utils.message;

/**
 * 转发消息类型
 */
public enum ForwardMsgTypeEnum {
    /** 解锁设备 */
    UNLOCK
}
