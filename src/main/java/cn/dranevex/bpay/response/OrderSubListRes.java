/*
 * Status of a single sub-trade in an order query reply: its trade sub number, status string and
 * error message. These are the same fields as NoticeDetail, without the order sub number.
 */
package cn.dranevex.bpay.response;

public class OrderSubListRes {

    private String tradeSubNo;
    
    private String tradeSubStatus;
    
    private String errorMsg;


    public String getTradeSubNo() {
        return tradeSubNo;
    }

    public void setTradeSubNo(String tradeSubNo) {
        this.tradeSubNo = tradeSubNo;
    }

    public String getTradeSubStatus() {
        return tradeSubStatus;
    }

    public void setTradeSubStatus(String tradeSubStatus) {
        this.tradeSubStatus = tradeSubStatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    

}
