package cn.dranevex.bpay.api;

import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.request.BatchPaymentReq;
import cn.dranevex.bpay.request.BranchQueryReq;
import cn.dranevex.bpay.request.OrderQueryReq;
import cn.dranevex.bpay.request.payable.PayableReq;
import cn.dranevex.bpay.request.receivable.ReceivableReq;
import cn.dranevex.bpay.response.BatchPaymentRes;
import cn.dranevex.bpay.response.BranchQueryRes;
import cn.dranevex.bpay.response.OrderQueryRes;
import cn.dranevex.bpay.response.payable.PayableRes;
import cn.dranevex.bpay.response.receivable.ReceivableRes;

/**
 * 支付API
 */
public interface BPayClient {

    /**
     * 代付
     *
     * @param batchPayment
     * @return
     */
    BatchPaymentRes batchPay(BatchPaymentReq batchPayment) throws BPayException;

    /**
     * 查询银行支行
     *
     * @param branchReq
     * @return
     */
    BranchQueryRes queryBank(BranchQueryReq branchReq) throws BPayException;

    /**
     * 订单查询
     *
     * @param orderReq
     * @return
     */
    OrderQueryRes querOrder(OrderQueryReq orderReq) throws BPayException;

    /**
     * 应付请求
     *
     * @param payableReq
     * @return
     */
    PayableRes payable(PayableReq payableReq) throws BPayException;

    /**
     * 应收请求
     *
     * @param receivableReq
     * @return
     */
    ReceivableRes receivable(ReceivableReq receivableReq) throws BPayException;
}
