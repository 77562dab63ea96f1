/*
 * Request envelope pairing the MsgHead, whose safeNo, sendTime and sign are used for signing, with
 * a BankQueryReq body.
 */
package cn.dranevex.bpay.request;

import cn.dranevex.bpay.common.MsgHead;

public class BankStatementReq {
    
    private MsgHead head;
    
    private BankQueryReq content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public BankQueryReq getContent() {
		return content;
	}

	public void setContent(BankQueryReq content) {
		this.content = content;
	}

    
}
