/*
 * Turns a generic BaseRes into a typed company-registration response by copying the message head
 * and decoding the JSON content into a CompanyRegInfo.
 */
package cn.dranevex.bpay.response.reg;

import cn.dranevex.bpay.common.MsgHead;
import cn.dranevex.bpay.response.BaseRes;

import com.alibaba.fastjson.JSON;

public class CompanyRegRes {
    private MsgHead head;

    private CompanyRegInfo content;

    public CompanyRegRes(BaseRes baseRes) {
        this.head = baseRes.getHead();
        // The content is decoded once, here, so getContent returns that object until setContent
        // replaces it.
        this.content = JSON.parseObject(baseRes.getContent(), CompanyRegInfo.class);
    }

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
