/*
 * Branch query content; BPayJobsTest expects rows matching both filters, and a refusal when both
 * are null.
 */
package cn.dranevex.bpay.request;

public class Branch {

    private String bankCode;
    
    private String branchName;
    
	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

}
