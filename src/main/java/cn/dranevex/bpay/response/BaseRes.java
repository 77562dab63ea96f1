package cn.dranevex.bpay.response;

import cn.dranevex.bpay.common.MsgHead;

/**
 * Response or notice as a head plus content kept as raw text, so the sign can be checked against
 * the exact received text before parsing.
 */
public class BaseRes {

    private MsgHead head;
    
    private String content;
    
	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
