/*
 * Sends signed JSON requests for five payment and query operations over HTTP POST and checks the
 * signature of each reply. Every public method takes the same path: getSign computes an MD5 digest
 * over the head's safeNo, sendTime and the JSON of the content, and the digest is stored in the
 * head. The whole request is then serialized and posted by sendByPost. The parsed reply must pass
 * checkSign and echo the request's safeNo before it is wrapped in the typed response. Raw and
 * parsed replies are kept in instance fields that each call overwrites, and the target address
 * comes from getRequestUrl.
 */
package cn.dranevex.bpay.api.impl;

import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_CREATE_001;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_CREATE_002;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_VERIFY_001;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_VERIFY_002;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_VERIFY_003;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_REQ_PAY_001;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_REQ_QUERY_001;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_REQ_QUERY_002;

import cn.dranevex.bpay.api.BPayClient;
import cn.dranevex.bpay.common.BPayConstants;
import cn.dranevex.bpay.common.MsgHead;
import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.request.BatchPaymentReq;
import cn.dranevex.bpay.request.BranchQueryReq;
import cn.dranevex.bpay.request.OrderQueryReq;
import cn.dranevex.bpay.request.payable.PayableReq;
import cn.dranevex.bpay.request.receivable.ReceivableReq;
import cn.dranevex.bpay.response.BaseRes;
import cn.dranevex.bpay.response.BatchPaymentRes;
import cn.dranevex.bpay.response.BranchQueryRes;
import cn.dranevex.bpay.response.OrderQueryRes;
import cn.dranevex.bpay.response.payable.PayableRes;
import cn.dranevex.bpay.response.receivable.ReceivableRes;
import cn.dranevex.bpay.util.ConfigUtil;
import cn.dranevex.bpay.util.DigestUtil;
import cn.dranevex.bpay.util.HttpUtil;
import cn.dranevex.bpay.util.StringUtil;

