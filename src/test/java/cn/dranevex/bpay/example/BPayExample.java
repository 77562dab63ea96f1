/*
 * Provides builders for every request content plus a main that runs the jobs in the order their
 * data needs: registration before its query, and the batch payment before the order query,
 * statement and notice that read its result. head() gives each request its own header with the
 * same safeNo and the current time. BPayJobsTest reuses these builders, so sample values here are
 * also test expectations. noticeText writes a signed notice from a payment result, which
 * BPayJobsTest then verifies with Validates.checkSign.
 */
package cn.dranevex.bpay.example;

import cn.dranevex.bpay.api.impl.BPayClientImpl;
import cn.dranevex.bpay.api.impl.BQueryClientImpl;
import cn.dranevex.bpay.api.impl.BRegClientImpl;
import cn.dranevex.bpay.common.MsgHead;
import cn.dranevex.bpay.common.Validates;
import cn.dranevex.bpay.request.BankQueryReq;
import cn.dranevex.bpay.request.BankStatementReq;
import cn.dranevex.bpay.request.BatchPaymentReq;
import cn.dranevex.bpay.request.Branch;
import cn.dranevex.bpay.request.BranchQueryReq;
import cn.dranevex.bpay.request.Order;
import cn.dranevex.bpay.request.OrderQueryReq;
import cn.dranevex.bpay.request.Payment;
import cn.dranevex.bpay.request.PaymentDetail;
import cn.dranevex.bpay.request.TradeSub;
import cn.dranevex.bpay.request.payable.Payable;
import cn.dranevex.bpay.request.payable.PayableDetail;
import cn.dranevex.bpay.request.payable.PayableReq;
import cn.dranevex.bpay.request.receivable.Receivable;
import cn.dranevex.bpay.request.receivable.ReceivableDetail;
import cn.dranevex.bpay.request.receivable.ReceivableReq;
import cn.dranevex.bpay.request.reg.CompanyInfo;
import cn.dranevex.bpay.request.reg.CompanyRegReq;
import cn.dranevex.bpay.request.reg.RegQueryReq;
import cn.dranevex.bpay.response.BaseRes;
import cn.dranevex.bpay.response.BatchPaymentRes;
import cn.dranevex.bpay.response.NoticeDetail;
import cn.dranevex.bpay.response.NoticeRes;
import cn.dranevex.bpay.response.reg.CompanyRegRes;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 示例：以默认 request.url 依次执行各项业务（需先启动替身银行 bank.BankServer）
 */
public class BPayExample {

    /**
     * Any exception from a client ends the run, since main only declares throws Exception and
     * catches nothing.
     */
    public static void main(String[] args) throws Exception {
        BPayClientImpl payClient = new BPayClientImpl();
        BQueryClientImpl queryClient = new BQueryClientImpl();
        BRegClientImpl regClient = new BRegClientImpl();

        // 企业注册与注册查询
        CompanyRegReq regReq = new CompanyRegReq();
        regReq.setHead(head());
        regReq.setContent(company("示例贸易有限公司", "91110105MA01ABCD2X"));
        CompanyRegRes regRes = regClient.sendReg(regReq);
        print("企业注册", regRes);
        RegQueryReq regQueryReq = new RegQueryReq();
        regQueryReq.setHead(head());
        // The registration result is reused as query content, so the query asks about the regAccNo
        // just issued.
        regQueryReq.setContent(regRes.getContent());
        print("注册查询", regClient.queryReg(regQueryReq));

        // 支行查询
        BranchQueryReq branchReq = new BranchQueryReq();
        branchReq.setHead(head());
        branchReq.setContent(branch("ICBC", "北京"));
        print("支行查询", payClient.queryBank(branchReq));

        // 代付、应付、应收，各两笔
        BatchPaymentReq paymentReq = new BatchPaymentReq();
        paymentReq.setHead(head());
        paymentReq.setContent(payment("P20261212001", "6222020200112233"));
        // Kept because the order query and the payment notice below both derive from this result.
        BatchPaymentRes paymentRes = payClient.batchPay(paymentReq);
        print("代付", paymentRes);
        PayableReq payableReq = new PayableReq();
        payableReq.setHead(head());
        payableReq.setContent(payable("A20261212001"));
        print("应付", payClient.payable(payableReq));
        ReceivableReq receivableReq = new ReceivableReq();
        receivableReq.setHead(head());
        receivableReq.setContent(receivable("R20261212001"));
        print("应收", payClient.receivable(receivableReq));

        // 按代付的 tradeNo 与 tradeSubNo 查询订单
        OrderQueryReq orderReq = new OrderQueryReq();
        orderReq.setHead(head());
        orderReq.setContent(order(paymentRes));
        print("订单查询", payClient.querOrder(orderReq));

        // 查询代付收款账户的交易
        BankStatementReq statementReq = new BankStatementReq();
        statementReq.setHead(head());
        // Same account as the first payment line above, so its statement should list that line.
        statementReq.setContent(bankQuery("6222020200112233"));
        print("交易查询", queryClient.queryBankStatement(statementReq));

        // 读取银行发来的支付通知
        BaseRes notice = JSON.parseObject(noticeText(paymentRes), BaseRes.class);
        // Checks the sign first, then that the notice's safeNo matches ours; comparing with a
        // fresh head() works because head() always sets "SAFE0001".
        if (!Validates.checkSign(notice.getHead(), notice.getContent())
                || !head().getSafeNo().equals(notice.getHead().getSafeNo())) {
            throw new IllegalStateException("支付通知验签失败");
        }
        print("支付通知", new NoticeRes(notice));
    }

