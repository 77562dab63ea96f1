/*
 * Branch query reply built from a BaseRes. The content string is a JSON array, and fastjson parses
 * each element into a BranchList, giving a list rather than a single object.
 */
package cn.dranevex.bpay.response;

import cn.dranevex.bpay.common.MsgHead;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class BranchQueryRes {
    
    private MsgHead head;
    
    private List<BranchList> content;
	
    public BranchQueryRes(BaseRes baseRes){
    	// A null baseRes throws NullPointerException here, before any parsing happens.
    	this.head = baseRes.getHead();
    	this.content = JSONArray.parseArray(baseRes.getContent(), BranchList.class);
    }

	public MsgHead getHead() {
		return head;
	}

	public void setHead(MsgHead head) {
		this.head = head;
	}

	public List<BranchList> getContent() {
		return content;
	}

	public void setContent(List<BranchList> content) {
		this.content = content;
	}
    
    
}
