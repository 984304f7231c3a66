/*
 * Refreshes a server-provided alert off the main thread. When the device is online it fetches a
 * version number, and fetches the alert text only when that number differs from
 * AppState.alertVersion. It then saves version, shown flag and text to a private file. State
 * passes through AppState's static fields rather than a return value. The file is written to a
 * temp name and renamed by FileHelper only after a complete write, and nothing at all happens
 * while offline.
 */
package com.galvozo.crimea;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

class AlertChecker extends AsyncTask<Context, Void, Void>
{
    /**
     * Version fetched from the server; it falls back to the current AppState value on any fetch or
     * parse failure, which makes the text download below skip.
     */
    private int versionRead=0;
    private final FileHelper fileHelper=new FileHelper();

    private boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        }
        // A missing connectivity service (above) or any exception from the query counts as
        // offline.
        try
        {
            return(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
        }
        catch (Exception ignored)
        {
            return false;
        }

    }

    private void writeBattleFile(Context context)
    {
        OutputStreamWriter out = null;
        boolean saved = false;
        try
        {
            out = new OutputStreamWriter(context.openFileOutput("battlexy.tmp", Context.MODE_PRIVATE));
            String text="4470|";
            text+= AppState.alertVersion+"|";
            text+= AppState.alertShown+"|";
            text+= AppState.alertText+"|";
            String content="87|87|87|87|87|87|87|87|87|87|";
            // Turns empty fields into 0, so an empty alertText yields "|0|" between its neighbours
            // instead of two adjacent bars.
            out.write((text+content).replace("||","|0|"));
            saved = true;
        }

        catch(IOException ignored)
        { }

        finally
        {
            if (out != null)
            {
                try
                {
                    out.flush();
                    out.close();
                }
                catch (IOException ignored) { saved = false; }
            }
        }
        // Only a temp file that was fully written, flushed and closed replaces battlexy.txt, so an
        // I/O error leaves the previous file in place.
        if (saved) fileHelper.renameFile(context, "battlexy.tmp", "battlexy.txt");
    }

    private static void close(BufferedReader in)
    {
        if (in != null)
        {
            try { in.close(); }
            catch (IOException ignored) {}
        }
    }

    @Override
    protected Void doInBackground(Context... args)
    {
        checkAlert(args);
        return null;
    }

    protected Void checkAlert(Context... args)      // background
    {
        if (isNetworkAvailable(args[0]))
        {
            BufferedReader in = null;
            try
            {
                URL url = new URL(AppState.serverUrl+"/versions/alert-version.txt");
                in = new BufferedReader(new InputStreamReader(url.openStream()), 6);
                // A null or non-numeric first line throws here and lands in the catch, just like a
                // network failure.
                this.versionRead = Integer.parseInt(in.readLine());
            } catch (Exception ignored){ this.versionRead = AppState.alertVersion; }
            finally { close(in); }
            if (this.versionRead != AppState.alertVersion)
            {
                try
                {
                    URL url = new URL(AppState.serverUrl+"/versions/alert-text.txt");
                    in = new BufferedReader(new InputStreamReader(url.openStream()), 3000);
                    // The three AppState fields change only after the text line has been read, and
                    // alertShown is reset to 0 for the new version.
                    AppState.alertText = in.readLine();
                    AppState.alertVersion=this.versionRead;
                    AppState.alertShown=0;
                }
                catch (Exception ignored){ }
                finally { close(in); }
            }
            // Runs on every online check, even when the version was unchanged, rewriting the file
            // from the current AppState values.
            writeBattleFile(args[0]);
        }
        return null;
    }
}
