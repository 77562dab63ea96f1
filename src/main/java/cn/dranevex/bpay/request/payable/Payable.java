/*
 * Payable body: an order number, an action code, a user id and a list of PayableDetail entries.
 * The action code field starts with a capital letter, but its accessors still use the
 * getActionCode and setActionCode names.
 */
package cn.dranevex.bpay.request.payable;

import java.util.List;

public class Payable {

    private String orderNo;
    
    private String ActionCode;
    
    private String userId;
    
    private List<PayableDetail> entryList;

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
		// The field is assigned without "this." because the parameter name differs from it in
		// case, so the parameter does not hide the field.
		ActionCode = actionCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public List<PayableDetail> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<PayableDetail> entryList) {
		this.entryList = entryList;
	}

    
}
