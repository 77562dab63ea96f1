/*
 * One statement entry: the tradeNo and tradeSubNo of a successful payment line and its amount
 * text, e.g. "100.00" for the first line BPayExample builds.
 */
package cn.dranevex.bpay.response;

public class StatementDetail {

    private String tradeNo;
    
    private String tradeSubNo;
    
    private String amount;
    
	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTradeSubNo() {
		return tradeSubNo;
	}

	public void setTradeSubNo(String tradeSubNo) {
		this.tradeSubNo = tradeSubNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

}
