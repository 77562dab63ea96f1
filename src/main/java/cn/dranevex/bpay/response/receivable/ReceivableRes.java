/*
 * Turns a generic BaseRes into a typed receivable response by copying its message head and
 * decoding its JSON content string into a ReceivableContent.
 */
package cn.dranevex.bpay.response.receivable;

import cn.dranevex.bpay.common.MsgHead;
import cn.dranevex.bpay.response.BaseRes;

import com.alibaba.fastjson.JSON;

public class ReceivableRes {
    private MsgHead head;

    private ReceivableContent content;

    public ReceivableRes(BaseRes baseRes) {
        this.head = baseRes.getHead();
        // The content is parsed once, here, so later reads through getContent do not decode the
        // string again.
        this.content = JSON.parseObject(baseRes.getContent(), ReceivableContent.class);
    }

    public MsgHead getHead() {
        return head;
    }

    public void setHead(MsgHead head) {
        this.head = head;
    }

    public ReceivableContent getContent() {
        return content;
    }

    public void setContent(ReceivableContent content) {
        this.content = content;
    }
}
