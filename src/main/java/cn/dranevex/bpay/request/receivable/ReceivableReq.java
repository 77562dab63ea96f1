/*
 * Request envelope for a receivable, joining the MsgHead used for signing with a Receivable body.
 */
package cn.dranevex.bpay.request.receivable;

import cn.dranevex.bpay.common.MsgHead;

public class ReceivableReq {
    
    private MsgHead head;
    
    private Receivable content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public Receivable getContent() {
		return content;
	}

	public void setContent(Receivable content) {
		this.content = content;
	}

    
}
