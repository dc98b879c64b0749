package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * 后去字符串的拼音
 *
 * @param fullSpell Whether to convert every character; if false only the first character is converted
 */
fun String?.toPinYin(fullSpell: Boolean) =
    this?.trim()?.takeIf {
        // Null, empty or whitespace-only input returns null.
        it.isNotEmpty()
    }?.run {

        // Lowercase, no tone digits, and ü written as v.
        val pyFormat = HanyuPinyinOutputFormat().apply {
            vCharType = HanyuPinyinVCharType.WITH_V
            caseType = HanyuPinyinCaseType.LOWERCASE
            toneType = HanyuPinyinToneType.WITHOUT_TONE
        }

        val sbPYLower = StringBuffer()

        // The trimmed string is converted, so a leading space does not take the first character's place
        for (element in this) {

            val strHY: Array<String>? = try {
                PinyinHelper.toHanyuPinyinStringArray(element, pyFormat)
            } catch (e: Throwable) {
                null
            }

            // Characters with no reading, or whose lookup throws, are copied unchanged.
            if (strHY.isNullOrEmpty()) {
                sbPYLower.append(element)
            } else {
                // For characters with several readings only the first is used.
                sbPYLower.append(strHY[0])
            }

            // Only the first character is processed, so " 张" with fullSpell false gives "zhang".
            if (!fullSpell) {
                break
            }
        }

        sbPYLower.toString()
    }
