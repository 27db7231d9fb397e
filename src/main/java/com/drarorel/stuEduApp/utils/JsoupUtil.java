/*
 * Parses HTML with Jsoup to collect attribute values and to rewrite placeholder elements. For each
 * placeholder, its data-meta attribute has its Base64 characters restored, is decrypted with
 * AESCrypt and is mapped from JSON to DataMetaModel. A replacement element is then inserted before
 * the placeholder, which is removed. Only the body's inner HTML is returned, so head content is
 * dropped.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;

import com.drarorel.stuEduApp.ui.web.model.DataMetaModel;
import com.drarorel.stuEduApp.utils.aes.AESCrypt;
import com.google.gson.Gson;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * 用 Jsoup 处理 html：取资源地址、把视频/附件占位图换成可用的标签
 */
public class JsoupUtil {
    private static JsoupUtil instance;

    public static JsoupUtil getInstance() {
        if (instance == null) {
            instance = new JsoupUtil();
        }
        return instance;
    }

    /**
     * cssQuery（如 "img[src]"）选中的元素的 src
     */
    public List<String> findhtmlDataSrcs(String html, String cssQuery) {
        List<String> srcs = new ArrayList<>();
        for (Element element : Jsoup.parse(html).select(cssQuery)) {
            // A matched element without a src attribute contributes an empty string.
            srcs.add(element.attr("src"));
        }
        return srcs;
    }

    /**
     * 解密 className 占位图的 data-meta，视频换成 video 标签，附件换成链接；返回 body 的 html
     */
    public static String findAllByClass(Context context, String html, String className) {
        Document document = Jsoup.parse(html);
        for (Element element : document.getElementsByClass(className)) {
            // The three marker tokens stand for "+", "=" and "/"; putting them back makes the text
            // standard Base64 again.
            String data = element.attr("data-meta").replace("_a1A_", "+").replace("_b2B_", "=").replace("_c3C_", "/");
            DataMetaModel meta;
            try {
                meta = new Gson().fromJson(AESCrypt.decrypt("data-meta", data), DataMetaModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                // A placeholder that fails to decrypt or parse stays in the page unchanged, and
                // the loop moves on.
                continue;
            }
            if (meta == null) {
                continue;
            }
            // Types other than video and onlyoffice leave the placeholder in place.
            if ("video".equals(meta.getType())) {
                // The player takes 30% of the screen width, with height at 0.618 of that width; a
                // 1080 px screen gives width 324 and height 200.
                int width = UiUtils.getScreenWidth(context) * 3 / 10;
                element.before(new Element("video").attr("src", String.valueOf(meta.getSrc()))
                        .attr("poster", String.valueOf(meta.getPoster()))
                        .attr("width", String.valueOf(width))
                        .attr("height", String.valueOf((int) (width * 0.618)))
                        .attr("controls", "controls"));
                element.remove();
            } else if ("onlyoffice".equals(meta.getType())) {
                // String.valueOf turns a missing field into the text "null" rather than throwing.
                String name = String.valueOf(meta.getName());
                Element paragraph = new Element("p");
                paragraph.appendElement("a").attr("href", String.valueOf(meta.getIfrSrc())).attr("title", name).text(name);
                element.before(paragraph);
                element.remove();
            }
        }
        return document.body().html();
    }
}
