package cn.dranevex.bpay.api;

import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.request.reg.CompanyRegReq;
import cn.dranevex.bpay.request.reg.RegQueryReq;
import cn.dranevex.bpay.response.reg.CompanyRegRes;
import cn.dranevex.bpay.response.reg.RegStatusRes;

/**
 * 企业注册
 */
public interface BRegClient {

    /**
     * 企业注册
     *
     * @param companyRegReq
     * @return
     */
    CompanyRegRes sendReg(CompanyRegReq companyRegReq) throws BPayException;

    /**
     * 注册查询
     *
     * @param regQueryReq
     * @return
     */
    RegStatusRes queryReg(RegQueryReq regQueryReq) throws BPayException;
}
