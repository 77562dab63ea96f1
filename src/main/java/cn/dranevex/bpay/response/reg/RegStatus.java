/*
 * Registration query result: the regAccNo asked about and its status, which BPayJobsTest expects
 * to be SUCCESS for a fresh registration.
 */
package cn.dranevex.bpay.response.reg;

public class RegStatus {

    private String regAccNo;
    
    private String regStatus;
    
	public String getRegAccNo() {
		return regAccNo;
	}

	public void setRegAccNo(String regAccNo) {
		this.regAccNo = regAccNo;
	}

	public String getRegStatus() {
		return regStatus;
	}

	public void setRegStatus(String regStatus) {
		this.regStatus = regStatus;
	}

}
