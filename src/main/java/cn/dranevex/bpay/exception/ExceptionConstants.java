/*
 * Error code strings passed to BPayException, grouped by area: digest creation and verification,
 * payment and query requests, and configuration. Each code ends up before the message text as
 * "code:msg".
 */
package cn.dranevex.bpay.exception;

/**
 * 
 * @描   述: 异常编码常量类
 */
public class ExceptionConstants {
    // 摘要生成异常
    public final static String E_DIGEST_CREATE_001 = "EDC001";
    public final static String E_DIGEST_CREATE_002 = "EDC002";
    
    // 摘要验证异常
    public final static String E_DIGEST_VERIFY_001 = "EDC001";
    public final static String E_DIGEST_VERIFY_002 = "EDC002";
    public final static String E_DIGEST_VERIFY_003 = "EDC003";
    
    // 发送交易请求异常
    public final static String E_REQ_PAY_001 = "ERP001";
    public final static String E_REQ_PAY_002 = "ERP002";
    
    // 请求查询异常
    public final static String E_REQ_QUERY_001 = "ERQ001";
    public final static String E_REQ_QUERY_002 = "ERQ002";
    
    // 参数配置
    public final static String E_INIT_CONFIG = "EIC001";
    
}
