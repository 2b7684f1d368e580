/*
 * Lists the devices a pose model can run on; CPU is the only one.
 */
package com.lzx.tensor.data;

/**
 * 模型运行设备
 */
public enum Device {
    CPU
}