import com.alibaba.fastjson.JSON;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BPayClientImpl implements BPayClient {
    /**
     * Sent as the Content-Type header of every POST made by sendByPost.
     */
    String ctype = "application/x-www-form-urlencoded;charset=UTF-8";
    /**
     * Raw text of the most recent reply, replaced on each sendByPost call.
     */
    String rsp = null;
    /**
     * Parsed form of the most recent reply; each public method overwrites it and then wraps it in
     * its typed response.
     */
    BaseRes baseRes = null;

    /**
     * Explicitly set address; while it is blank, getRequestUrl replaces it with the configured
     * default.
     */
    private String requestUrl;

    @Override
    public BatchPaymentRes batchPay(BatchPaymentReq batchPayment) throws BPayException {
        byte[] postData;
        try {
            // The digest covers only safeNo, sendTime and the content JSON, not the sign field, so
            // it can be computed before setSign and must be stored before the request is
            // serialized.
            String sign = getSign(batchPayment.getHead(), JSON.toJSONString(batchPayment.getContent()));
            batchPayment.getHead().setSign(sign);
            // Serialized after setSign so the digest travels in the head of the posted body.
            postData = JSON.toJSONString(batchPayment).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = sendByPost(postData);
            // The reply is accepted only if its own digest matches and it echoes the request's
            // safeNo; getSign has already rejected a blank request safeNo, so equals is called on
            // a non-null value.
            if (!this.checkSign(baseRes.getHead(), baseRes.getContent())
                    || !batchPayment.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            // Every failure, including the signature mismatch thrown just above, reaches the
            // caller rewrapped with E_REQ_PAY_001 and the inner message, with the original kept as
            // cause.
            throw new BPayException(E_REQ_PAY_001, e.getMessage(), e);
        }

        return new BatchPaymentRes(baseRes);
    }

    @Override
    public BranchQueryRes queryBank(BranchQueryReq branchReq) throws BPayException {
        byte[] postData;
        try {
            String sign = getSign(branchReq.getHead(), JSON.toJSONString(branchReq.getContent()));
            branchReq.getHead().setSign(sign);
            postData = JSON.toJSONString(branchReq).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = sendByPost(postData);
            if (!this.checkSign(baseRes.getHead(), baseRes.getContent())
                    || !branchReq.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            // Failures here are reported under E_REQ_QUERY_001, while order queries use
            // E_REQ_QUERY_002 and the payment operations use E_REQ_PAY_001.
            throw new BPayException(E_REQ_QUERY_001, e.getMessage(), e);
        }

        return new BranchQueryRes(baseRes);
    }

    @Override
    public OrderQueryRes querOrder(OrderQueryReq orderReq) throws BPayException {
        byte[] postData;
        try {
            String sign = getSign(orderReq.getHead(), JSON.toJSONString(orderReq.getContent()));
            orderReq.getHead().setSign(sign);
            postData = JSON.toJSONString(orderReq).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = sendByPost(postData);
            if (!this.checkSign(baseRes.getHead(), baseRes.getContent())
                    || !orderReq.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            throw new BPayException(E_REQ_QUERY_002, e.getMessage(), e);
        }

        return new OrderQueryRes(baseRes);
    }

    @Override
    public PayableRes payable(PayableReq payableReq) throws BPayException {
        byte[] postData;
        try {
            // Same sign, post and verify sequence as batchPay; only the request type and the
            // response wrapper differ.
            String sign = getSign(payableReq.getHead(), JSON.toJSONString(payableReq.getContent()));
            payableReq.getHead().setSign(sign);
            postData = JSON.toJSONString(payableReq).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = sendByPost(postData);
            if (!this.checkSign(baseRes.getHead(), baseRes.getContent())
                    || !payableReq.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            throw new BPayException(E_REQ_PAY_001, e.getMessage(), e);
        }

        return new PayableRes(baseRes);
    }

    @Override
    public ReceivableRes receivable(ReceivableReq receivableReq) throws BPayException {
        byte[] postData;
        try {
            String sign = getSign(receivableReq.getHead(), JSON.toJSONString(receivableReq.getContent()));
            receivableReq.getHead().setSign(sign);
            postData = JSON.toJSONString(receivableReq).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = sendByPost(postData);
            if (!this.checkSign(baseRes.getHead(), baseRes.getContent())
                    || !receivableReq.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            throw new BPayException(E_REQ_PAY_001, e.getMessage(), e);
        }

        return new ReceivableRes(baseRes);
    }

    /*
     * 　采用post方式发送请求
     */
    private BaseRes sendByPost(byte[] postData) throws Exception {
        // A blank address is rejected before any connection is opened; the plain Exception becomes
        // a BPayException in the calling method.
        String reqUrl = this.getRequestUrl();
        if (StringUtil.isBlank(reqUrl)) {
            throw new Exception("请求地址为空");
        }
        HttpURLConnection conn = HttpUtil.getConnection(new URL(reqUrl), BPayConstants.METHOD_POST, this.ctype);
        // The length is the byte count of the encoded body, not the string length, because
        // multi-byte characters make the two differ.
        conn.setRequestProperty("Content-Length", Integer.toString(postData.length));
        conn.getOutputStream().write(postData);
        // Stores the raw reply text in rsp, then parses it into the shared baseRes field.
        rsp = HttpUtil.getResponseAsString(conn);
        baseRes = JSON.parseObject(rsp, BaseRes.class);
        return baseRes;
    }

    /**
     * 生成摘要
     *
     * @param head
     * @param content
     * @return
     */
    private String getSign(MsgHead head, String content) throws BPayException {
        // safeNo and sendTime are required because both are part of the hashed string; a missing
        // head or either blank value fails with E_DIGEST_CREATE_002.
        if (head == null || StringUtil.isBlank(head.getSafeNo())
                || StringUtil.isBlank(head.getSendTime())) {
            throw new BPayException(E_DIGEST_CREATE_002, "生成摘要失败:生成摘要的要素不全");
        }
        StringBuffer s = new StringBuffer();
        // Example: safeNo "S1", sendTime "T1" and content {"a":1} give the input S1T1{"a":1}, with
        // no separators between the parts.
        s.append(head.getSafeNo()).append(head.getSendTime()).append(content);
        try {
            String digest = DigestUtil.encodeByMd5(s.toString());
            if (StringUtil.isBlank(digest)) {
                throw new BPayException(E_DIGEST_CREATE_001, "生成摘要失败:生成摘要为空");
            }
            return digest;
        } catch (Exception e) {
            // The blank-digest exception thrown inside the try is also caught here and rewrapped
            // with the same code, E_DIGEST_CREATE_001.
            throw new BPayException(E_DIGEST_CREATE_001, e.getMessage(), e);
        }
    }

    /**
     * 校验摘要
     *
     * @param head
     * @param content
     * @return
     */
    private boolean checkSign(MsgHead head, String content) throws BPayException {
        // Rebuilds the digest from the reply's own safeNo, sendTime and content exactly as getSign
        // does, then compares it with the sign the reply carries.
        if (head == null || StringUtil.isBlank(head.getSafeNo())
                || StringUtil.isBlank(head.getSendTime())) {
            throw new BPayException(E_DIGEST_VERIFY_002, "摘要校验失败，校验摘要的要素不全");
        }
        StringBuffer s = new StringBuffer();
        s.append(head.getSafeNo()).append(head.getSendTime()).append(content);
        try {
            String digest = DigestUtil.encodeByMd5(s.toString());
            String received = head.getSign();
            // A blank computed digest or a missing received sign counts as a mismatch rather than
            // an error; MessageDigest.isEqual compares the byte forms without stopping at the
            // first differing byte.
            if (StringUtil.isBlank(digest) || received == null
                    || !MessageDigest.isEqual(digest.getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET)),
                            received.getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET)))) {
                return false;
            }
            return true;
        } catch (Exception e) {
            throw new BPayException(E_DIGEST_VERIFY_001, e.getMessage(), e);
        }
    }

    /**
     * @return the requestUrl
     */
    public String getRequestUrl() {
        // Falls back to ConfigUtil.requestUrl and caches it, so later changes to that value go
        // unseen once a non-blank one is cached; if the configured value is blank too, sendByPost
        // refuses to send.
        if (StringUtil.isBlank(this.requestUrl)) {
            this.requestUrl = ConfigUtil.requestUrl;
        }
        return this.requestUrl;
    }

    /**
     * @param requestUrl the requestUrl to set
     */
    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

}
