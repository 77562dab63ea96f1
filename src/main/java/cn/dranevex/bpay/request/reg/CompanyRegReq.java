/*
 * Request envelope for company registration, joining the MsgHead used for signing with a
 * CompanyInfo body.
 */
package cn.dranevex.bpay.request.reg;

import cn.dranevex.bpay.common.MsgHead;

public class CompanyRegReq {
    
    private MsgHead head;
    
    private CompanyInfo content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public CompanyInfo getContent() {
		return content;
	}

	public void setContent(CompanyInfo content) {
		this.content = content;
	}

    
}
