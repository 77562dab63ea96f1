/*
 * Checked exception for the payment interface that can carry an error code and message separately.
 * The code constructors build the message as "code:msg", so EDC002 and "x" give "EDC002:x". The
 * other constructors leave errCode and errMsg null.
 */
package cn.dranevex.bpay.exception;

/**
 * 
 * @描   述: 接口异常类
 */
public class BPayException extends Exception {
    
    private static final long serialVersionUID = -238091758285157331L;
    
    private String errCode;
    private String errMsg;
    
    public BPayException() {

    }
    
    public BPayException(String message, Throwable cause) {
        super(message, cause);
    }

    public BPayException(String message) {
        super(message);
    }

    public BPayException(Throwable cause) {
        super(cause);
    }
    
    public BPayException(String errCode, String errMsg) {
        super(errCode + ":" + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
    
    public BPayException(String errCode, String errMsg, Throwable cause) {
        super(errCode + ":" + errMsg, cause);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
    
    public String getErrCode() {
        return this.errCode;
    }
    
    public String getErrMsg() {
        return this.errMsg;
    }
    
}
