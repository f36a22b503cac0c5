/*
 * Builds the complete, unpaged list of sticker image URLs for five folders under the GetStickers
 * endpoint. Each method starts from a template "0(***).png", or ".gif" for FaceChat. It replaces
 * the placeholder with every index from 0 up to a fixed count, so each loop bound must be one more
 * than the last index given in the folder comment. Nothing is fetched or checked here; only
 * strings are built.
 */
package com.zenroro.frame.loveframe.loveframegrid.api;

import java.util.ArrayList;

public class StickerApi {
    public static final String URL_STICKER = "http://www.frame-host.example/framegrid/api/v1.0/GetStickers/";
    /**
     *
     *Folders : - Christmas :      0-53
     *          - Emotions :       0-147
     *          - Halloween :      0-39
     *          - TextBalloon :    0-34
     *          - FaceChat(Gif) :  0-56
     * */

    public static ArrayList<String> getGetAllChritmas(){
        // Example: i = 7 gives ".../GetStickers/Christmas/0(7).png". String.replace matches
        // literally, not as a regex, so the asterisks need no escaping. A bound of 54 covers files
        // 0 to 53.
        ArrayList<String> listAllURLs = new ArrayList<>();
        String url_size_post = URL_STICKER + "Christmas/";
        url_size_post+="0(***).png";
        for (int i = 0; i < 54; i++) {
            String url = url_size_post.replace("***", i + "");
            listAllURLs.add(url);
        }

        return listAllURLs;
    }


    public static ArrayList<String> getGetAllEmotions(){
        ArrayList<String> listAllURLs = new ArrayList<>();
        String url_size_post = URL_STICKER + "Emotions/";
        url_size_post+="0(***).png";
        // A bound of 148 covers Emotions 0 to 147.
        for (int i = 0; i < 148; i++) {
            String url = url_size_post.replace("***", i + "");
            listAllURLs.add(url);
        }

        return listAllURLs;
    }

    public static ArrayList<String> getGetAllHalloween(){
        ArrayList<String> listAllURLs = new ArrayList<>();
        String url_size_post = URL_STICKER + "Halloween/";
        url_size_post+="0(***).png";
        // A bound of 40 covers Halloween 0 to 39.
        for (int i = 0; i < 40; i++) {
            String url = url_size_post.replace("***", i + "");
            listAllURLs.add(url);
        }

        return listAllURLs;
    }

    public static ArrayList<String> getGetAllTextBalloon(){
        ArrayList<String> listAllURLs = new ArrayList<>();
        String url_size_post = URL_STICKER + "TextBalloon/";
        url_size_post+="0(***).png";
        // A bound of 35 covers TextBalloon 0 to 34.
        for (int i = 0; i < 35; i++) {
            String url = url_size_post.replace("***", i + "");
            listAllURLs.add(url);
        }

        return listAllURLs;
    }


    public static ArrayList<String> getGetAllFaceChat(){
        ArrayList<String> listAllURLs = new ArrayList<>();
        String url_size_post = URL_STICKER + "FaceChat/";
        // FaceChat is the only folder whose template ends in ".gif".
        url_size_post+="0(***).gif";
        // A bound of 57 covers FaceChat 0 to 56.
        for (int i = 0; i < 57; i++) {
            String url = url_size_post.replace("***", i + "");
            listAllURLs.add(url);
        }

        return listAllURLs;
    }

}
