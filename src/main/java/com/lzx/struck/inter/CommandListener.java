/*
 * Callback that receives a raw command as a byte array.
 */
package com.lzx.struck.inter;

public interface CommandListener {
    void onCommand(byte[] command);
}
