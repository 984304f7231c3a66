/*
 * Holds process-wide static state shared by the background tasks and activities: alert version,
 * text and shown flag, the dialog answer and the server address.
 */
package com.galvozo.crimea;

abstract class AppState extends SettingsStore
{
    public static String playerName="";
    public static int versionCode=143;
    public static int alertVersion=0;
    public static String alertText="";
    public static int alertShown=0;
    public static int pending=0;
    public static boolean dirty=false;
    public static SettingsStore config=new SettingsStore();
    public static int selected=0;
    public static String serverUrl="https://server.example";   // the game server: alerts and Hall of Fame
}
