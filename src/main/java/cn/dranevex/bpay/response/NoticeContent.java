/*
 * Payment notice content with the same fields as BatchPaymentContent; in BPayJobsTest the notice
 * text is a serialized batch result, and NoticeRes yields its tradeNo and lines.
 */
package cn.dranevex.bpay.response;

import java.util.List;

public class NoticeContent {

    private String orderNo;
    
    private String tradeNo;
    
    private List<NoticeDetail> entryList;
    
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public List<NoticeDetail> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<NoticeDetail> entryList) {
		this.entryList = entryList;
	}

}
