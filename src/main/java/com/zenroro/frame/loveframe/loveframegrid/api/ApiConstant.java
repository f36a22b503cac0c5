/*
 * Holds the endpoint names that PhotoCopyright joins into its request URLs and passes to
 * getMD5String for their tokens.
 */
package com.zenroro.frame.loveframe.loveframegrid.api;

public class ApiConstant
{
    public static String API_GetAllFrame= "GetAllFrame";
    public static String API_Trending= "Trending";
    public static String API_GetLovelyFrame= "GetLovelyFrame";
    public static String API_GetFunnyFrame= "GetFunnyFrame";
}
