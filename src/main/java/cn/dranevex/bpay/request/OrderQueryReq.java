/*
 * Request envelope for an order query, joining the MsgHead used for signing with an Order body.
 */
package cn.dranevex.bpay.request;

import cn.dranevex.bpay.common.MsgHead;

public class OrderQueryReq {
    
    private MsgHead head;
    
    private Order content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public Order getContent() {
		return content;
	}

	public void setContent(Order content) {
		this.content = content;
	}

    
}
