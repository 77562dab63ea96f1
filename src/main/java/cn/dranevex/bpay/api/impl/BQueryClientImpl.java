/*
 * Queries bank statements by signing the request, posting it and checking the reply, with the
 * Validates and SendUtils helpers doing the digest and HTTP work.
 */
package cn.dranevex.bpay.api.impl;

import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_VERIFY_003;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_REQ_PAY_001;

import cn.dranevex.bpay.api.BQueryClient;
import cn.dranevex.bpay.common.BPayConstants;
import cn.dranevex.bpay.common.SendUtils;
import cn.dranevex.bpay.common.Validates;
import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.request.BankStatementReq;
import cn.dranevex.bpay.response.BankStatement;
import cn.dranevex.bpay.response.BaseRes;
import cn.dranevex.bpay.util.ConfigUtil;
import cn.dranevex.bpay.util.StringUtil;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;

/**
 * 企业查询请求接口
 */
public class BQueryClientImpl implements BQueryClient {

    /**
     * Last parsed reply; each call overwrites it.
     */
    private BaseRes baseRes = null;

    private String requestUrl;

    /**
     * 交易查询
     *
     * @param statementReq
     * @return
     */
    @Override
    public BankStatement queryBankStatement(BankStatementReq statementReq) throws BPayException {
        byte[] postData;
        try {
            // The signature is set on the head before the whole request is serialized, so it
            // travels in the posted body.
            String sign = Validates.getSign(statementReq.getHead(),JSON.toJSONString(statementReq.getContent()));
            statementReq.getHead().setSign(sign);
            postData = JSON.toJSONString(statementReq).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = SendUtils.sendByPost(postData, this.getRequestUrl());
            // The reply must pass Validates.checkSign and echo the request's safeNo; any failure,
            // this mismatch included, is rethrown under E_REQ_PAY_001 with the original as cause.
            if (!Validates.checkSign(baseRes.getHead(),baseRes.getContent())
                    || !statementReq.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            throw new BPayException(E_REQ_PAY_001, e.getMessage(), e);
        }

        return new BankStatement(baseRes);
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        // A blank address falls back to ConfigUtil.requestUrl, which is then cached in the field.
        if (StringUtil.isBlank(this.requestUrl)) {
            this.requestUrl = ConfigUtil.requestUrl;
        }
        return this.requestUrl;
    }
}
