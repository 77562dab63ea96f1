/*
 * Bank statement reply built from a BaseRes. The head is taken as it is, and fastjson parses the
 * raw content string into a BankStatementContent.
 */
package cn.dranevex.bpay.response;

import cn.dranevex.bpay.common.MsgHead;

import com.alibaba.fastjson.JSON;

public class BankStatement {
    
    private MsgHead head;
    
    private BankStatementContent content;
	
    public BankStatement(BaseRes baseRes){
    	// A null baseRes throws NullPointerException here, before any parsing happens.
    	this.head = baseRes.getHead();
    	this.content = JSON.parseObject(baseRes.getContent(), BankStatementContent.class);
    }

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public BankStatementContent getContent() {
		return content;
	}

	public void setContent(BankStatementContent content) {
		this.content = content;
	}
    
}
