package com.lzx.berry;

public final class R {

    private R() {
    }
}
