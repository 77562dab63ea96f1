/*
 * Shared constants: the UTF-8 charset and POST method used when sending and signing, plus a
 * properties file path and the key name for the request URL.
 */
package cn.dranevex.bpay.common;

/**
 * 
 * @描   述: 平台常量
 */
public class BPayConstants {
    
    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final String METHOD_POST = "POST";
    
    public static final String CONFIG_PROPERTIES_PATH = "parameter.properties";
    public static final String REQUEST_URL = "request.url";
    
}