    public static MsgHead head() {
        MsgHead head = new MsgHead();
        head.setSafeNo("SAFE0001");
        // Fourteen digits from year to second in local time; a new SimpleDateFormat is made per
        // call because that class is not thread-safe.
        head.setSendTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        return head;
    }

    public static CompanyInfo company(String companyName, String creditCode) {
        CompanyInfo company = new CompanyInfo();
        company.setCompanyName(companyName);
        company.setCreditCode(creditCode);
        return company;
    }

    public static Branch branch(String bankCode, String branchName) {
        Branch branch = new Branch();
        branch.setBankCode(bankCode);
        branch.setBranchName(branchName);
        return branch;
    }

    /** 两笔代付，第一笔付往 accNo */
    public static Payment payment(String orderNo, String accNo) {
        Payment payment = new Payment();
        payment.setOrderNo(orderNo);
        payment.setUserId("U0001");
        // The first line pays 100.00 to accNo and the second 25.50 to 6217000010002000, 125.50 in
        // all.
        payment.setEntryList(twoEntries(PaymentDetail.class, accNo));
        return payment;
    }

    public static Payable payable(String orderNo) {
        Payable payable = new Payable();
        payable.setOrderNo(orderNo);
        payable.setUserId("U0001");
        // Both payable lines use the fixed sample accounts, so each call repeats the same payout.
        payable.setEntryList(twoEntries(PayableDetail.class, "6222020200445566"));
        return payable;
    }

    public static Receivable receivable(String orderNo) {
        Receivable receivable = new Receivable();
        receivable.setOrderNo(orderNo);
        receivable.setUserId("U0001");
        receivable.setEntryList(twoEntries(ReceivableDetail.class, "6222020200778899"));
        return receivable;
    }

    /** 三类明细字段相同：orderSubNo、accNo、accName、amount */
    private static <T> List<T> twoEntries(Class<T> type, String accNo) {
        // Parses one JSON text into whichever detail class is given, so the three detail types
        // must keep the same field names. accNo is spliced into the text unescaped, so it must
        // hold no double quote or backslash.
        return JSON.parseArray("[{\"orderSubNo\":\"1\",\"accNo\":\"" + accNo
                + "\",\"accName\":\"张三\",\"amount\":\"100.00\"},"
                + "{\"orderSubNo\":\"2\",\"accNo\":\"6217000010002000\",\"accName\":\"李四\",\"amount\":\"25.50\"}]", type);
    }

    public static Order order(BatchPaymentRes paymentRes) {
        List<TradeSub> subs = new ArrayList<>();
        // One TradeSub per result line, in the payment's order, carrying only its tradeSubNo; a
        // result without content or entryList throws NullPointerException here.
        for (NoticeDetail detail : paymentRes.getContent().getEntryList()) {
            TradeSub sub = new TradeSub();
            sub.setTradeSubNo(detail.getTradeSubNo());
            subs.add(sub);
        }
        Order order = new Order();
        order.setTradeNo(paymentRes.getContent().getTradeNo());
        order.setEntryList(subs);
        return order;
    }

    public static BankQueryReq bankQuery(String accNo) {
        BankQueryReq query = new BankQueryReq();
        query.setAccNo(accNo);
        return query;
    }

    /** 以银行的方式写出一条支付通知：内容为代付结果的 JSON 文本，并签名 */
    public static String noticeText(BatchPaymentRes paymentRes) throws Exception {
        BaseRes notice = new BaseRes();
        notice.setHead(head());
        // The whole payment result, as JSON text, becomes the notice content.
        notice.setContent(JSON.toJSONString(paymentRes.getContent()));
        // Signed only after the content is final, since any later change to content or head fields
        // would make the sign check fail.
        notice.getHead().setSign(Validates.getSign(notice.getHead(), notice.getContent()));
        // The content stays a string inside the notice JSON, so it is quoted and escaped there,
        // and parsing back into BaseRes restores the exact signed text.
        return JSON.toJSONString(notice);
    }

    private static void print(String job, Object result) {
        // Prints each result as one line: the job label, then its JSON.
        System.out.println(job + ": " + JSON.toJSONString(result));
    }
}
