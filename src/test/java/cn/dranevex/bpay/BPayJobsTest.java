/*
 * Runs each business job end to end through the three clients against one BankServer started for
 * the whole class, and checks the error paths the jobs depend on. Every request is built from a
 * fresh head() and the BPayExample builders, so a changed sample value there changes what these
 * tests send and expect. BankServer keeps trades, statements and registrations in memory for the
 * whole run, so the tests that pay use different receiving accounts to keep their statements
 * apart. The order query, statement and notice tests each make their own payment first and build
 * on its result.
 */
package cn.dranevex.bpay;

import static cn.dranevex.bpay.example.BPayExample.bankQuery;
import static cn.dranevex.bpay.example.BPayExample.branch;
import static cn.dranevex.bpay.example.BPayExample.company;
import static cn.dranevex.bpay.example.BPayExample.head;
import static cn.dranevex.bpay.example.BPayExample.noticeText;
import static cn.dranevex.bpay.example.BPayExample.order;
import static cn.dranevex.bpay.example.BPayExample.payable;
import static cn.dranevex.bpay.example.BPayExample.payment;
import static cn.dranevex.bpay.example.BPayExample.receivable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.dranevex.bpay.api.impl.BPayClientImpl;
import cn.dranevex.bpay.api.impl.BQueryClientImpl;
import cn.dranevex.bpay.api.impl.BRegClientImpl;
import cn.dranevex.bpay.common.Validates;
import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.request.BankStatementReq;
import cn.dranevex.bpay.request.BatchPaymentReq;
import cn.dranevex.bpay.request.BranchQueryReq;
import cn.dranevex.bpay.request.OrderQueryReq;
import cn.dranevex.bpay.request.payable.PayableReq;
import cn.dranevex.bpay.request.receivable.ReceivableReq;
import cn.dranevex.bpay.request.reg.CompanyRegReq;
import cn.dranevex.bpay.request.reg.RegQueryReq;
import cn.dranevex.bpay.response.BankStatementContent;
import cn.dranevex.bpay.response.BaseRes;
import cn.dranevex.bpay.response.BatchPaymentRes;
import cn.dranevex.bpay.response.BranchList;
import cn.dranevex.bpay.response.NoticeDetail;
import cn.dranevex.bpay.response.NoticeRes;
import cn.dranevex.bpay.response.OrderSubListRes;
import cn.dranevex.bpay.response.OrderSubRes;
import cn.dranevex.bpay.response.payable.PayableContent;
import cn.dranevex.bpay.response.receivable.ReceivableContent;
import cn.dranevex.bpay.response.reg.CompanyRegRes;
import cn.dranevex.bpay.response.reg.RegStatus;

import bank.BankServer;
import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 每项业务经三个客户端走到替身银行（默认 request.url），以及业务所依赖的错误路径
 */
public class BPayJobsTest {

    /**
     * Shared by all tests: started before the first test and stopped without delay after the last,
     * so trades remembered by one test are still there for the next.
     */
    private static HttpServer bank;

    /**
     * JUnit 4 builds a new instance for each test method, so these clients are not shared between
     * tests.
     */
    private final BPayClientImpl payClient = new BPayClientImpl();
    private final BQueryClientImpl queryClient = new BQueryClientImpl();
    private final BRegClientImpl regClient = new BRegClientImpl();

    @BeforeClass
    public static void startBank() throws Exception {
        bank = BankServer.start();
    }

    @AfterClass
    public static void stopBank() {
        bank.stop(0);
    }

    /**
     * Pays the two sample lines under orderNo "P-" + accNo, e.g. "P-6222000011110001", the first
     * line to accNo and the second to 6217000010002000.
     */
    private BatchPaymentRes pay(String accNo) throws BPayException {
        BatchPaymentReq req = new BatchPaymentReq();
        req.setHead(head());
        req.setContent(payment("P-" + accNo, accNo));
        return payClient.batchPay(req);
    }

