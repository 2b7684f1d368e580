package com.lzx.struck;

public final class R {
    private R() {
    }
}
