/*
 * Receivable body: an order number, an action code, a user id and a list of ReceivableDetail
 * entries. The action code field starts with a capital letter, while its accessors use the usual
 * getActionCode and setActionCode names.
 */
package cn.dranevex.bpay.request.receivable;

import java.util.List;

public class Receivable {

    private String orderNo;
    
    private String ActionCode;
    
    private String userId;
    
    private List<ReceivableDetail> entryList;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getActionCode() {
		return ActionCode;
	}

	public void setActionCode(String actionCode) {
		// Assigned directly because the parameter name differs from the field in case, so "this."
		// is not needed.
		ActionCode = actionCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public List<ReceivableDetail> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<ReceivableDetail> entryList) {
		this.entryList = entryList;
	}

    
}
