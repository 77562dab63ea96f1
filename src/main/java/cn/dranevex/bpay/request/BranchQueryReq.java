/*
 * Request envelope for a branch query: the MsgHead used for signing, plus a Branch as its content.
 */
package cn.dranevex.bpay.request;

import cn.dranevex.bpay.common.MsgHead;

public class BranchQueryReq {
    
    private MsgHead head;
    
    private Branch content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public Branch getContent() {
		return content;
	}

	public void setContent(Branch content) {
		this.content = content;
	}

    
}
