/*
 * Holds the registration account number that CompanyRegRes decodes from a response's JSON content.
 */
package cn.dranevex.bpay.response.reg;

public class CompanyRegInfo {
    private String regAccNo;

    public String getRegAccNo() {
        return regAccNo;
    }

    public void setRegAccNo(String regAccNo) {
        this.regAccNo = regAccNo;
    }
}
