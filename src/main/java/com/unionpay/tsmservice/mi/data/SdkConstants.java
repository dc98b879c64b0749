/*
 * Holds the string keys, fixed values, numeric codes and a UTF-8 charset shared by the SDK's data
 * classes, all as static fields of a class that cannot be instantiated. Most String fields hold a
 * literal equal to the field name, so a key can be found by searching for its text; a few differ,
 * such as the underscore-prefixed and snake_case ones. Every field except utf8Charset is a
 * compile-time constant, which the Java compiler copies into each class that uses it, so changing
 * a value only takes effect once those classes are recompiled.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class SdkConstants {
	/**
	 * The private constructor stops callers from creating or subclassing the class, which only
	 * serves as a holder of static fields.
	 */
	private SdkConstants() {
	}

	/**
	 * Keys for keyboard layout and behaviour options; lookups use the literal text, so renaming a
	 * field does not change the key it stands for.
	 */
	public static final String confirmBtnHeight = "confirmBtnHeight";
	public static final String startX = "startX";
	public static final String startY = "startY";
	public static final String isDefaultPosition = "isDefaultPosition";
	public static final String numSize = "numSize";
	public static final String isAudio = "isAudio";
	public static final String isVibrate = "isVibrate";
	public static final String enableOKBtn = "enableOKBtn";
	public static final String doneRight = "doneRight";
	public static final String secureWidth = "secureWidth";
	public static final String secureHeight = "secureHeight";
	public static final String titleDrawablePadding = "titleDrawablePadding";
	public static final String titleColor = "titleColor";
	public static final String titleSize = "titleSize";
	public static final String numberKeyColor = "numberKeyColor";
	public static final String titleFont = "titleFont";
	public static final String enableLightStatusBar = "enableLightStatusBar";
	public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
	public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
	
	/**
	 * Keys for keyboard and title bitmaps, followed by card, contact, app-download and vendor-pay
	 * fields; as above, each literal repeats its field name exactly, case included.
	 */
	public static final String keyboardBgBitmap = "keyboardBgBitmap";
	public static final String titleBgBitmap = "titleBgBitmap";
	public static final String titleIconBitmap = "titleIconBitmap";
	public static final String titleDropBitmap = "titleDropBitmap";
	public static final String doneForeBitmap = "doneForeBitmap";
	public static final String doneBgBitmap = "doneBgBitmap";
	public static final String delForeBitmap = "delForeBitmap";
	public static final String sessionKey = "sessionKey";
	public static final String mpan = "mpan";
	public static final String cardType = "cardType";
	public static final String opStatus = "opStatus";
	public static final String quota = "quota";
	public static final String callCenterNumber = "callCenterNumber";
	public static final String email = "email";
	public static final String website = "website";
	public static final String apkIcon = "apkIcon";
	public static final String apkName = "apkName";
	public static final String apkPackageName = "apkPackageName";
	public static final String apkDownloadUrl = "apkDownloadUrl";
	public static final String apkSign = "apkSign";
	public static final String cardCapability = "cardCapability";
	public static final String tokenId = "tokenId";
	public static final String tag = "tag";
	public static final String vendorPayName = "vendorPayName";
	public static final String vendorPayAliasType = "vendorPayAliasType";
	public static final String vendorPayStatus = "vendorPayStatus";
	public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
	public static final String cardNumber = "cardNumber";
	public static final String cardNumberFromVendor = "cardNumberFromVendor";
	public static final String accountStatus = "accountStatus";
	public static final String unsupportedDesc = "unsupportedDesc";
	public static final String guideType = "guideType";
	public static final String nfcStatus = "nfcStatus";
	
	/**
	 * Styling keys come in up to three forms for the same stem, a Bitmap, a Color and a NinePatch
	 * key, e.g. numBgBitmap, numBgColor and numBgNinePatch all share the numBg stem;
	 * numForeBitmaps is the plural bitmap key.
	 */
	public static final String getCardInfoChannels = "getCardInfoChannels";
	public static final String delBgBitmap = "delBgBitmap";
	public static final String numBgBitmap = "numBgBitmap";
	public static final String numForeBitmaps = "numForeBitmaps";
	public static final String keyboardBgColor = "keyboardBgColor";
	public static final String titleBgColor = "titleBgColor";
	public static final String doneBgColor = "doneBgColor";
	public static final String delBgColor = "delBgColor";
	public static final String numBgColor = "numBgColor";
	public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
	public static final String delBgNinePatch = "delBgNinePatch";
	public static final String doneBgNinePatch = "doneBgNinePatch";
	public static final String numBgNinePatch = "numBgNinePatch";
	public static final String titleBgNinePatch = "titleBgNinePatch";

	public static final String seId = "seId";
	/**
	 * Unlike the neighbouring keys, these two literals start with an underscore that the field
	 * name lacks, so any code matching the raw text must include it.
	 */
	public static final String cardListStatus = "_cardListStatus";
	public static final String cardListStatusNew = "_cardListStatusNew";

	public static final String encryptData = "encryptData";
	public static final String appAid = "appAid";
	public static final String isQRCard = "isQRCard";
	public static final String appVersion = "appVersion";
	public static final String appName = "appName";
	public static final String appIcon = "appIcon";
	public static final String lastDigits = "lastDigits";
	public static final String mpanStatus = "mpanStatus";
	public static final String mpanId = "mpanId";
	public static final String issuerName = "issuerName";

	/**
	 * The literal carries a leading underscore that is not in the field name.
	 */
	public static final String keyboard = "_keyboard";
	/**
	 * Two-character values: "01" and "00" differ from the one-character "1" and "0" defined
	 * further down, so String.equals between the two forms is false.
	 */
	public static final String value01 = "01";
	public static final String value00 = "00";
	public static final String interfaceId = "interfaceId";
	public static final String transId = "transId";
	public static final String transType = "transType";
	public static final String transDate = "transDate";
	public static final String amount = "amount";
	public static final String orderNo = "orderNo";
	public static final String messageId = "messageId";
	public static final String messageDate = "messageDate";
	public static final String expirationDate = "expirationDate";
	public static final String messagePriority = "messagePriority";
	public static final String windowSize = "windowSize";
	public static final String content = "content";
	public static final String token = "token";
	public static final String queryId = "queryId";
	public static final String label = "label";
	public static final String value = "value";
	public static final String available = "available";
	/**
	 * These literals use snake_case (rel_value, discount_value) while the field names are
	 * camelCase, so the text to match differs from the identifier.
	 */
	public static final String relValue = "rel_value";
	public static final String discountValue = "discount_value";
	public static final String promotionId = "promotionId";
	public static final String params = "params";
	public static final String otpExpirationDate = "otpExpirationDate";
	public static final String userName = "userName";
	public static final String merchantId = "merchantId";
	public static final String loginStatus = "loginStatus";
	public static final String passwordForPayStatus = "passwordForPayStatus";
	public static final String payWithNFCStatus = "payWithNFCStatus";
	public static final String orderNumber = "orderNumber";
	public static final String merchantName = "merchantName";
	/**
	 * Holds the same text as merchantId; both are compile-time String constants and therefore
	 * interned, so merchantId == merchantIdAlt is true as well as equals.
	 */
	public static final String merchantIdAlt = "merchantId";
	public static final String orderAmount = "orderAmount";
	public static final String discountAmount = "discountAmount";
	public static final String payAmount = "payAmount";
	public static final String signedData = "signedData";
	public static final String signKeyIndex = "signKeyIndex";
	public static final String currencyCode = "currencyCode";
	public static final String mac = "mac";
	public static final String macKeyIndex = "macKeyIndex";
	public static final String iccData = "iccData";
	public static final String verifyMethod = "verifyMethod";
	public static final String secretKey = "secretKey";
	public static final String extraInfo = "extraInfo";
	public static final String supportCardAttr = "supportCardAttr";
	public static final String issuerId = "issuerId";
	public static final String cardStatus = "cardStatus";
	public static final String dpan = "dpan";
	public static final String fpan = "fpan";
	public static final String deviceType = "deviceType";
	public static final String cardInfo = "cardInfo";
	public static final String isStartInForeground = "isStartInForeground";

	public static final String callback = "callback";
	/**
	 * From here the int constants are named by value plus a letter suffix, and several hold the
	 * same number, e.g. countOneB, countOneC, countOneD and countOneE are all 1; each is
	 * independent, so changing one leaves its twins unchanged.
	 */
	public static final int count20 = 20;
	/**
	 * Mixed-case labels "OK" and "Del"; String.equals is case-sensitive, so "ok" or "DEL" would
	 * not match.
	 */
	public static final String keyOk = "OK";
	public static final String keyDel = "Del";
	public static final int countZeroC = 0;
	public static final int countOneB = 1;
	public static final int countTwoB = 2;
	public static final int countThreeB = 3;
	public static final String value01B = "01";
	public static final int countZeroD = 0;
	public static final int countOneC = 1;
	public static final int countTwoC = 2;
	/**
	 * The suffix includes its leading dot, so base + ".jar" gives "base.jar" without adding a
	 * separator.
	 */
	public static final String jarSuffix = ".jar";
	public static final String vendorManufacturer = "Xiaomi";
	public static final int code2000 = 2000;
	public static final int code2001 = 2001;
	public static final int code2002 = 2002;
	public static final int codeMinusOneD = -1;
	public static final String startActivity = "startActivity";
	public static final int countOneD = 1;
	public static final String activityPath = "activityPath";
	public static final String activityPackageName = "activityPackageName";
	public static final String startActivityFlag = "startActivityFlag";
	/**
	 * Version strings use zero-padded two-digit fields, so String.compareTo orders them as numbers
	 * would: "01.00.38" sorts before "01.00.40" because '3' precedes '4' at the first differing
	 * character.
	 */
	public static final String version010002 = "01.00.02";
	public static final String version010019 = "01.00.19";
	public static final String version010031 = "01.00.31";
	public static final String version010038 = "01.00.38";
	public static final String walletPhoneNo = "walletPhoneNo";
	public static final String simNum = "simNum";
	public static final String simNo = "simNo";
	public static final String simNo2 = "simNo2";
	public static final String rootFlag = "rootFlag";
	public static final String sessionId = "sessionId";
	public static final String scene = "scene";
	public static final String userRealName = "userRealName";
	public static final String userIDCard = "userIDCard";
	public static final String actionType = "actionType";
	public static final int countZeroE = 0;
	public static final int countOneE = 1;
	public static final int countTwoD = 2;
	/**
	 * value0/value0B and value1/value1B hold identical single-digit text; as interned constants
	 * each pair behaves the same under both equals and ==.
	 */
	public static final String value0 = "0";
	public static final String value1 = "1";
	public static final String value1B = "1";
	public static final String value0B = "0";
	/**
	 * The trailing underscore keeps appended text separate, e.g. passwordKeyBoardPrefix + "1"
	 * gives "passwordKeyBoard_1".
	 */
	public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
	public static final int code1000 = 1000;
	public static final int code1001 = 1001;
	public static final int count245 = 245;
	public static final int countThreeC = 3;
	public static final int count12B = 12;
	public static final int count6B = 6;
	public static final int countThreeD = 3;
	public static final int count10B = 10;

	public static final String callbackFlag = "callbackFlag";
	/**
	 * A fixed run of '0' characters; its length is part of the value, so trimming or padding it
	 * produces a different string.
	 */
	public static final String zeroString = "0000000000000000000000";
	public static final String tsmClientPackageName = "com.miui.tsmclient";
	public static final String rsaEncryptSeId = "rsaEncryptSeId";
	public static final String sm2EncryptSeId = "sm2EncryptSeId";
	/**
	 * Kept apart from the other version strings but in the same zero-padded format, so it sorts
	 * after "01.00.38".
	 */
	public static final String version010040 = "01.00.40";
	public static final int count47 = 47;
	/**
	 * Status values whose literal equals the field name, grouped by prefix or pair: three account
	 * states, three guide types, three NFC states, then logged-in, setup and enabled/disabled
	 * pairs.
	 */
	public static final String accountNormal = "accountNormal";
	public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
	public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
	public static final String guideTypeNone = "guideTypeNone";
	public static final String guideTypeUnionPay = "guideTypeUnionPay";
	public static final String guideTypeVendorPay = "guideTypeVendorPay";
	public static final String nfcWithSE = "nfcWithSE";
	public static final String nfcWithoutSE = "nfcWithoutSE";
	public static final String noNfc = "noNfc";
	public static final String loggedIn = "loggedIn";
	public static final String notLoggedIn = "notLoggedIn";
	public static final String setupComplete = "setupComplete";
	public static final String setupInComplete = "setupInComplete";
	public static final String enabled = "enabled";
	public static final String disabled = "disabled";
	public static final int countOneF = 1;
	public static final int countTwoE = 2;
	public static final int countZeroF = 0;
	public static final int countOneG = 1;
	public static final int countTwoF = 2;
	public static final int countThreeE = 3;
	public static final int count4B = 4;
	/**
	 * Card-type values are upper case, unlike the camelCase status values above; with
	 * case-sensitive equals, "credit" does not match credit.
	 */
	public static final String credit = "CREDIT";
	public static final String debit = "DEBIT";
	public static final String progressCallbackFlag = "progressCallbackFlag";
	public static final String innerInterfaceFlag = "innerInterfaceFlag";

	public static final String info = "info";
	public static final String signature = "signature";
	public static final String packageName = "packageName";
	public static final String jarVersionCode = "jarVersionCode";

	/**
	 * Layout keys; row here and col further down are separate keys that share no prefix.
	 */
	public static final String title = "title";
	public static final String width = "width";
	public static final String height = "height";
	public static final String titleHeight = "titleHeight";
	public static final String row = "row";

	public static final String errorCode = "errorCode";

	/**
	 * Another block of numeric codes in which every negative value from -1 to -8 appears, next to
	 * counts and codes in the thousands; there are duplicates, e.g. code1000, code1000B and
	 * code1000C all equal 1000.
	 */
	public static final int countThree = 3;
	public static final int count15 = 15;
	public static final int code1002 = 1002;
	public static final int code1003 = 1003;
	public static final int count8 = 8;

	public static final String hostPackageName = "hostPackageName";
	public static final int countZero = 0;
	public static final String verifyStatus = "verifyStatus";
	public static final int count14 = 14;
	public static final int countTwo = 2;
	public static final String errorDesc = "errorDesc";
	public static final int codeMinusTwo = -2;
	public static final int codeMinusFive = -5;
	public static final int count11 = 11;
	public static final int count10 = 10;
	public static final int count13 = 13;
	public static final String result = "result";
	public static final int codeMinusFour = -4;
	public static final String verifyMsg = "verifyMsg";
	public static final String hostHash = "hostHash";
	public static final int codeMinusSeven = -7;
	public static final int codeMinusEight = -8;
	public static final int code1000B = 1000;
	public static final int code1004 = 1004;
	public static final int count18 = 18;
	public static final int count9 = 9;
	public static final String phoneNumber = "phoneNumber";
	/**
	 * Same literal as phoneNumber, just as interfaceIdAlt and resultAlt below repeat interfaceId
	 * and result; either field of each pair yields the identical interned String.
	 */
	public static final String phoneNumberAlt = "phoneNumber";
	public static final int count5 = 5;
	public static final int count4 = 4;
	public static final int count17 = 17;
	public static final int codeMinusThree = -3;
	public static final int count7 = 7;
	public static final int count6 = 6;
	public static final int codeMinusOneB = -1;
	public static final int code1001B = 1001;
	public static final int count19 = 19;
	public static final String interfaceIdAlt = "interfaceId";
	public static final int code1000C = 1000;
	public static final int countOne = 1;
	public static final int codeMinusOneC = -1;
	public static final int count12 = 12;
	public static final int codeMinusSix = -6;
	public static final int count16 = 16;
	public static final int code111 = 111;
	public static final int countZeroB = 0;
	public static final String srcPackageName = "srcPackageName";
	public static final String resultAlt = "result";

	/**
	 * Padding keys come as an outer and an inner set, one key per side, followed by keys for the
	 * confirm button's right padding and width.
	 */
	public static final String col = "col";
	public static final String outPaddingLeft = "outPaddingLeft";
	public static final String outPaddingTop = "outPaddingTop";
	public static final String outPaddingRight = "outPaddingRight";
	public static final String outPaddingBottom = "outPaddingBottom";
	public static final String innerPaddingLeft = "innerPaddingLeft";
	public static final String innerPaddingTop = "innerPaadingTop";
	public static final String innerPaddingRight = "innerPaddingRight";
	public static final String innerPaddingBottom = "innerPaddingBottom";
	public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
	public static final String confirmBtnWidth = "confirmBtnWidth";
	
	
	/**
	 * Resolved once during class initialisation; UTF-8 is one of the charsets every Java platform
	 * must support, so forName does not throw here. Unlike the other fields this is not a
	 * compile-time constant, so callers read it from this class at run time instead of having it
	 * copied in.
	 */
	public static final Charset utf8Charset = Charset.forName("utf-8");
}
