/*
 * One sub-trade entry inside an Order, holding only its sub-trade number.
 */
package cn.dranevex.bpay.request;

public class TradeSub {
        
    private String tradeSubNo;

	public String getTradeSubNo() {
		return tradeSubNo;
	}

	public void setTradeSubNo(String tradeSubNo) {
		this.tradeSubNo = tradeSubNo;
	}
    
}
