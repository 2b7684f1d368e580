package com.lzx.network;

/**
 * 网络请求的域名
 */
public class RxHttpManager {
    /**
     * 后台管理服务地址，例如 http://127.0.0.1:8080。由 ConfigureInitUtils.initServiceAddress 从设置读入，
     * setDomainTobaseAppManagementUrlIfAbsent 把它加在相对路径之前。
     */
    public static String baseAppManagementUrl;
}
