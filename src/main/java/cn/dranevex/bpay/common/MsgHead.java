/*
 * Header sent with each request and built for each notice: safeNo and sendTime, which the clients
 * expect to be filled, and the sign from Validates.getSign.
 */
package cn.dranevex.bpay.common;

public class MsgHead {

    private String safeNo;
    
    private String sendTime;
    
    private String sign;
    
	public String getSafeNo() {
		return safeNo;
	}

	public void setSafeNo(String safeNo) {
		this.safeNo = safeNo;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
