/*
 * Callback contract for each parsed sample or an error text.
 */
package com.lzx.berry.inter;

import com.lzx.berry.bean.BerryBean;

public interface BerryListener {
    void onData(BerryBean berryBean);

    void onError(String error);
}
