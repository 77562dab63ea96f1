/*
 * Order query body: a trade number plus a list of TradeSub entries, each naming one sub-trade by
 * its tradeSubNo.
 */
package cn.dranevex.bpay.request;

import java.util.List;

public class Order {
    
    private String tradeNo;
    
    private List<TradeSub> entryList;

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public List<TradeSub> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<TradeSub> entryList) {
		this.entryList = entryList;
	}

    
}
