/*
 * Order query result: the tradeNo asked for and one OrderSubListRes per queried tradeSubNo, which
 * BPayJobsTest expects in the order they were sent.
 */
package cn.dranevex.bpay.response;

import java.util.List;

public class OrderSubRes {

    private String tradeNo;
    
    private List<OrderSubListRes> entryList;
    
	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public List<OrderSubListRes> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<OrderSubListRes> entryList) {
		this.entryList = entryList;
	}

}
