/*
 * Notice reply built from a BaseRes. The head is copied over, and fastjson parses the content
 * string into a NoticeContent.
 */
package cn.dranevex.bpay.response;

import cn.dranevex.bpay.common.MsgHead;

import com.alibaba.fastjson.JSON;

public class NoticeRes {
    
    private MsgHead head;
    
    private NoticeContent content;
	
    public NoticeRes(BaseRes baseRes){
    	// A null baseRes throws NullPointerException here, before any parsing happens.
    	this.head = baseRes.getHead();
    	this.content = JSON.parseObject(baseRes.getContent(), NoticeContent.class);
    }

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public NoticeContent getContent() {
		return content;
	}

	public void setContent(NoticeContent content) {
		this.content = content;
	}
    
    
}
