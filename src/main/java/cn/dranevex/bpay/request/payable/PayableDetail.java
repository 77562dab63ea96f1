/*
 * One payable line with the same four field names as PaymentDetail, so BPayExample.twoEntries can
 * build it from the same JSON text; renaming a field here breaks that.
 */
package cn.dranevex.bpay.request.payable;

public class PayableDetail {

    private String orderSubNo;
    
    private String accNo;
    
    private String accName;
    
    private String amount;
    
	public String getOrderSubNo() {
		return orderSubNo;
	}

	public void setOrderSubNo(String orderSubNo) {
		this.orderSubNo = orderSubNo;
	}

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

}
