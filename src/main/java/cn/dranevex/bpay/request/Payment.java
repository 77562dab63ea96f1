/*
 * Batch payment content: the caller's orderNo, a userId and the lines to pay. In BPayJobsTest the
 * bank's result echoes orderNo and answers each line.
 */
package cn.dranevex.bpay.request;

import java.util.List;

public class Payment {

    private String orderNo;
    
    private String userId;
    
    private List<PaymentDetail> entryList;
    
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public List<PaymentDetail> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<PaymentDetail> entryList) {
		this.entryList = entryList;
	}

}
