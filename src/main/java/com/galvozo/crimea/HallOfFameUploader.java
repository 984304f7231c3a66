/*
 * Uploads locally stored hall-of-fame results to the game server in the background. uploadEntries
 * checks connectivity, then loadEntries reads hof.txt into parallel per-slot arrays, where slot i
 * holds line i. Each slot with positive points and no uploaded flag is sent as one GET request.
 * Its query is built from ten-digit number blocks, the player and the URL-encoded entry, all
 * passed through mapCharacters. A reply containing "ok" flags the slot. Only when some flag
 * changed does saveEntries rewrite hof.txt through hof.tmp, keeping just the slots that pass its
 * score filter.
 */
package com.galvozo.crimea;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;

class HallOfFameUploader extends AsyncTask<Context, Void, Void>
{
    /**
     * Number of slots; it sizes every parallel array and loadEntries' reader buffer (200
     * characters per slot).
     */
    private final int capacity=600;
    /**
     * Minimum year a slot needs for saveEntries to keep it in the file.
     */
    private final int gameVersion=1999;
    /**
     * Index i in each of these arrays describes the record read from line i of hof.txt.
     */
    private int points[];
    private int rounds[];
    private int ratings[];
    private int wins[];
    private int uploaded[];
    private int years[];
    private int ranks[];
    private int kills[];
    private int extras[];
    private int entryCount=0;
    private String players[];
    private String entries[];
    private boolean valid[]; // true if a line was read into this slot
    private FileHelper fileHelper=new FileHelper();
    private String lastLine;
    /**
     * Set when any upload succeeds; it alone decides whether hof.txt is rewritten.
     */
    private boolean changed;

    public HallOfFameUploader()
    {
    	changed=false;
        points=new int[ capacity ];
        rounds=new int[ capacity ];
        ratings=new int[ capacity ];
        wins=new int[ capacity ];
        uploaded=new int[ capacity ];
        years=new int[ capacity ];
        ranks=new int[ capacity ];
        kills=new int[ capacity ];
        extras=new int[ capacity ];
   		players=new String[ capacity ];
   		entries=new String[ capacity ];
   		valid=new boolean[ capacity ];
        // These defaults give unread slots zero points, so uploadEntries (points > 0) and
        // saveEntries (points > 22) both skip them.
        for (int i = 0; i< capacity; i++)
        {
       		points[i]=0;
       		rounds[i]=0;
       		ratings[i]=0;
       		wins[i]=0;
       		uploaded[i]=0;
       		years[i]=0;
       		ranks[i]=0;
       		kills[i]=0;
       		extras[i]=0;
       		players[i]="---";
       		entries[i]="---";
       		valid[i]=false;
        }
    }