    /** 两笔明细都已成功，且各有 tradeSubNo */
    private static void assertPaid(String tradeNo, List<NoticeDetail> entries) {
        assertFalse(tradeNo.isEmpty());
        assertEquals(2, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            // Lines come back in request order, so the i-th line carries orderSubNo i + 1: "1"
            // then "2", as twoEntries builds them.
            assertEquals(String.valueOf(i + 1), entries.get(i).getOrderSubNo());
            // Both sample lines have a receiving account and a positive amount (100.00 and 25.50),
            // so neither may fail.
            assertEquals("SUCCESS", entries.get(i).getTradeSubStatus());
            assertFalse(entries.get(i).getTradeSubNo().isEmpty());
        }
    }

    @Test
    public void batchPayment() throws Exception {
        BatchPaymentRes res = pay("6222000011110001");
        // The bank must echo the caller's orderNo unchanged.
        assertEquals("P-6222000011110001", res.getContent().getOrderNo());
        assertPaid(res.getContent().getTradeNo(), res.getContent().getEntryList());
    }

    @Test
    public void payableJob() throws Exception {
        PayableReq req = new PayableReq();
        req.setHead(head());
        req.setContent(payable("A001"));
        PayableContent content = payClient.payable(req).getContent();
        assertEquals("A001", content.getOrderNo());
        assertPaid(content.getTradeNo(), content.getEntryList());
    }

    @Test
    public void receivableJob() throws Exception {
        ReceivableReq req = new ReceivableReq();
        req.setHead(head());
        req.setContent(receivable("R001"));
        ReceivableContent content = payClient.receivable(req).getContent();
        assertEquals("R001", content.getOrderNo());
        assertPaid(content.getTradeNo(), content.getEntryList());
    }

    @Test
    public void branchQuery() throws Exception {
        BranchQueryReq req = new BranchQueryReq();
        req.setHead(head());
        req.setContent(branch("ICBC", "北京"));
        List<BranchList> branches = payClient.queryBank(req).getContent();
        // Only rows matching both the bank code and the name fragment may come back, and at least
        // one must.
        assertFalse(branches.isEmpty());
        for (BranchList b : branches) {
            assertEquals("ICBC", b.getBankCode());
            assertTrue(b.getBranchName().contains("北京"));
            assertFalse(b.getBranchNo().isEmpty());
        }
    }

    @Test
    public void orderQueryFindsThePayment() throws Exception {
        // Pays first so the query has a real tradeNo and tradeSubNos; order(paid) copies them in
        // the order the payment returned them.
        BatchPaymentRes paid = pay("6222000011110002");
        OrderQueryReq req = new OrderQueryReq();
        req.setHead(head());
        req.setContent(order(paid));
        OrderSubRes content = payClient.querOrder(req).getContent();
        assertEquals(paid.getContent().getTradeNo(), content.getTradeNo());
        assertEquals(2, content.getEntryList().size());
        for (int i = 0; i < 2; i++) {
            OrderSubListRes sub = content.getEntryList().get(i);
            // Results are matched by position, so the query must answer in the order the
            // tradeSubNos were sent.
            assertEquals(paid.getContent().getEntryList().get(i).getTradeSubNo(), sub.getTradeSubNo());
            assertEquals("SUCCESS", sub.getTradeSubStatus());
        }
    }

    @Test
    public void statementListsThePayment() throws Exception {
        // Only the first payment line goes to 6222000011110003; the second goes to
        // 6217000010002000.
        NoticeDetail paid = pay("6222000011110003").getContent().getEntryList().get(0);
        BankStatementReq req = new BankStatementReq();
        req.setHead(head());
        req.setContent(bankQuery("6222000011110003"));
        BankStatementContent content = queryClient.queryBankStatement(req).getContent();
        assertEquals("6222000011110003", content.getAccNo());
        // Exactly one entry is expected because no other test pays into this account; reusing this
        // number in another paying test would make the count 2 whenever that test ran first.
        assertEquals(1, content.getEntryList().size());
        assertEquals(paid.getTradeSubNo(), content.getEntryList().get(0).getTradeSubNo());
        // The statement keeps the first line's amount text exactly as sent.
        assertEquals("100.00", content.getEntryList().get(0).getAmount());
    }

