/*
 * Sends company registration requests and registration status queries. Each request is signed
 * through Validates, posted through SendUtils to the address from getRequestUrl, and checked
 * before it is wrapped. Both methods share the same sequence and store the last reply in baseRes.
 */
package cn.dranevex.bpay.api.impl;

import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_VERIFY_003;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_REQ_PAY_001;

import cn.dranevex.bpay.api.BRegClient;
import cn.dranevex.bpay.common.BPayConstants;
import cn.dranevex.bpay.common.SendUtils;
import cn.dranevex.bpay.common.Validates;
import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.request.reg.CompanyRegReq;
import cn.dranevex.bpay.request.reg.RegQueryReq;
import cn.dranevex.bpay.response.BaseRes;
import cn.dranevex.bpay.response.reg.CompanyRegRes;
import cn.dranevex.bpay.response.reg.RegStatusRes;
import cn.dranevex.bpay.util.ConfigUtil;
import cn.dranevex.bpay.util.StringUtil;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;

/**
 * 企业管理
 */
public class BRegClientImpl implements BRegClient {

    /**
     * Holds the most recent parsed reply from either method; each call replaces it.
     */
    private BaseRes baseRes = null;

    private String requestUrl;

    @Override
    public CompanyRegRes sendReg(CompanyRegReq companyRegReq) throws BPayException {
        byte[] postData;
        try {
            // The digest covers the content JSON, so it is computed and stored in the head before
            // the full request is serialized in the next step.
            String sign = Validates.getSign(companyRegReq.getHead(),
                    JSON.toJSONString(companyRegReq.getContent()));
            companyRegReq.getHead().setSign(sign);
            postData = JSON.toJSONString(companyRegReq).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = SendUtils.sendByPost(postData, this.getRequestUrl());
            // The reply is rejected unless Validates.checkSign accepts its head and content and
            // its safeNo equals the one sent.
            if (!Validates.checkSign(baseRes.getHead(), baseRes.getContent())
                    || !companyRegReq.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            // Every failure, the signature mismatch included, reaches the caller as E_REQ_PAY_001
            // with the original kept as cause.
            throw new BPayException(E_REQ_PAY_001, e.getMessage(), e);
        }

        return new CompanyRegRes(baseRes);
    }

    /**
     * 注册查询
     *
     * @param regQueryReq
     * @return
     */
    @Override
    public RegStatusRes queryReg(RegQueryReq regQueryReq) throws BPayException {
        byte[] postData;
        try {
            // Same sign, post and verify sequence as sendReg; only the request and response types
            // differ.
            String sign = Validates.getSign(regQueryReq.getHead(),
                    JSON.toJSONString(regQueryReq.getContent()));
            regQueryReq.getHead().setSign(sign);
            postData = JSON.toJSONString(regQueryReq).getBytes(Charset.forName(BPayConstants.DEFAULT_CHARSET));
            this.baseRes = SendUtils.sendByPost(postData, this.getRequestUrl());
            if (!Validates.checkSign(baseRes.getHead(), baseRes.getContent())
                    || !regQueryReq.getHead().getSafeNo().equals(baseRes.getHead().getSafeNo())) {
                throw new BPayException(E_DIGEST_VERIFY_003, "验签错误");
            }
        } catch (Exception e) {
            throw new BPayException(E_REQ_PAY_001, e.getMessage(), e);
        }

        return new RegStatusRes(baseRes);
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        // A blank address falls back to ConfigUtil.requestUrl, which then stays cached in the
        // field.
        if (StringUtil.isBlank(this.requestUrl)) {
            this.requestUrl = ConfigUtil.requestUrl;
        }
        return this.requestUrl;
    }
}
