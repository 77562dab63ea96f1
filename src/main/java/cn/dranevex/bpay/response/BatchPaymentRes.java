/*
 * Batch payment reply built from a BaseRes. The head is copied over, and fastjson parses the
 * content string into a BatchPaymentContent.
 */
package cn.dranevex.bpay.response;

import cn.dranevex.bpay.common.MsgHead;

import com.alibaba.fastjson.JSON;

public class BatchPaymentRes {
    
    private MsgHead head;
    
    private BatchPaymentContent content;
	
    public BatchPaymentRes(BaseRes baseRes){
    	// A null baseRes throws NullPointerException here, before any parsing happens.
    	this.head = baseRes.getHead();
    	this.content = JSON.parseObject(baseRes.getContent(), BatchPaymentContent.class);
    }

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public BatchPaymentContent getContent() {
		return content;
	}

	public void setContent(BatchPaymentContent content) {
		this.content = content;
	}

}
