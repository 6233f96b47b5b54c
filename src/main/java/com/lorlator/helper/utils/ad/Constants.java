/*
 * Holds one static array of URL strings; as a plain array, any caller can still overwrite its
 * elements.
 */
package com.lorlator.helper.utils.ad;

public class Constants {
    /** 一些用来获取公网ip的接口 */
    public static final String[] requestIps = {
            "http://www.3322.org/dyndns/getip",
            "https://ifconfig.co/json",
            "http://ip.taobao.com/service/getIpInfo2.php?ip=myip",
    };
}
