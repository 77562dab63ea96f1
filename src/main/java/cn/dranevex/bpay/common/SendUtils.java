/*
 * Sends an already encoded body to a URL as a form-encoded POST and parses the JSON reply into a
 * BaseRes. The response classes then take that BaseRes, keeping its head and parsing its raw
 * content string.
 */
package cn.dranevex.bpay.common;

import cn.dranevex.bpay.response.BaseRes;
import cn.dranevex.bpay.util.HttpUtil;
import cn.dranevex.bpay.util.StringUtil;

import com.alibaba.fastjson.JSON;

import java.net.HttpURLConnection;
import java.net.URL;

public class SendUtils {
    
    public static final String ctype = "application/x-www-form-urlencoded;charset=UTF-8";
    
    public static BaseRes sendByPost(byte[] postData,String reqUrl) throws Exception {
        // A blank URL fails here, before any connection is opened.
        if(StringUtil.isBlank(reqUrl)){
            throw new Exception("请求地址为空");
        }
        HttpURLConnection conn = HttpUtil.getConnection(new URL(reqUrl), BPayConstants.METHOD_POST, ctype);
        // The length is the byte count of postData, so a null body throws NullPointerException at
        // this point.
        conn.setRequestProperty("Content-Length", Integer.toString(postData.length));
        conn.getOutputStream().write(postData);
        String rsp = HttpUtil.getResponseAsString(conn);
        return JSON.parseObject(rsp, BaseRes.class);
    }
}
