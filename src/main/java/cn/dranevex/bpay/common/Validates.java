/*
 * Builds and checks the MD5 digest that signs each message. The head's safeNo and sendTime are
 * joined with the body string, and the result is hashed with DigestUtil. getSign produces the
 * value a sender puts in the head. checkSign recomputes the digest over a received head and body
 * and compares it with the head's sign. Both methods turn missing head fields and hashing errors
 * into BPayException with codes from ExceptionConstants.
 */
package cn.dranevex.bpay.common;

import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_CREATE_001;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_CREATE_002;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_VERIFY_001;
import static cn.dranevex.bpay.exception.ExceptionConstants.E_DIGEST_VERIFY_002;

import cn.dranevex.bpay.exception.BPayException;
import cn.dranevex.bpay.util.DigestUtil;
import cn.dranevex.bpay.util.StringUtil;

import java.security.MessageDigest;

/**
 * 
 * @描   述: 校验（签名）
 */
public class Validates {
    
    /**
     * For example, safeNo "A1", sendTime "20" and reqStr "{}" hash the string "A120{}". reqStr is
     * appended as given, so a null body is hashed as the text "null".
     */
    public static String getSign(MsgHead reqHead, String reqStr) throws BPayException {
        if (reqHead == null || StringUtil.isBlank(reqHead.getSafeNo())
                || StringUtil.isBlank(reqHead.getSendTime())) {
            throw new BPayException(E_DIGEST_CREATE_002, "生成摘要失败:生成摘要的要素不全");
        }
        StringBuffer s = new StringBuffer();
        s.append(reqHead.getSafeNo()).append(reqHead.getSendTime()).append(reqStr);
        try {
            // 生成摘要
            String digest = DigestUtil.encodeByMd5(s.toString());
            if (StringUtil.isBlank(digest)) {
                throw new BPayException(E_DIGEST_CREATE_001, "生成摘要失败:生成摘要为空");
            }
            return digest;
        } catch (Exception e) {
            // This also catches the blank-digest exception thrown just above and wraps it again
            // with the same code, so its errMsg becomes the inner "code:msg" text.
            throw new BPayException(E_DIGEST_CREATE_001, e.getMessage(), e);
        }
    }
    
    /**
     * Returns false rather than throwing when the digest is blank, the head has no sign, or the
     * two values differ. Exceptions are raised only for missing head fields or hashing failures.
     */
    public static boolean checkSign(MsgHead resHead, String resStr) throws BPayException {
        boolean digestFlg = false;
        if (resHead == null || StringUtil.isBlank(resHead.getSafeNo())
                || StringUtil.isBlank(resHead.getSendTime())) {
            throw new BPayException(E_DIGEST_VERIFY_002, "摘要校验失败，校验摘要的要素不全");
        }
        StringBuffer s = new StringBuffer();
        s.append(resHead.getSafeNo()).append(resHead.getSendTime()).append(resStr);
        try {
            // 生成摘要
            String digest = DigestUtil.encodeByMd5(s.toString());
            String sign = resHead.getSign();
            // The UTF-8 bytes are compared exactly, so hex digits in a different letter case count
            // as a mismatch.
            if (!StringUtil.isBlank(digest) && sign != null
                    && MessageDigest.isEqual(digest.getBytes(BPayConstants.DEFAULT_CHARSET),
                            sign.getBytes(BPayConstants.DEFAULT_CHARSET))) {
                digestFlg = true;
            }
        } catch (Exception e) {
            throw new BPayException(E_DIGEST_VERIFY_001, e.getMessage(), e);
        }
        return digestFlg;
    }
}