    @Test
    public void registrationAndItsQuery() throws Exception {
        CompanyRegReq regReq = new CompanyRegReq();
        regReq.setHead(head());
        regReq.setContent(company("测试科技有限公司", "91310000MA1K000001"));
        CompanyRegRes regRes = regClient.sendReg(regReq);
        // The new regAccNo is the only link between the registration and its query.
        String regAccNo = regRes.getContent().getRegAccNo();
        assertFalse(regAccNo.isEmpty());

        RegQueryReq queryReq = new RegQueryReq();
        queryReq.setHead(head());
        // The registration result itself is sent as query content, so its regAccNo is what the
        // query asks about.
        queryReq.setContent(regRes.getContent());
        RegStatus status = regClient.queryReg(queryReq).getContent();
        assertEquals(regAccNo, status.getRegAccNo());
        assertEquals("SUCCESS", status.getRegStatus());
    }

    @Test
    public void paymentNoticeIsCheckedAndRead() throws Exception {
        BatchPaymentRes paid = pay("6222000011110004");
        // noticeText signs a serialized payment result; parsing it back gives a BaseRes whose
        // content is still the exact signed text.
        BaseRes notice = JSON.parseObject(noticeText(paid), BaseRes.class);
        // The sign is checked on the raw content text before NoticeRes reads it.
        assertTrue(Validates.checkSign(notice.getHead(), notice.getContent()));
        NoticeRes res = new NoticeRes(notice);
        assertEquals(paid.getContent().getTradeNo(), res.getContent().getTradeNo());
        assertPaid(res.getContent().getTradeNo(), res.getContent().getEntryList());
    }

    @Test
    public void contentNotMatchingItsSignIsRejected() throws Exception {
        BaseRes notice = JSON.parseObject(noticeText(pay("6222000011110005")), BaseRes.class);
        // Turning each SUCCESS into FAIL changes the content text but not the sign made over the
        // original, so the check must fail.
        notice.setContent(notice.getContent().replace("SUCCESS", "FAIL"));
        assertFalse(Validates.checkSign(notice.getHead(), notice.getContent()));
    }

    @Test
    public void incompleteHeadFailsBeforeSending() throws Exception {
        BatchPaymentReq payReq = new BatchPaymentReq();
        payReq.setHead(head());
        // Two incomplete heads: the payment has no sendTime and the statement query has an empty
        // safeNo.
        payReq.getHead().setSendTime(null);
        payReq.setContent(payment("P002", "6222000011110006"));
        BankStatementReq statementReq = new BankStatementReq();
        statementReq.setHead(head());
        statementReq.getHead().setSafeNo("");
        statementReq.setContent(bankQuery("6222000011110006"));
        try {
            payClient.batchPay(payReq);
            fail("代付应因报文头不全而失败");
        } catch (BPayException e) {
            // The thrown BPayException must wrap another BPayException with code EDC002; any other
            // cause type fails the cast and so the test.
            assertEquals("EDC002", ((BPayException) e.getCause()).getErrCode());
        }
        try {
            queryClient.queryBankStatement(statementReq);
            fail("交易查询应因报文头不全而失败");
        } catch (BPayException e) {
            assertEquals("EDC002", ((BPayException) e.getCause()).getErrCode());
        }
    }

    @Test
    public void bankRefusalCarriesItsReason() throws Exception {
        BranchQueryReq req = new BranchQueryReq();
        req.setHead(head());
        // With both filters null, the test expects the bank to find nothing it can route on and to
        // refuse with HTTP 400.
        req.setContent(branch(null, null));
        try {
            payClient.queryBank(req);
            fail("空的支行查询应被银行拒绝");
        } catch (BPayException e) {
            // HttpUtil.getResponseAsString puts "HTTP " and the status before the bank's error
            // text, so the cause message starts with the status and the refusal reason; the
            // message also serves as the failure text.
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith("HTTP 400: 无法识别的报文内容"));
        }
    }
}
