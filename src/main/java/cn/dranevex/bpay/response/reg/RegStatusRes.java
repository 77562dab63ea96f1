/*
 * Turns a generic BaseRes into a typed registration-status response by copying the message head
 * and decoding the JSON content into a RegStatus.
 */
package cn.dranevex.bpay.response.reg;

import cn.dranevex.bpay.common.MsgHead;
import cn.dranevex.bpay.response.BaseRes;

import com.alibaba.fastjson.JSON;

public class RegStatusRes {
    private MsgHead head;

    private RegStatus content;

    public RegStatusRes(BaseRes baseRes) {
        this.head = baseRes.getHead();
        // The content is parsed once, here, so later reads through getContent reuse the decoded
        // object.
        this.content = JSON.parseObject(baseRes.getContent(), RegStatus.class);
    }

    public MsgHead getHead() {
        return head;
    }

    public void setHead(MsgHead head) {
        this.head = head;
    }

    public RegStatus getContent() {
        return content;
    }

    public void setContent(RegStatus content) {
        this.content = content;
    }
}
