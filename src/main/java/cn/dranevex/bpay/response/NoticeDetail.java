/*
 * One entry of a notice reply. It holds the order sub number and trade sub number that identify
 * the entry, the status of that sub-trade and an error message.
 */
package cn.dranevex.bpay.response;

public class NoticeDetail {
    
    private String orderSubNo;
    
    private String tradeSubNo;
    
	private String tradeSubStatus;
    
	/**
	 * Carries the error text reported for this entry, kept as a plain string next to its status.
	 */
	private String errorMsg;

	public String getOrderSubNo() {
		return orderSubNo;
	}

	public void setOrderSubNo(String orderSubNo) {
		this.orderSubNo = orderSubNo;
	}

	public String getTradeSubNo() {
		return tradeSubNo;
	}

	public void setTradeSubNo(String tradeSubNo) {
		this.tradeSubNo = tradeSubNo;
	}

	public String getTradeSubStatus() {
		return tradeSubStatus;
	}

	public void setTradeSubStatus(String tradeSubStatus) {
		this.tradeSubStatus = tradeSubStatus;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
    
	
}
