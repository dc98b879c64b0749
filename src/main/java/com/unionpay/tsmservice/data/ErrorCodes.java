/*
 * Holds the string error codes used by the service and turns internal and third-party codes into
 * externally reported codes. mapErrorCode handles internal codes and mapThirdPartyCode handles
 * codes from a third-party SDK. Each returns "" for its own success code, a fixed code for null or
 * empty input, and a table entry for each known code. Any other input comes back with a one-digit
 * prefix marking its source: "1" for internal codes, "2" for third-party codes. Neither method
 * reads the constants below; both compare against literal strings.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * The constants only name code strings. The mapping methods match literal values, so changing a
 * constant here does not change any mapping.
 */
public class ErrorCodes {
	public static final String CODE_0012 = "0012";
	public static final String CODE_0013 = "0013";
	public static final String CODE_0014 = "0014";
	public static final String CODE_0015 = "0015";
	public static final String CODE_0016 = "0016";
	public static final String CODE_0017 = "0017";
	public static final String CODE_0018 = "0018";
	public static final String CODE_0019 = "0019";
	public static final String CODE_0020 = "0020";
	public static final String CODE_0021 = "0021";
	public static final String CODE_0022 = "0022";
	public static final String CODE_0023 = "0023";
	public static final String CODE_0024 = "0024";
	public static final String CODE_0025 = "0025";
	public static final String CODE_0026 = "0026";
	public static final String CODE_0027 = "0027";
	public static final String CODE_0028 = "0028";
	public static final String CODE_0029 = "0029";
	public static final String CODE_0030 = "0030";
	public static final String CODE_0031 = "0031";
	public static final String CODE_0032 = "0032";
	public static final String CODE_0033 = "0033";
	public static final String CODE_0034 = "0034";
	public static final String CODE_0035 = "0035";
	public static final String CODE_0036 = "0036";
	public static final String CODE_0040 = "0040";

    /**
     * Declared out of numeric order among the four-digit codes. Its position has no effect, since
     * fields are looked up by name.
     */
    public static final String CODE_10053 = "10053";
	public static final String CODE_0041 = "0041";
	public static final String CODE_0042 = "0042";
	public static final String CODE_0043 = "0043";
	public static final String CODE_0044 = "0044";
	public static final String CODE_0045 = "0045";
	public static final String CODE_0046 = "0046";
	public static final String CODE_0047 = "0047";
	public static final String CODE_0048 = "0048";
	public static final String CODE_0049 = "0049";
	public static final String CODE_0050 = "0050";
	public static final String CODE_0051 = "0051";
	public static final String CODE_0052 = "0052";
	public static final String CODE_0053 = "0053";
	public static final String CODE_0054 = "0054";
	public static final String CODE_0055 = "0055";
	public static final String CODE_1003 = "1003";
	public static final String CODE_10000 = "10000";
	public static final String CODE_10001 = "10001";
	public static final String CODE_10002 = "10002";
	public static final String CODE_10003 = "10003";
	public static final String CODE_10004 = "10004";
	public static final String CODE_10054 = "10054";
	public static final String CODE_10055 = "10055";
	public static final String CODE_10056 = "10056";
	public static final String CODE_10057 = "10057";
	public static final String CODE_10058 = "10058";
	public static final String CODE_10059 = "10059";
	public static final String CODE_10060 = "10060";
	public static final String CODE_10061 = "10061";
	/**
	 * These single-digit codes are separate from the zero-padded four-digit ones. CODE_0 is "0"
	 * and CODE_0000 is "0000", and mapErrorCode treats only "0000" as success, turning "0" into
	 * "10".
	 */
	public static final String CODE_0 = "0";
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";
	public static final String CODE_0056 = "0056";
	public static final String CODE_0000 = "0000";
	public static final String CODE_10038 = "10038";
	public static final String CODE_10013 = "10013";
	public static final String CODE_10025 = "10025";
	public static final String CODE_10032 = "10032";
	public static final String CODE_10033 = "10033";
	public static final String CODE_10018 = "10018";
	public static final String CODE_10049 = "10049";
	/**
	 * The _ALT constants hold the same strings as CODE_10000 to CODE_10004, so an equals
	 * comparison cannot tell them apart.
	 */
	public static final String CODE_10000_ALT = "10000";
	public static final String CODE_10048 = "10048";
	public static final String CODE_10024 = "10024";
	public static final String CODE_10012 = "10012";
	public static final String CODE_10039 = "10039";
	public static final String CODE_10002_ALT = "10002";
	public static final String CODE_10005 = "10005";
	public static final String CODE_10021 = "10021";
	public static final String CODE_10020 = "10020";
	public static final String CODE_10023 = "10023";
	public static final String CODE_10041 = "10041";
	public static final String CODE_10004_ALT = "10004";
	public static final String CODE_10047 = "10047";
	public static final String CODE_10052 = "10052";
	public static final String CODE_10007 = "10007";
	public static final String CODE_10008 = "10008";
	public static final String CODE_10036 = "10036";
	public static final String CODE_10034 = "10034";
	public static final String CODE_10028 = "10028";
	public static final String CODE_10019 = "10019";
	public static final String CODE_10043 = "10043";
	public static final String CODE_10044 = "10044";
	public static final String CODE_10015 = "10015";
	public static final String CODE_10014 = "10014";
	public static final String CODE_10027 = "10027";
	public static final String CODE_10003_ALT = "10003";
	public static final String CODE_10017 = "10017";
	public static final String CODE_10016 = "10016";
	public static final String CODE_10001_ALT = "10001";
	public static final String CODE_10031 = "10031";
	public static final String CODE_10029 = "10029";
	public static final String CODE_10040 = "10040";
	public static final String CODE_10030 = "10030";
	public static final String CODE_10011 = "10011";
	public static final String CODE_10009 = "10009";
	public static final String CODE_10022 = "10022";
	public static final String CODE_10006 = "10006";
	public static final String CODE_10026 = "10026";
	public static final String CODE_10035 = "10035";
	public static final String CODE_10010 = "10010";
	public static final String CODE_10050 = "10050";
	public static final String CODE_10037 = "10037";
	public static final String CODE_10042 = "10042";
	public static final String CODE_0001 = "0001";
	public static final String CODE_0002 = "0002";
	public static final String CODE_0003 = "0003";
	public static final String CODE_0004 = "0004";
	public static final String CODE_0005 = "0005";
	public static final String CODE_0006 = "0006";
	public static final String CODE_0007 = "0007";
	public static final String CODE_0008 = "0008";
	public static final String CODE_0009 = "0009";
	public static final String CODE_0010 = "0010";
	public static final String CODE_0011 = "0011";

