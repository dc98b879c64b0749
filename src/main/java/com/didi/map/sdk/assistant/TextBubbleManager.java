/*
 * Holds assistant bubble text in one process-wide instance and picks entries at random. There is
 * one list of text contents, set as a whole, and word lists kept per key. Callers fill the data
 * through setTextContents and putWords, then read it with randomTextContent, randomWord and
 * hasWords. Until data exists, reads return null, EMPTY or false.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// 文本泡的策略管理
public class TextBubbleManager {

    public static final String EMPTY = "";
    /**
     * Replaced as a whole by setTextContents, and may be null.
     */
    private List<TextContent> textContents;
    private Map<String, List<String>> wordMap = new HashMap<>();

    private TextBubbleManager() {
    }

    /**
     * Holder idiom: INSTANCE is built when Holder is first loaded, which happens on the first call
     * here.
     */
    public static TextBubbleManager getInstance() {
        return TextBubbleManager.Holder.INSTANCE;
    }

    private static class Holder {
        static final TextBubbleManager INSTANCE = new TextBubbleManager();
    }

    /**
     * 设置文本内容
     */
    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    /**
     * 随机获取一条气泡文案
     */
    public TextContent randomTextContent() {
        if (!CollectionUtils.isEmpty(textContents)) {
            // 通过List.size取出随机数
            Random random = new Random();
            // nextInt(size) yields 0 to size-1, so with three entries any index from 0 to 2 can be
            // returned.
            return textContents.get(random.nextInt(textContents.size()));
        }
        return null;
    }

    public void putWords(String key, List<String> list) {
        // Null or empty lists are dropped and leave an existing entry for the key in place; a
        // non-empty list replaces it.
        if (!CollectionUtils.isEmpty(list)) wordMap.put(key, list);
    }

    public String randomWord(String key) {
        if (!CollectionUtils.isEmpty(wordMap)) {
            List<String> list = wordMap.get(key);
            if (!CollectionUtils.isEmpty(list)) {
                Random random = new Random();
                return list.get(random.nextInt(list.size()));
            }
        }
        return EMPTY;
    }

    public String getSearchHint() {
        // Picks between two fixed hint strings by the parity of milliseconds since boot.
        long mills = SystemClock.uptimeMillis();
        // 奇数显示搜索 偶数显示导航
        return mills % 2 == 1
            ? "\u641c\u7d22\u5929\u5b89\u95e8"
            : "\u5bfc\u822a\u5230\u5929\u5b89\u95e8";
    }

    /**
     * True only when the key maps to a non-empty list, which matches the case where randomWord
     * returns a real word.
     */
    public boolean hasWords(String key) {
        if (!CollectionUtils.isEmpty(wordMap)) {
            List<String> list = wordMap.get(key);
            return !CollectionUtils.isEmpty(list);
        }
        return false;
    }
}
