/*
 * Order query reply built from a BaseRes. The head is copied over, and fastjson parses the content
 * string into an OrderSubRes.
 */
package cn.dranevex.bpay.response;

import cn.dranevex.bpay.common.MsgHead;

import com.alibaba.fastjson.JSON;

public class OrderQueryRes {
    
    private MsgHead head;
    
    private OrderSubRes content;
    
    
    public OrderQueryRes(BaseRes baseRes){
    	// A null baseRes throws NullPointerException here, before any parsing happens.
    	this.head = baseRes.getHead();
    	this.content = JSON.parseObject(baseRes.getContent(), OrderSubRes.class);
    }
    

    
	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public OrderSubRes getContent() {
		return content;
	}

	public void setContent(OrderSubRes content) {
		this.content = content;
	}
    
    
}
