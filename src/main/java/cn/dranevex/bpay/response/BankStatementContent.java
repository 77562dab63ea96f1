/*
 * Statement query result: the account asked for and its entries, one per successful payment line
 * to that account in BPayJobsTest.
 */
package cn.dranevex.bpay.response;

import java.util.List;

public class BankStatementContent {

    private String accNo;
    
    private List<StatementDetail> entryList;
    
	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public List<StatementDetail> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<StatementDetail> entryList) {
		this.entryList = entryList;
	}

}
