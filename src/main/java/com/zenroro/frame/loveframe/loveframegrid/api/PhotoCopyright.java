/*
 * Builds paged lists of thumbnail image URLs for four frame categories on one remote host. Each
 * category base URL is the host, the version path, the endpoint name from ApiConstant, then
 * "/token=" and the getMD5String value of that name. Each page method appends a getMD5String
 * segment for a size name and a getMD5String file name for each item index, ending in ".png".
 * Callers pass a 1-based page number and a page size, and each method clips the page to its
 * category's cap, so a page past the cap gives an empty list.
 */
package com.zenroro.frame.loveframe.loveframegrid.api;

import com.zenroro.frame.loveframe.loveframegrid.helpers.SecurityHelper;

import java.util.ArrayList;

public class PhotoCopyright {
    public static String HOST_API="http://www.frame-host.example/framegrid/api";
    public static String VERSION_API="/v1.0/";

    /**
     * Highest 1-based item index per category: to for getGetAllFrame, to1 for getTrending, to2 for
     * getGetLovelyFrame, to3 for getGetFunnyFrame.
     */
    public static int to = 49;
    public static int to1 = 72;
    public static int to2 = 150;
    public static int to3 = 25;

    /**
     * These are built once when the class initialises, so changing HOST_API or VERSION_API later
     * at run time does not change the URL fields.
     */
    public static String URL_GETALLFRAME=HOST_API+VERSION_API +ApiConstant.API_GetAllFrame+"/token="+SecurityHelper.getMD5String(ApiConstant.API_GetAllFrame)+"/";
    public static String URL_TRENDING=HOST_API+VERSION_API +ApiConstant.API_Trending+"/token="+SecurityHelper.getMD5String(ApiConstant.API_Trending)+"/";
    public static String URL_GETLOVEFRAME=HOST_API+VERSION_API +ApiConstant.API_GetLovelyFrame+"/token="+SecurityHelper.getMD5String(ApiConstant.API_GetLovelyFrame)+"/";
    public static String URL_GETFUNNYFRAME=HOST_API+VERSION_API +ApiConstant.API_GetFunnyFrame+"/token="+SecurityHelper.getMD5String(ApiConstant.API_GetFunnyFrame)+"/";


    public static ArrayList<String> getGetAllFrameThumbnail(int iPage, int numberOfData) {
        ArrayList<String> listAllURLs = new ArrayList<>();
        // Example: page 3 of size 20 gives indices 21 to 40, and page 3 gives 41 to 60, which is
        // clipped to 49 for 9 URLs. Page 4 starts at 61, which is past 49, so the list is empty.
        int iStart = (iPage - 1) * numberOfData + 1;
        int iEnd = iPage*numberOfData;
        // A page whose first index passes to yields an empty list.
        if(iStart<= to) {
            if(iEnd > to)
                iEnd = to;
            String url_size_post =URL_GETALLFRAME + SecurityHelper.getMD5String("minsize")+"/";
            for (int i = iStart; i <= iEnd; i++) {
                listAllURLs.add(url_size_post+SecurityHelper.getMD5String("GetAllFrame.minsize."+i)+".png");
            }
        }
        return listAllURLs;
    }

    /**
     * Same paging as getGetAllFrame, but capped by to1 and hashing "minsize1" and
     * "Trending.minsize1." plus the index.
     */
    public static ArrayList<String> getTrending(int iPage, int numberOfData) {
        ArrayList<String> listAllURLs = new ArrayList<>();
        int iStart = (iPage - 1) * numberOfData + 1;
        int iEnd = iPage*numberOfData;
        if(iStart<= to1) {
            if(iEnd > to1)
                iEnd = to1;
            String url_size_post =URL_TRENDING + SecurityHelper.getMD5String("minsize1")+"/";
            for (int i = iStart; i <= iEnd; i++) {
                listAllURLs.add(url_size_post+SecurityHelper.getMD5String("Trending.minsize1."+i)+".png");
            }
        }
        return listAllURLs;
    }

    /**
     * Same paging, capped by to2, with the "minsize2" and "GetLovelyFrame.minsize2." strings.
     */
    public static ArrayList<String> getGetLovelyFrame(int iPage, int numberOfData) {
        ArrayList<String> listAllURLs = new ArrayList<>();
        int iStart = (iPage - 1) * numberOfData + 1;
        int iEnd = iPage*numberOfData;
        if(iStart<= to2) {
            if(iEnd > to2)
                iEnd = to2;
            String url_size_post =URL_GETLOVEFRAME + SecurityHelper.getMD5String("minsize2")+"/";
            for (int i = iStart; i <= iEnd; i++) {
                listAllURLs.add(url_size_post+SecurityHelper.getMD5String("GetLovelyFrame.minsize2."+i)+".png");
            }
        }
        return listAllURLs;
    }

    /**
     * Same paging, capped by to3, with the "minsize3" and "GetFunnyFrame.minsize3." strings. A
     * copied method needs its cap, base URL and both strings changed together.
     */
    public static ArrayList<String> getGetFunnyFrame(int iPage, int numberOfData) {
        ArrayList<String> listAllURLs = new ArrayList<>();
        int iStart = (iPage - 1) * numberOfData + 1;
        int iEnd = iPage*numberOfData;
        if(iStart<= to3) {
            if(iEnd > to3)
                iEnd = to3;
            String url_size_post =URL_GETFUNNYFRAME + SecurityHelper.getMD5String("minsize3")+"/";
            for (int i = iStart; i <= iEnd; i++) {
                listAllURLs.add(url_size_post+SecurityHelper.getMD5String("GetFunnyFrame.minsize3."+i)+".png");
            }
        }
        return listAllURLs;
    }
}
