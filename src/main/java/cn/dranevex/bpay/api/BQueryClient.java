package cn.dranevex.bpay.api;

import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.request.BankStatementReq;
import cn.dranevex.bpay.response.BankStatement;

/**
 * 企业查询请求接口
 */
public interface BQueryClient {

    /**
     * 交易查询
     *
     * @param statementReq
     * @return
     */
    BankStatement queryBankStatement(BankStatementReq statementReq) throws BPayException;
}
