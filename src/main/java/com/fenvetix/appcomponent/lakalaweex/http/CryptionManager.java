/*
 * Unwraps encrypted response bodies and wraps request bodies in an encrypted envelope, using RSA
 * to carry a per-message Triple DES key and IV. A protected response holds a JSON object under
 * "data" with "resKey", an RSA-encrypted 32-character secret, and "resData", the Triple DES
 * ciphertext. The two decrypt methods turn that back into plain data, one as a JSON string and one
 * as Gson objects. Encryption builds the same 32-character secret, 24 key characters followed by 8
 * IV characters, and returns {"reqKey","reqData"}. All methods are static and keep no state beyond
 * the two key constants.
 */
package com.fenvetix.appcomponent.lakalaweex.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenvetix.appcomponent.lakalaweex.http.encryption.RsaUtil;
import com.fenvetix.appcomponent.lakalaweex.http.encryption.StringRandomUtil;
import com.fenvetix.appcomponent.lakalaweex.http.encryption.TrippleDes;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 对请求和返回进行加解密
 */
public class CryptionManager {
    /**
     * RSA key handed to RsaUtil.decrypt when opening the "resKey" secret of a response, in both
     * decrypt methods.
     */
    private static final String RSA_KEY="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsXa20AOdM7kOuqthd50O+i9SaqzJiHjgKqpLOQohmdXh6+9adXH+Rmliti6cfgFM2RsjSeciY2PMg/T2FzJ1u+zSNEhf9WGGpubJnI90lZdw8sdfD2i8D2tZGAVgLX98u1Jm6gHAH7JRkAGKil+I+01mMmVR/hREJapdJbSciRxh6bNUcDWkeqaQg6U1by3OYgV1gYYFUmu0Bi4xt5ux491D8Rd4aZZipS4QhIEXhxgnbJGkK/mvSQak3zPWhXjLnorog9ATF3sFCrfaMDyGkizrlXzkQcF7N2NhjUv77BRc8l+CwVoDyqRnk3cy0/ZbWmz52hexT57Aqx9zVglNOQIDAQAB";
    /**
     * Key handed to RsaUtil.encrypt when sealing the request secret in encrptionBody.
     */
    private static final String privateKey="YOUR_RSA_PRIVATE_KEY";
    /**
     * 解密
     * @param json 返回body
     * @return 解密后的body
     */
    public static String decrptionBody(String json) {
        // Parsing happens before the try, so if parseObject throws on malformed input, the
        // exception reaches the caller instead of the body being returned unchanged.
        Map<String,Object> oMap = JSON.parseObject(json);
        try {
            if (oMap.containsKey("data")&&oMap.get("data") != null && !"".equals(oMap.get("data"))){
                Map<String, String> dataMap = (Map<String, String>)(oMap.get("data"));
                if (dataMap != null && dataMap.containsKey("resKey") && dataMap.containsKey("resData")) {
                    String reqKey = dataMap.get("resKey");
                    String reqData = dataMap.get("resData");
                    String decrypt =   RsaUtil.decrypt(reqKey, RSA_KEY);
                    // The decrypted secret is split by position: characters 0 to 23 are the
                    // 24-byte Triple DES key and 24 to 31 the 8-byte IV. A secret shorter than 32
                    // characters throws here, the catch below swallows it, and the body comes back
                    // untouched.
                    String key = decrypt.substring(0, 24);
                    String divName = decrypt.substring(24, 32);
                    TrippleDes des = new TrippleDes("PKCS5Padding", divName.getBytes(Charset.forName("UTF-8")));
                    des.initKey(key.getBytes(Charset.forName("UTF-8")));
                    byte[] decrypt1 = des.decrypt(reqData);
                    String req = new String(decrypt1, Charset.forName("UTF-8"));
                    try {
                        // If the plaintext is not JSON, the parse error is only printed and "data"
                        // keeps its encrypted map, yet the body is still re-serialized on the next
                        // line.
                        oMap.put("data", JSON.parse(req));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    json = JSON.toJSONString(oMap);
                }
            }
        }catch (Exception e){

        }
        // Holds the re-serialized body only when every step succeeded; any exception leaves the
        // original input.
        return json;
    }


    /**
     * 解密
     * @param json 返回body
     * @return 解密后的对象
     */
    public static Object decrptionBodyObject(String json) {
        Gson gson = new Gson();
        // The body is parsed twice. oMap is the fallback returned when there is no encrypted data
        // or decryption fails, and oMap2 is the mutable map that receives the decrypted "data".
        Object oMap = gson.fromJson(json, Object.class);
        Map<String, Object> oMap2 = gson.fromJson(json, Map.class);
        try {
            if (oMap2.containsKey("data") && oMap2.get("data") != null && !"".equals(oMap2.get("data"))) {
                Map<String, String> dataMap = (Map<String, String>) (oMap2.get("data"));
                if (dataMap != null && dataMap.containsKey("resKey") && dataMap.containsKey("resData")) {
                    String reqKey = dataMap.get("resKey");
                    String reqData = dataMap.get("resData");
                    String decrypt =   RsaUtil.decrypt(reqKey, RSA_KEY);
                    String key = decrypt.substring(0, 24);
                    String divName = decrypt.substring(24, 32);
                    TrippleDes des = new TrippleDes("PKCS5Padding", divName.getBytes(Charset.forName("UTF-8")));
                    des.initKey(key.getBytes(Charset.forName("UTF-8")));
                    byte[] decrypt1 = des.decrypt(reqData);
                    String req = new String(decrypt1, Charset.forName("UTF-8"));
                    try {
                        oMap2.put("data", gson.fromJson(req, Object.class));
                        oMap = oMap2;
                    } catch (JsonSyntaxException e) {
                        // Plaintext that is not JSON is kept as a raw string under "data" rather
                        // than dropped.
                        oMap2.put("data", req);
                        oMap = oMap2;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oMap;
    }
    /**
     * 加密
     * @param json 请求body
     * @return 加密后的body，不加密时为null
     */
    public static String encrptionBody(String json,boolean isPorc){
        // Returns null, not the input, when the body is empty or encryption is off, so callers
        // must fall back to the plain body themselves.
        if (TextUtils.isEmpty(json)||isPorc==false){
            return null;
        }
        String key = StringRandomUtil.getStringRandom(8);
        String divName = StringRandomUtil.getStringRandom(24);
        // divName (24 characters) comes first and key (8 characters) second, giving the same 24+8
        // layout that the decrypt methods split at index 24. The 24-character value becomes the
        // Triple DES key and the 8-character value the IV.
        String reqKey = RsaUtil.encrypt(divName + key, privateKey);
        TrippleDes des = new TrippleDes("PKCS5Padding", key.getBytes(Charset.forName("UTF-8")));
        des.initKey(divName.getBytes(Charset.forName("UTF-8")));
        String reqData = des.encrypt(json.getBytes(Charset.forName("UTF-8")));
        Map<String, String> rs = new HashMap<>();
        rs.put("reqKey", reqKey);
        rs.put("reqData", reqData);
        json = JSON.toJSONString(rs);
        return json;
    }

}
