/*
 * Registration content of company name and credit code; the answer carries a regAccNo that the
 * registration query later sends back.
 */
package cn.dranevex.bpay.request.reg;

public class CompanyInfo {

    private String companyName;
    
    private String creditCode;
    
	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCreditCode() {
		return creditCode;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

}
