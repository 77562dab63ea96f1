/*
 * Request envelope for batch payment: a MsgHead carrying the signing fields, plus a Payment as its
 * content.
 */
package cn.dranevex.bpay.request;

import cn.dranevex.bpay.common.MsgHead;

public class BatchPaymentReq {
    
    private MsgHead head;
    
    private Payment content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public Payment getContent() {
		return content;
	}

	public void setContent(Payment content) {
		this.content = content;
	}

    
}
