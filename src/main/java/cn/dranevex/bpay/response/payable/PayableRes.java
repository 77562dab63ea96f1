/*
 * Turns a generic BaseRes into a typed payable response by copying its message head and decoding
 * its JSON content string into a PayableContent.
 */
package cn.dranevex.bpay.response.payable;

import cn.dranevex.bpay.common.MsgHead;
import cn.dranevex.bpay.response.BaseRes;

import com.alibaba.fastjson.JSON;

public class PayableRes {
    private MsgHead head;

    private PayableContent content;

    public PayableRes(BaseRes baseRes) {
        this.head = baseRes.getHead();
        // The content is parsed once, here, so getContent returns the same decoded object until
        // setContent replaces it.
        this.content = JSON.parseObject(baseRes.getContent(), PayableContent.class);
    }

    public MsgHead getHead() {
        return head;
    }

    public void setHead(MsgHead head) {
        this.head = head;
    }

    public PayableContent getContent() {
        return content;
    }

    public void setContent(PayableContent content) {
        this.content = content;
    }
}
