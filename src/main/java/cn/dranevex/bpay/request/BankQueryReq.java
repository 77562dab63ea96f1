/*
 * Statement query content: the account number whose entries are asked for.
 */
package cn.dranevex.bpay.request;

public class BankQueryReq {

    private String accNo;
    
	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

}
