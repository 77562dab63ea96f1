/*
 * 银行企业支付网关的替身（stand-in），不是银行本身，供测试与示例使用。
 * 只用 JDK com.sun.net.httpserver 与 fastjson：监听 parameter.properties 中 request.url 的地址，
 * 校验报文头与签名，按内容的顶层字段区分业务，依据所收请求与内存中记住的交易作答，
 * 并以 MD5(safeNo + sendTime + 内容) 签名；无法处理的请求以 HTTP 400 与原因作答。
 */
package bank;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BankServer {

    /** 支行表：bankCode, branchNo, branchName */
    private static final String[][] BRANCHES = {
        {"ICBC", "102100000011", "中国工商银行北京西单支行"},
        {"ICBC", "102100000028", "中国工商银行北京朝阳支行"},
        {"ICBC", "102290000035", "中国工商银行上海浦东支行"},
        {"CCB", "105100000017", "中国建设银行北京海淀支行"},
        {"CCB", "105290000024", "中国建设银行上海徐汇支行"},
    };

    /** tradeNo -> tradeSubNo -> 明细结果 */
    private final Map<String, Map<String, JSONObject>> trades = new HashMap<>();
    /** accNo -> 成功入账的明细 */
    private final Map<String, List<JSONObject>> statements = new HashMap<>();
    private final Set<String> regAccNos = new HashSet<>();
    private long seq = 0;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("替身银行已启动，请求地址: " + requestUrl());
    }

    /** 在 request.url 的主机、端口与路径上启动 */
    public static HttpServer start() throws IOException {
        URL url = new URL(requestUrl());
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        BankServer bank = new BankServer();
        server.createContext(url.getPath(), bank::handle);
        server.start();
        return server;
    }

    private static String requestUrl() throws IOException {
        Properties p = new Properties();
        try (InputStream is = BankServer.class.getClassLoader().getResourceAsStream("parameter.properties")) {
            p.load(is);
        }
        return p.getProperty("request.url").trim();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer(read(exchange.getRequestBody()));
        } catch (RuntimeException e) {
            status = 400;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String answer(String text) {
        JSONObject req = JSON.parseObject(text, Feature.OrderedField);
        JSONObject head = req == null ? null : req.getJSONObject("head");
        if (head == null || blank(head.getString("safeNo")) || blank(head.getString("sendTime"))) {
            throw new IllegalArgumentException("报文头不全: 缺少 safeNo 或 sendTime");
        }
        JSONObject content = req.getJSONObject("content");
        String safeNo = head.getString("safeNo");
        if (!md5(safeNo + head.getString("sendTime") + JSON.toJSONString(content)).equals(head.getString("sign"))) {
            throw new IllegalArgumentException("验签失败: sign 与报文内容不符");
        }
        Object result;
        if (content == null) {
            throw new IllegalArgumentException("无法识别的报文内容: 内容为空");
        } else if (content.containsKey("regAccNo")) {
            result = queryReg(content.getString("regAccNo"));
        } else if (content.containsKey("companyName")) {
            result = register();
        } else if (content.containsKey("bankCode") || content.containsKey("branchName")) {
            result = queryBranch(content.getString("bankCode"), content.getString("branchName"));
        } else if (content.containsKey("orderNo")) {
            result = pay(content);
        } else if (content.containsKey("tradeNo")) {
            result = queryOrder(content);
        } else if (content.containsKey("accNo")) {
            result = statement(content.getString("accNo"));
        } else {
            throw new IllegalArgumentException("无法识别的报文内容: " + content.keySet());
        }
        String resContent = JSON.toJSONString(result);
        JSONObject resHead = new JSONObject(true);
        resHead.put("safeNo", safeNo);
        resHead.put("sendTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        resHead.put("sign", md5(safeNo + resHead.getString("sendTime") + resContent));
        JSONObject res = new JSONObject(true);
        res.put("head", resHead);
        res.put("content", resContent);
        return res.toJSONString();
    }

    /** 代付、应付、应收：每笔明细成功或失败，成功的记入收款账户的流水 */
    private JSONObject pay(JSONObject content) {
        String tradeNo = "T" + (++seq);
        Map<String, JSONObject> subs = new HashMap<>();
        JSONArray results = new JSONArray();
        JSONArray entries = content.getJSONArray("entryList");
        for (int i = 0; entries != null && i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            String accNo = entry.getString("accNo");
            String error = blank(accNo) ? "收款账号为空"
                    : positive(entry.getString("amount")) ? null : "金额须为正数";
            JSONObject r = new JSONObject(true);
            r.put("orderSubNo", entry.getString("orderSubNo"));
            r.put("tradeSubNo", tradeNo + "-" + (i + 1));
            r.put("tradeSubStatus", error == null ? "SUCCESS" : "FAIL");
            r.put("errorMsg", error);
            if (error == null) {
                JSONObject row = new JSONObject(true);
                row.put("tradeNo", tradeNo);
                row.put("tradeSubNo", r.getString("tradeSubNo"));
                row.put("amount", entry.getString("amount"));
                statements.computeIfAbsent(accNo, k -> new ArrayList<>()).add(row);
            }
            subs.put(r.getString("tradeSubNo"), r);
            results.add(r);
        }
        trades.put(tradeNo, subs);
        JSONObject res = new JSONObject(true);
        res.put("orderNo", content.getString("orderNo"));
        res.put("tradeNo", tradeNo);
        res.put("entryList", results);
        return res;
    }

    private JSONObject queryOrder(JSONObject content) {
        String tradeNo = content.getString("tradeNo");
        Map<String, JSONObject> subs = trades.getOrDefault(tradeNo, Collections.emptyMap());
        JSONArray results = new JSONArray();
        JSONArray asked = content.getJSONArray("entryList");
        for (int i = 0; asked != null && i < asked.size(); i++) {
            String tradeSubNo = asked.getJSONObject(i).getString("tradeSubNo");
            JSONObject known = subs.get(tradeSubNo);
            JSONObject r = new JSONObject(true);
            r.put("tradeSubNo", tradeSubNo);
            r.put("tradeSubStatus", known == null ? "FAIL" : known.getString("tradeSubStatus"));
            r.put("errorMsg", known == null ? "无此交易" : known.getString("errorMsg"));
            results.add(r);
        }
        JSONObject res = new JSONObject(true);
        res.put("tradeNo", tradeNo);
        res.put("entryList", results);
        return res;
    }

    private JSONObject statement(String accNo) {
        JSONObject res = new JSONObject(true);
        res.put("accNo", accNo);
        res.put("entryList", statements.getOrDefault(accNo, Collections.emptyList()));
        return res;
    }

    private JSONObject register() {
        String regAccNo = "R" + (++seq);
        regAccNos.add(regAccNo);
        JSONObject res = new JSONObject(true);
        res.put("regAccNo", regAccNo);
        return res;
    }

    private JSONObject queryReg(String regAccNo) {
        JSONObject res = new JSONObject(true);
        res.put("regAccNo", regAccNo);
        res.put("regStatus", regAccNos.contains(regAccNo) ? "SUCCESS" : "NOT_FOUND");
        return res;
    }

    private JSONArray queryBranch(String bankCode, String branchName) {
        JSONArray rows = new JSONArray();
        for (String[] b : BRANCHES) {
            if ((blank(bankCode) || b[0].equals(bankCode)) && (blank(branchName) || b[2].contains(branchName))) {
                JSONObject row = new JSONObject(true);
                row.put("bankCode", b[0]);
                row.put("branchNo", b[1]);
                row.put("branchName", b[2]);
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean positive(String amount) {
        try {
            return new BigDecimal(amount.trim()).signum() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = is.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