    private boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        }
        // A null connectivity service (above) or any exception here counts as offline.
        try
        {
            return(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
        }
        catch (Exception ignored)
        {
            return false;
        }
    }

    private void loadEntries(Context context)
    {
        BufferedReader inputReader=null;
        FileInputStream fis = null;
        try
        {
            fis = context.openFileInput( "hof.txt" );
            if (fis!=null)
            {
                InputStreamReader inputStreamReader = new InputStreamReader(fis);
                inputReader = new BufferedReader(inputStreamReader, 200 * capacity);
                // First pass: each line is stored raw in entries and marked valid; the parse below
                // later replaces entries[i] with just the entry field.
                while((lastLine = inputReader.readLine())!= null )
                {
                    this.entries[this.entryCount]=lastLine;
                    this.valid[this.entryCount]=true;
                    if (this.entryCount < (capacity-1))
                    {
                        this.entryCount++;
                    }
                }
            }
        }
        catch(IOException ignored)
        {    }

        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }


        // Bar positions while walking a record; each indexOf starts just past the previous bar, so
        // fields must appear in the fixed layout order.
        int p1=0;
        int p2=0;
        int p3=0;
        int p4=0;
        int p5=0;
        int p6=0;
        int p7=0;

        // Record type from the second field; lines of any other type keep zero defaults and so are
        // neither uploaded nor written back by saveEntries.
        int type=-1;
        for (int i = 0; i < this.entryCount; i++)
        {
            if (this.valid[i])
            {
                // record layout: |1003|points|rounds|rating|1|wins|uploaded|year|rank|kills|1|player|entry|extras|
                String line=this.entries[i];
                // For "|1003|50|12|..." p1 is 1, just past the leading bar, and p2 is 5, so the
                // type parses from "1003".
                p1=1+line.indexOf("|",0);
                if (p1<line.length()) { p2=line.indexOf("|",p1); type=Integer.parseInt(line.substring(p1,p2)); }
                if (type!=1003) {continue;}

                p3=line.indexOf("|",p2+1);  if (p3 > 0) {  points[i] = Integer.parseInt(line.substring(p2+1, p3));  }
                p4=line.indexOf("|",p3+1);  if (p4 > 0) {  rounds[i] = Integer.parseInt(line.substring(p3+1, p4)); }
                p5=line.indexOf("|",p4+1);  if (p5 > 0)  {  ratings[i] = Integer.parseInt(line.substring(p4+1, p5)); }
                // The +1 skips the constant 1 field after rating, so p6 lands on the first
                // character of wins.
                p6=line.indexOf("|",p5+1)+1;  p7=line.indexOf("|",p6);  if (p7 > 0)  {  wins[i] = Integer.parseInt(line.substring(p6, p7)); }
                p1=line.indexOf("|",p7+1);  if (p1 > 0)   {    uploaded[i] = Integer.parseInt(line.substring(p7+1, p1));  }
                p2=line.indexOf("|",p1+1); if (p2 > 0) {    years[i] = Integer.parseInt(line.substring(p1+1, p2));  }
                p3=line.indexOf("|",p2+1); if (p3 > 0) {  ranks[i] = Integer.parseInt(line.substring(p2+1, p3)); }
                p4=line.indexOf("|",p3+1); if (p4 > 0)   {  kills[i] = Integer.parseInt(line.substring(p3+1, p4)); }
                // Likewise skips the second constant 1 field after kills, so p5 is the first
                // character of the player name.
                p5=line.indexOf("|",p4+1)+1; p6=line.indexOf("|",p5); if (p6 > 0)  {  players[i] = line.substring(p5, p6);  }
                // Here the raw line held in entries[i] is replaced by its entry field alone.
                p7=line.indexOf("|",p6+1); if (p7 > 0)      {  this.entries[i] = line.substring(p6+1, p7);  }
                p2=line.indexOf("|",p7+1); if (p2 > 0)     {  extras[i] = Integer.parseInt(line.substring(p7+1, p2));}
            }
        }
    }

    private void saveEntries(Context context)
    {
        OutputStreamWriter fos = null;
        boolean saved = false;
        try
        {
            fos = new OutputStreamWriter(context.openFileOutput("hof.tmp", Context.MODE_PRIVATE));
            StringBuilder lines=new StringBuilder();
            int i;
            for (i=0;i<capacity;i++)
            {
                // Only slots with points over 22, a year of at least gameVersion and more than 9
                // rounds are written. For example, points 30, rounds 12, year 2001 is kept, while
                // points 20 is dropped from the file.
                if (points[i]>22 && years[i]>=gameVersion && rounds[i]>9)
                {
                    // Ratings below 10 are raised to 10 in memory as well as in the output.
                    if (ratings[i]<10)  {ratings[i]=10;}
                    // Same field order that loadEntries parses, including the two constant 1
                    // fields it skips.
                    lines.append("|1003|" + points[i] + "|" + rounds[i] + "|" + ratings[i] + "|1|" + wins[i] + "|" + uploaded[i] + "|" + years[i] + "|" + ranks[i] + "|" + kills[i] + "|" + 1 + "|" + players[i] + "|" + entries[i] + "|" + extras[i] + "|\n");
                }
            }
            fos.write(lines.toString());
            saved = true;
        }
        catch (IOException ignored)
        {
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.flush();
                    fos.close();
                }
                catch (IOException ignored)
                {
                    saved = false;
                }
            }
        }
        if (saved)
        {
            // hof.txt is replaced only after the whole temp file was written and closed.
            fileHelper.renameFile(context, "hof.tmp", "hof.txt");
        }
    }

    // swaps digits 0-9 with 9-0 and mirrors letters across the alphabet, switching their case
    String mapCharacters(String org)
    {
        StringBuilder newString=new StringBuilder();
        // Works one character at a time; anything outside 0-9, a-z and A-Z, such as '%', '+' or
        // '.', passes through unchanged. The mapping is its own inverse, and "0000000042" becomes
        // "9999999957".
        for (int u=0;u<org.length();u+=1)
        {
            String chr=org.substring(u,u+1);
            String lst=chr;
            switch(chr)
            {
                case "1": lst="8"; break;
                case "2": lst="7"; break;
                case "3": lst="6"; break;
                case "4": lst="5"; break;
                case "5": lst="4"; break;
                case "6": lst="3"; break;
                case "7": lst="2"; break;
                case "8": lst="1"; break;
                case "9": lst="0"; break;
                case "a": lst="Z"; break;
                case "b": lst="Y"; break;
                case "c": lst="X"; break;
                case "d": lst="W"; break;
                case "e": lst="V"; break;
                case "f": lst="U"; break;
                case "g": lst="T"; break;
                case "h": lst="S"; break;
                case "i": lst="R"; break;
                case "j": lst="Q"; break;
                case "k": lst="P"; break;
                case "l": lst="O"; break;
                case "m": lst="N"; break;
                case "n": lst="M"; break;
                case "o": lst="L"; break;
                case "p": lst="K"; break;
                case "q": lst="J"; break;
                case "r": lst="I"; break;
                case "s": lst="H"; break;
                case "t": lst="G"; break;
                case "u": lst="F"; break;
                case "v": lst="E"; break;
                case "w": lst="D"; break;
                case "x": lst="C"; break;
                case "y": lst="B"; break;
                case "z": lst="A"; break;
                case "A": lst="z"; break;
                case "B": lst="y"; break;
                case "C": lst="x"; break;
                case "D": lst="w"; break;
                case "E": lst="v"; break;
                case "F": lst="u"; break;
                case "G": lst="t"; break;
                case "H": lst="s"; break;
                case "I": lst="r"; break;
                case "J": lst="q"; break;
                case "K": lst="p"; break;
                case "L": lst="o"; break;
                case "M": lst="n"; break;
                case "N": lst="m"; break;
                case "O": lst="l"; break;
                case "P": lst="k"; break;
                case "Q": lst="j"; break;
                case "R": lst="i"; break;
                case "S": lst="h"; break;
                case "T": lst="g"; break;
                case "U": lst="f"; break;
                case "V": lst="e"; break;
                case "W": lst="d"; break;
                case "X": lst="c"; break;
                case "Y": lst="b"; break;
                case "Z": lst="a"; break;
                case "0": lst="9"; break;
            }
            newString.append(lst);
        }
        return newString.toString();
    }

    /**
     * Left-pads the decimal form with zeros to ten characters, so 42 becomes "0000000042"; values
     * with ten or more digits, like 1234567890, come back unchanged.
     */
    String padToTenDigits(long value)
    {
        String padded=""+value;
        for (int i=0;i<10;i++)
        {
            if (padded.length()<10)
            {
                padded="0"+padded;
            }
        }
        return padded;
    }

    @Override
    protected Void doInBackground(Context... params)
    {
        uploadEntries(params);
        return null;
    }

    protected Void uploadEntries(Context... params)      // background
    {
 	// Offline runs return before hof.txt is read, so nothing is loaded, sent or rewritten.
 	if (!isNetworkAvailable(params[0])) { return null; }
	loadEntries(params[0]);
        for (int i = 0; i < capacity; i++)
        {
            // Empty, non-1003 and already flagged slots are skipped, so a result is resent on each
            // run until the server acknowledges it once.
            if (this.points[i] > 0 && this.uploaded[i]==0)
            {
                BufferedReader in = null;
                try
                {
                    // Only the entry is URL-encoded; the hex digits of its %XX escapes are then
                    // remapped by mapCharacters like any other letters and digits.
                    String encodedEntry= URLEncoder.encode(entries[i], "utf-8");
                    // Nine ten-digit blocks (90 characters) precede the player and entry, with
                    // kills before ranks. The first block depends on rounds and points: rounds 12
                    // and points 30 give (42 % 101) + 1 = 43, and 1000 * 43 + 82 = 43082, giving
                    // "0000043082".
                    String query = mapCharacters
                            (
                                padToTenDigits    (1000*(  ((rounds[i]                 +points[i])  %  101)+1) +82) +
                                padToTenDigits    (rounds[i])+
                                padToTenDigits    (points[i] )        +
                                padToTenDigits    (ratings[i])+padToTenDigits(wins[i])+
                                padToTenDigits    (kills[i] )+
                                padToTenDigits    (ranks[i] )+
                                padToTenDigits    (years[i] )+
                                padToTenDigits    (1234567890)  +
                                players[i]+encodedEntry
                            );

 		    URL url = new URL(AppState.serverUrl+"/HOF/hof_update.php?Encryption="+query);
                    in = new BufferedReader(new InputStreamReader(url.openStream()), 1000);
                    String response=in.readLine();
                    // Only the first reply line is checked; a line without "ok", or no line at all
                    // (null, caught below), leaves the slot unflagged for the next run.
                    if (response.contains("ok"))
                    {
                        this.uploaded[i] = 1;
                        changed=true;
                     }
                }
                catch (Exception ignored)
                {
                }
                finally
                {
                    if (in != null)
                    {
                        try
                        {
                            in.close();
                        }
                        catch (IOException ignored)
                        {
                        }
                    }
                }
            }
        }	
	// Rewriting also drops every slot that fails saveEntries' filter, not just the uploaded ones.
	if (changed) {saveEntries(params[0]);}
        return null;

    }
}