	// 将内部错误码转换为对外错误码，未知的错误码加前缀 "1"
	public static String mapErrorCode(String code){
		// TextUtils.isEmpty covers both null and "", so neither reaches the comparisons below.
		// Callers get "00000" for them instead of a "1"-prefixed value.
		if(TextUtils.isEmpty(code)){
			return "00000";
		}
		// The success code yields an empty string rather than a code, so callers must treat "" as
		// meaning no error.
		if("0000".equals(code)){
			return "";
		}else if("10001".equals(code)){
			return "00001";
		}else if("10017".equals(code)){
			return "00004";
		}else if("10019".equals(code)){
			return "00005";
		}else if("10022".equals(code)){
			return "00006";
		}else if("10023".equals(code)){
			return "00007";
		}else if("10018".equals(code)){
			return "00008";
		}else if("10024".equals(code)){
			return "00009";
		}else if("10021".equals(code)){
			return "00010";
		}else if("10020".equals(code)){
			return "00011";
		}else if("10028".equals(code)){
			return "00012";
		}else if("10004".equals(code)){
			return "00001";
		}else if("10010".equals(code)){
			return "00001";
		}else if("10016".equals(code)){
			return "00001";
		}else if("10027".equals(code)){
			return "00033";
		}else if("10029".equals(code)){
			return "00023";
		}else if("10030".equals(code)){
			return "00024";
		}else if("10031".equals(code)){
			return "00035";
		}else if("10032".equals(code)){
			return "00025";
		}else if("10033".equals(code)){
			return "00034";
		}else if("10034".equals(code)){
			return "00029";
		}else if("10035".equals(code)){
			return "00030";
		}else if("10036".equals(code)){
			return "00032";
		}else if("10037".equals(code)){
			return "00026";
		}else if("10038".equals(code)){
			return "00027";
		}else if("10039".equals(code)){
			return "00028";
		}else if("10040".equals(code)){
			return "00036";
		}else if("10042".equals(code)){
			return "00054";
		}else if("0045".equals(code)){
			return "00046";
		}else if("10052".equals(code)){
			return "00053";
		}else if("10048".equals(code)){
			return "00048";
		}else if("10046".equals(code)){
			return "00049";
		}else if("10047".equals(code)){
			return "00047";
		}else if("10049".equals(code)){
			return "00051";
		}else if("10050".equals(code)){
			return "00052";
		}else if("10051".equals(code)){
			return "00050";
		}
		// Adding the int 1 to a String concatenates them, so "10053" becomes "110053" and "0012"
		// becomes "10012". Matching above is exact and case-sensitive, so any unmatched input gets
		// the prefix.
		return 1+code;
	}
	// 将第三方错误码转换为对外错误码，未知的错误码加前缀 "2"
	public static String mapThirdPartyCode(String code){
		// Null or empty third-party codes become "20000", mirroring "00000" in mapErrorCode.
		if(TextUtils.isEmpty(code)){
			return "20000";
		}
		// Matching here uses equalsIgnoreCase, so "third_party_sdk_0001" also maps to "20001". The
		// success code is six zeros, unlike the internal "0000".
		if("000000".equalsIgnoreCase(code)){
			return "";
		}else if("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code)){
			return "20001";
		}else if("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code)){
			return "20044";
		}else if("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code)){
			return "20045";
		}
		// Unknown codes keep their original text and case behind the "2" prefix, so "E99" becomes
		// "2E99".
		return 2+code;
	}
}
