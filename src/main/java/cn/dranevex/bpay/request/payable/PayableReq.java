/*
 * Request envelope for a payable, joining the MsgHead used for signing with a Payable body.
 */
package cn.dranevex.bpay.request.payable;

import cn.dranevex.bpay.common.MsgHead;

public class PayableReq {
    
    private MsgHead head;
    
    private Payable content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public Payable getContent() {
		return content;
	}

	public void setContent(Payable content) {
		this.content = content;
	}

    
}
