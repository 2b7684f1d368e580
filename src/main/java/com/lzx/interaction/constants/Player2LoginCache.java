/*
 * Stores the second player's employee record as JSON under key data in a preferences file of its
 * own. The getter returns null when nothing was saved, and clear() empties the whole file.
 */
package com.lzx.interaction.constants;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzx.base.module.user.bean.LoginUserInfoBean;

public class Player2LoginCache {

    private static SPUtils spUtils = SPUtils.getInstance("player_2");

    public static void setPlayer2Login(LoginUserInfoBean.EmployeesBean employeesBean) {
        // Saving null stores the JSON text null, which getPlayer2Login() turns back into null.
        spUtils.put("data", new Gson().toJson(employeesBean));
    }

    public static LoginUserInfoBean.EmployeesBean getPlayer2Login() {
        if (spUtils.contains("data")) {
            String data = spUtils.getString("data");
            return new Gson().fromJson(data, LoginUserInfoBean.EmployeesBean.class);
        } else {
            return null;
        }
    }

    public static void clear() {
        spUtils.clear();
    }

}
