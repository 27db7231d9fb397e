/*
 * Turns a chapter's HTML into download work: getImgStr scans img, video and audio tags for http
 * resource links, and handleHtmlDownRes turns each link into a ResourceEntity with a save folder
 * chosen by suffix and an id that stays stable when the chapter is parsed again. loadHtml
 * separately writes HTML text to a file under the html folder. The singleton keeps the application
 * context from the latest getInstance call, and the static loadHtml reads it for its toast, so
 * getInstance must run before loadHtml reports unavailable storage.
 */
package com.drarorel.stuEduApp.down.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.db.ResourceEntity;
import com.drarorel.stuEduApp.utils.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlDownUtil {

    private static HtmlDownUtil instance = null;
    /**
     * Application context saved on each getInstance call; read by loadHtml for its toast.
     */
    private static Context mContext;
    /**
     * Matcher from the latest getImgStr scan, held in the shared instance.
     */
    private Matcher mi;

    private HtmlDownUtil() {}

    public synchronized static HtmlDownUtil getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null)
            instance = new HtmlDownUtil();
        return instance;
    }

    /**
     * 存储html资源
     */
    public static boolean loadHtml(String result, String fileName) {
        // Writing is tried only when FileUtils reports storage available; otherwise a toast is
        // shown and false returned.
        if (FileUtils.getInstance().isAvail()) {
            try {
                File file = FileUtils.getInstance().getFile("html", fileName);
                // FileWriter replaces any existing file of that name rather than appending to it.
                FileWriter writer = new FileWriter(file);
                BufferedWriter writer1 = new BufferedWriter(writer);
                // All length() characters of result are written.
                try {
                    writer1.write(result, 0, result.length());
                } finally {
                    // The buffered writer is closed, which flushes it, even if write throws; an
                    // IOException from write or close returns false.
                    writer1.close();
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            Toast.makeText(mContext, "当前sd卡不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 构造下载资源明细表
     */
    public List<ResourceEntity> handleHtmlDownRes(String html, HtmlEntity files) {
        List<ResourceEntity> list = new ArrayList<>();
        List<String> imgList = getImgStr(html);
        // A chapter parsed again (a resumed download) lists only the links still on the server, so
        // a link that has a row already keeps it.
        List<ResourceEntity> stored = DataBaseTool.SearchDownloadResource(files);
        for (int i = 0; i < imgList.size(); i++) {
            // The name is the text after the last slash, e.g. a link ending in /pics/a.png gives
            // a.png.
            String imgName = imgList.get(i).substring(imgList.get(i).lastIndexOf('/') + 1);
            if (!TextUtils.isEmpty(imgList.get(i))&&imgList.get(i).contains("/")&&imgList.get(i).contains("http://")) {        //资源服务器请求的资源
                String savePath=FileUtils.getPicturePath();
                if (imgList.get(i).endsWith(".mp4")) {
                    savePath=FileUtils.getVideoPath();
                }else if(imgList.get(i).endsWith(".mp3")){
                    savePath=FileUtils.getAudeoPath();
                }
                // A new id is the chapter id times 1000 plus the link's position, e.g. chapter 12,
                // position 3 gives 12003; a stored row with the same URL supplies its id instead,
                // the last matching row winning.
                long resid = files.getHtmlid() * 1000 + i;
                for (ResourceEntity row : stored) {
                    if (row.getResUrl().equals(imgList.get(i))) {
                        resid = row.getResid();
                    }
                }
                list.add(new ResourceEntity(resid,imgList.get(i),imgName,
                        savePath,0, files.getHtmlid(),files.getClassId()));
            }else{      //网站上获取的资源  本地地址或者其他网站的资源
                // For any other link, a file of the same name under images counts as present;
                // otherwise the first stored row whose name appears in the link is reset to state
                // 0 and queued again.
                if(!FileUtils.getInstance().isFileExist("images",imgName)){
                    List<ResourceEntity> mResList=DataBaseTool.SearchDownloadResource(files);
                    for (int j=0;j<mResList.size();j++){
                        if(imgList.get(i).contains(mResList.get(j).getResName())){
                            mResList.get(j).setDownState(0);
                            list.add(mResList.get(j));
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    public List<HtmlEntity> handleHtmlstrs(String html, HtmlEntity files) {
        List<HtmlEntity> list = new ArrayList<>();

        return null;
    }

    /**
     * Tags are matched case-insensitively; group 2 is the attribute text up to the nearest tag
     * ending.
     */
    public List<String> getImgStr(String htmlStr) {
        List<String> pics = new ArrayList<String>();
        List<String> type = Arrays.asList("jpg", "bmp", "gif", "png", "mp4");
        Log.e("tag", htmlStr);
        Pattern p_video;
        p_video = Pattern.compile("<(img|IMG|video|audio )(.*?)(/>|></img>|>|></video>|></audio>)", Pattern
                .CASE_INSENSITIVE);
        mi = p_video.matcher(htmlStr);
        while (mi.find()) {
            String str = mi.group(2);
            // Splitting on double quotes puts each quoted value in its own piece, e.g. a space,
            // src and an equals sign, then a quoted link, leaves the link as the second piece.
            String[] videostr = str.split("\"");
            for (int i = 0; i < videostr.length; i++) {

                if (videostr[i].isEmpty())
                    continue;
                String curStr = videostr[i];
                if (curStr.contains("http://")) {
                    getFileType(curStr);
                    // Pieces from one image host named in the code are skipped.
                    if(curStr.contains("image.cnki.net")){
                        continue;
                    }
                    int start = curStr.indexOf("http://");
                    int end;
                    // 截取到资源后缀结束的位置
                    if (curStr.contains(".png")) {
                        end = curStr.indexOf(".png");
                    } else if (curStr.contains(".jpg")) {
                        end = curStr.indexOf(".jpg");
                    } else if (curStr.contains(".gif")) {
                        end = curStr.indexOf(".gif");
                    } else if (curStr.contains(".mp4")) {
                        end = curStr.indexOf(".mp4");
                    } else if (curStr.contains(".mp3")) {
                        end = curStr.indexOf(".mp3");
                    } else {
                        // With no known suffix, end becomes the full length after the +4, so the
                        // rest of the piece is kept.
                        end = curStr.length() - 4;
                    }
                    if (end < curStr.length()) {
                        end += 4;
                        pics.add(curStr.substring(start, end));
                    }
                }
            }
        }
        return pics;
    }

    /**
     * Returns the text after the last dot, e.g. mp4 for a path ending in .mp4, or null when the
     * path has no dot.
     */
    public  String getFileType(String filePath) {
        int index = filePath.lastIndexOf(".");

        if (index == -1) {
            return null;
        }

        return filePath.substring(index + 1);
    }
}
