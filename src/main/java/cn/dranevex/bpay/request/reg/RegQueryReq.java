/*
 * Request envelope for a registration query. It reuses CompanyRegInfo from the response package as
 * its body, together with the MsgHead used for signing.
 */
package cn.dranevex.bpay.request.reg;

import cn.dranevex.bpay.common.MsgHead;
import cn.dranevex.bpay.response.reg.CompanyRegInfo;

public class RegQueryReq {
    
    private MsgHead head;
    
    private CompanyRegInfo content;

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public CompanyRegInfo getContent() {
		return content;
	}

	public void setContent(CompanyRegInfo content) {
		this.content = content;
	}

    
}
