/*
 * One row of a branch query result; BPayJobsTest checks each row's bankCode equals the one asked
 * for, its branchName contains the asked text, and branchNo is set.
 */
package cn.dranevex.bpay.response;

public class BranchList {

    private String bankCode;
    
    private String branchNo;
    
    private String branchName;
    
	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

}
