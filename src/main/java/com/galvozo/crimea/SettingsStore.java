/*
 * Saves a large set of integer game settings as one line of fields split by "|" in the app-private
 * file settings.txt, and loads them back. loadSettings parses that line into the static fields
 * once per session, guarded by AppState.dirty. It then resets values that are out of range to
 * their initial values, adds one to AppState.pending for most of those resets, and returns the
 * version code stored near the start of the line. saveSettings acts only while AppState.pending is
 * positive. It either deletes the file, when the fields it checks all hold their initial values,
 * or writes settings.tmp in the same field order and renames it over settings.txt, then clears the
 * pending count. Reader and writer must list fields in the same positions, so a field added to one
 * must be added at the matching slot in the other.
 */
package com.galvozo.crimea;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * All settings are static, so values parsed by one instance are seen by any code that reads
 * SettingsStore fields, and every instance reads and writes the same fields.
 */
public class SettingsStore
{
   /**
    * The initial values double as defaults. saveSettings compares the fields against these numbers
    * to decide whether the file can be deleted, and loadSettings restores many of them when a
    * parsed value is out of range.
    */
   public static int zoomLevel = 1;
   public static int yEnabled = 0;  

   public static int xEnabled = 1;
   
   public static int wallType = 5;
   public static int volumeLevel = 3;
   public static int undoLimit = 2;
   public static int trailType = 0; 
   
   public static int shapeType = 0;
   public static int rateLimit = 2;
   public static int queueSize = 5;
   
   /**
    * loadSettings accepts only -123 or 1 through 5 here; any other parsed value is replaced with
    * -123.
    */
   public static int speedFallback = -123;
   
   /**
    * Kept in 0..100 by loadSettings, where a stored 1 is also turned into 100.
    */
   public static int imageQuality = 100;
   public static int cameraMode = 3;

   public static int outlineEnabled = 1;
   
   public static int pieceType = 0;
   public static int noiseEnabled = 1;
   public static int optionEnabled = 1;
   public static int rotateMode = 1;
   public static int queueMode = 3;
   public static int bestScore = 28;
   public static int coinCount = 1;
   public static int diceCount = 5;
   public static int energyLevel = 77;
   public static int flagCount = 0;
   public static int gemCount = 1;
   public static int healthLevel = 3;
   public static int itemCount = 1;
   public static int jokerCount = 0;
   public static int kickCount = 1;
   public static int levelIndex = 4;
   public static int mineCount = 1;
   public static int nodeCount = 1;
   public static int ornamentCount = 0;
   public static int pathCount = 1;
   public static int queenOffset = -2;
   public static int ringCount = 3;
   public static int spriteCount = 1;
   public static int tileCount = 1;
   public static int upgradeCount = 1;
   public static int vehicleCount = 0;
   public static int wallCount = 1;
   public static int xpCount = 2;
   public static int yardCount = 0;
   public static int zombieCount = 0;
   public static int speedLevel = 1;
   public static int scoreLimit = 2;

   public static int soundLevel = 4;
   public static int lives = 0;
   public static int playerMode = 1; 
   public static int timeLimit = 900;  
   public static int fuelAmount = 0;
   public static int difficulty = 1;
   public static int musicLevel = 4;
   public static int hintCount = 0;
   public static int pauseCount = 1;
   public static int jumpCount = 0;
   public static int keyCount = 0;
   public static int lapCount = 0;
   public static int maxLaps = 1;
   public static int noiseLevel = -1;
   public static int optionCount = 1;
   public static int pixelScale = 1;
   public static int quality = 1;
   public static int hintEnabled = 1;
   public static int trapType = 0;
   public static int sideBorderMode = 4;
   public static int shapeCount = 1;
   public static int timerTicks = 0;
   public static int brightness = 80;
   public static int unitCount = 1;
   public static int velocity = 0;
   public static int widthScale = 0;
   public static int xOffset = 0;
   public static int yOffset = 0;
   public static int zoneCount = 0;
   public static int alphaLevel = 255;
   public static int bonusEnabled = 1;
   public static int colorCount = 3;
   public static int doorEnabled = 1;
   public static int inputMode = 1;
   public static int endlessMode = 1;  
   public static int fogEnabled = 1;
   public static int gravityEnabled = 1;
   public static int hardMode = 1;
   public static int jitterLimit = 800;
   public static int kingOffset = 0;
   public static int lockEnabled = 0;
   /**
    * loadSettings allows only -123 or 1 here, and its reset of this field does not add to
    * AppState.pending.
    */
   public static int musicOffset = -123;  
   public static int nightMode = 1;
   public static int scoreFlag = 0;
   public static int useHints = 1;
   public static int vibrateEnabled = 1;
   public static int waterLevel = -123;
   public static int extraEnabled = 1;
   public static int yesNoFlag = 0;

   public static int zoomMode = 2;
   public static int keyOffset = -123;
   public static int stepDelay = 15;
   public static int lapEnabled = 1;
   public static int maxEnabled = 1;
   public static int jumpEnabled = 1;
   public static int soundEnabled = 0;

   /**
    * Written and read like the other fields, but loadSettings applies no range check to it.
    */
   public static int tutorialStep = 0;
   
   /**
    * Used only by saveSettings, to delete settings.txt or to rename the temporary file over it.
    */
   private final FileHelper store;
   
   public SettingsStore()
   {
       store = new FileHelper();
   }
   
   // Loads settings.txt once per session and returns the stored version code (never below 56).
   public int loadSettings(Context context)
   {
      // Only the first call in a session parses the file. Later calls find AppState.dirty already
      // set and return AppState.versionCode without touching any field or running the range checks
      // below.
      if (!AppState.dirty)
      {
         AppState.dirty = true;
      }
      else return AppState.versionCode;   // already loaded once in this session
      
      // 143 is returned when the file is missing, is empty, or lacks the 1000 header. r always
      // holds the index of the separator that ends the most recently consumed field.
      int outdatedVersionCode = 143; int r; int next;
      FileInputStream inStream = null;
      try
      {      
         // openFileInput throws FileNotFoundException, which is an IOException, when settings.txt
         // does not exist. The catch below absorbs it, so the fields keep their initial values and
         // only the range checks run.
         inStream = context.openFileInput("settings.txt");
         if (inStream != null)
         { InputStreamReader inputReader = new InputStreamReader(inStream);
           // The buffer is 4000 characters. Only the first line is ever read, because saveSettings
           // writes the whole record as one line.
           BufferedReader reader = new BufferedReader(inputReader,4*1000);
           String line = reader.readLine();
           if (line != null)
           { String s;
             // r > 0 requires a non-empty first token; a line that starts with "|" or holds no
             // separator is ignored entirely.
             r = line.indexOf("|",0);
             if (r > 0)
             { s = line.substring(0, r);
               // The first token must be the format marker 1000 that saveSettings writes. Any
               // other number leaves every field unchanged.
               if (Integer.parseInt(s) == 1000)
               { outdatedVersionCode =  Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 rotateMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 queueMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 flagCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 bestScore = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 // zoomLevel is parsed only if a separator follows it, but r is set to next either
                 // way.
                 next = line.indexOf("|",r+1); if (next > 0) zoomLevel = Integer.parseInt(line.substring(r+1, next)); r = next;
                 diceCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 ornamentCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 pathCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 timerTicks = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 pauseCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 // The extra indexOf after energyLevel steps over the 87 slot that saveSettings
                 // writes there. The same skip follows upgradeCount, imageQuality and jokerCount
                 // below.
                 energyLevel = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));	r = line.indexOf("|",r+1);
                 itemCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 soundLevel = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 difficulty = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 extraEnabled = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 trapType = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 soundEnabled = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 coinCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 hardMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 vehicleCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 queenOffset = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 gemCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 zombieCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 lives = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 playerMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 yesNoFlag = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 // Skips the 87 slot written between upgradeCount and timeLimit.
                 upgradeCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));	r = line.indexOf("|",r+1);
                 timeLimit = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 wallCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 ringCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 xpCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 fuelAmount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 // Skips the 87 slot written between imageQuality and tileCount.
                 imageQuality = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));	r = line.indexOf("|",r+1);
                 tileCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 musicOffset = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 healthLevel = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 sideBorderMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 speedLevel = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 shapeCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 musicLevel = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 spriteCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 brightness = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 unitCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 hintCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 keyCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 velocity = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 widthScale = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 yardCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 xOffset = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 yOffset = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 jumpCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 // Skips the 87 slot written between jokerCount and zoneCount.
                 jokerCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1))); r = line.indexOf("|",r+1);
                 zoneCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 lapCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 maxLaps = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 outlineEnabled = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 alphaLevel = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 scoreLimit = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 kickCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 noiseLevel = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 optionCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 zoomMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 levelIndex = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 bonusEnabled = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 tutorialStep = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 colorCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 pixelScale = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 mineCount = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 nodeCount =Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 cameraMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 // endlessMode is the last field read without first checking that a separator
                 // follows it.
                 endlessMode = Integer.parseInt(line.substring(r+1, r=line.indexOf("|",r+1)));
                 // later fields are optional: each is read only when its separator is present
                 next = line.indexOf("|",r+1); if (next > 0) { fogEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { gravityEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { jitterLimit = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { kingOffset = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { doorEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { lockEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { nightMode = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 // Each optional read moves r only when it succeeds, so once a separator is
                 // missing, every following check fails as well and those fields keep their
                 // current values.
                 next = line.indexOf("|",r+1); if (next > 0) { speedFallback = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { jumpEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { scoreFlag = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { hintEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { quality = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { inputMode = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { vibrateEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { useHints = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { waterLevel = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 // Skips, without storing it, the 87 slot that saveSettings writes between
                 // waterLevel and keyOffset.
                 next = line.indexOf("|",r+1); if (next > 0) r = next;
                 next = line.indexOf("|",r+1); if (next > 0) { keyOffset = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { stepDelay = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { lapEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { maxEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { noiseEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { optionEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { pieceType = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { queueSize = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { rateLimit = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { shapeType = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { trailType = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { undoLimit = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { volumeLevel = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { wallType = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 next = line.indexOf("|",r+1); if (next > 0) { xEnabled = Integer.parseInt(line.substring(r+1, next)); r = next; }
                 // yEnabled is read only when a "|" follows it, which is why saveSettings ends its
                 // field list with a separator after yEnabled. r is not moved because nothing
                 // further is parsed.
                 next = line.indexOf("|",r+1); if (next > 0) yEnabled = Integer.parseInt(line.substring(r+1, next));
               }
             }
           }
         }
      }
      catch (IOException e) {}
      finally 
      { if (inStream != null) 
        { try { inStream.close(); }
          catch (IOException e) {}
        }
      }
      
         // reset out-of-range values to their defaults and mark the settings for saving
         if (zoomLevel < 1 || zoomLevel > 5) { this.zoomLevel = 1; AppState.pending++; }
         // Each check resets the field to its initial value and adds one to AppState.pending, so
         // saveSettings will rewrite the corrected value. Fields with no check here, such as
         // bestScore or timeLimit, keep whatever was parsed.
         if (yEnabled < 0 || yEnabled > 1) { this.yEnabled = 0; AppState.pending++; }
         if (xEnabled < 0 || xEnabled > 1) { this.xEnabled = 1; AppState.pending++; }
         // wallType must be 0..7; for example a stored 9 becomes 5.
         if (wallType < 0 || wallType > 7) { this.wallType = 5; AppState.pending++; }
         if (volumeLevel < 0 || volumeLevel > 5) { this.volumeLevel = 3; AppState.pending++; }
         if (undoLimit < 0 || undoLimit > 5) { this.undoLimit = 2; AppState.pending++; }
         if (trailType < 0 || trailType > 2) { this.trailType = 0; AppState.pending++; }
         if (shapeType < 0 || shapeType > 3) { this.shapeType = 0; AppState.pending++; }
         if (rateLimit < 0 || rateLimit > 4) { this.rateLimit = 2; AppState.pending++; }
         if (queueSize < 0 || queueSize > 9) { this.queueSize = 5; AppState.pending++; }
         // For example 0 or 6 fails every comparison and becomes -123, while 3 is kept.
         if (this.speedFallback != -123 && this.speedFallback != 1
          && this.speedFallback != 2 && this.speedFallback != 3 && this.speedFallback != 4 && this.speedFallback != 5)
         { this.speedFallback = -123; AppState.pending++;
         }
         // Negatives become 0 first; then 1 or anything above 100 becomes 100. Examples: -5
         // becomes 0, 250 becomes 100, 1 becomes 100, and 0 or 50 stays.
         if (this.imageQuality < 0) {this.imageQuality = 0; AppState.pending++;}
         if (this.imageQuality == 1 || this.imageQuality > 100) {this.imageQuality = 100; AppState.pending++;}
         // cameraMode is the only range in this group that starts at 1 rather than 0; 0 becomes 3.
         if (cameraMode < 1 || cameraMode > 5) {this.cameraMode = 3; AppState.pending++;}
         if (this.outlineEnabled < 0 || this.outlineEnabled > 1) {this.outlineEnabled = 1; AppState.pending++;}
         if (pieceType < 0 || pieceType > 3)
         { this.pieceType = 0;
           AppState.pending++;
         }
         if (noiseEnabled < 0 || noiseEnabled > 1)
         { this.noiseEnabled = 1;
           AppState.pending++;
         }
         if (optionEnabled < 0 || optionEnabled > 1)
         { this.optionEnabled = 1;
           AppState.pending++;
         }

         // From here on several toggles accept only 1 or -123. Most reset to 1, but keyOffset and
         // waterLevel reset to -123, matching their initial values.
         if (this.maxEnabled != 1 && this.maxEnabled != -123)
         {
             this.maxEnabled = 1;
             AppState.pending++;
         }

         
         if (this.lapEnabled != 1 && this.lapEnabled != -123)
         { this.lapEnabled = 1;
           AppState.pending++;
         }

         // stepDelay must be 0..25; for example 30 becomes 15.
         if (stepDelay < 0 || stepDelay > 25)
         { this.stepDelay = 15;
           AppState.pending++;
         }
         

         // Unlike the neighbouring toggles, an invalid keyOffset is reset to -123, not 1.
         if (this.keyOffset != 1 && this.keyOffset != -123)
         { this.keyOffset = -123;
           AppState.pending++;
         }

         if (this.zoomMode < 0 || this.zoomMode > 5) {this.zoomMode = 2; AppState.pending++;}
         // yesNoFlag and scoreFlag accept 0 or 1, unlike the toggles that pair 1 with -123.
         if (yesNoFlag != 1 && yesNoFlag != 0)
         { this.yesNoFlag = 0;
           AppState.pending++;
         }

         if (extraEnabled != 1 && extraEnabled != -123)
         { this.extraEnabled = 1;
           AppState.pending++;
         }

         if (waterLevel != 1 && waterLevel != -123)
         { this.waterLevel = -123;
           AppState.pending++;
         }
         
         if (useHints != 1 && useHints != -123)
         { this.useHints = 1;
           AppState.pending++;
         }

         if (vibrateEnabled != 1 && vibrateEnabled != -123)
         { this.vibrateEnabled = 1; AppState.pending++; }

         // The explicit list allows inputMode values 0 through 5; anything else becomes 1.
         if (inputMode != 1 && inputMode != 2 && inputMode != 3 && inputMode != 4 && inputMode != 5 && inputMode != 0)
         { this.inputMode = 1; AppState.pending++; }
         
         if (quality != 1 && quality != -123)
         { this.quality = 1; AppState.pending++; }
         
         if (hintEnabled != 1 && hintEnabled != -123)
         { this.hintEnabled = 1; AppState.pending++; }
         if (scoreFlag != 0 && scoreFlag != 1)
         { this.scoreFlag = 0; AppState.pending++; }
         if (jumpEnabled != -123 && jumpEnabled != 1)
         { this.jumpEnabled = 1; AppState.pending++; }

         if (this.nightMode != -123 && this.nightMode != 1)
         { this.nightMode = 1; AppState.pending++; }
         // This reset does not add to AppState.pending, so a corrected musicOffset alone does not
         // cause saveSettings to write.
         if (this.musicOffset != -123 && this.musicOffset != 1)
         { this.musicOffset = -123; }
         // The version code has a floor of 56; the 143 used when no file is read already passes
         // it.
         if (outdatedVersionCode < 56) 
         {  outdatedVersionCode = 56;	
         }
                  
         // hintCount is zeroed on each parsing call, whatever the file held. This is not counted
         // in AppState.pending.
         this.hintCount = 0;
         
      // Returns the value read from the second slot, or 143, after the floor above.
      return outdatedVersionCode;
   }
   
   /**
    * versionCode goes into the second slot of the record, which loadSettings later returns.
    * Nothing happens unless loadSettings corrections or other code have raised AppState.pending.
    */
   public void saveSettings(Context context, int versionCode)
   {
      // A pending count below 1 means nothing has been marked for saving, so no file work is done.
      if (AppState.pending < 1) return;
      // nothing to write while every value still has its default
      if (zoomLevel == 1 && yEnabled == 0
          && xEnabled == 1 && wallType == 5
          && volumeLevel == 3 && undoLimit == 2
          && trailType == 0 && shapeType == 0
          && rateLimit == 2 && queueSize == 5
          && outlineEnabled == 1 && cameraMode == 3
          && soundEnabled == 0 && pieceType == 0
          && optionEnabled == 1 && noiseEnabled == 1
          && rotateMode == 1 && queueMode == 3
          && this.bestScore == 28 && this.coinCount == 1
          && this.diceCount == 5 && this.energyLevel == 77
          && this.flagCount == 0 && this.gemCount == 1
          && this.healthLevel == 3 && this.itemCount == 1
          && this.jokerCount == 0 && this.kickCount == 1 
          && this.levelIndex == 4 && this.mineCount == 1
          && this.nodeCount == 1 && this.ornamentCount == 0
          && this.pathCount == 1 && this.queenOffset == -2
          && this.ringCount == 3 && this.spriteCount == 1
          && this.tileCount == 1 && this.upgradeCount == 1
          && this.vehicleCount == 0 && this.wallCount == 1
          && this.xpCount == 2 && this.yardCount == 0
          && this.zombieCount == 0 && this.speedLevel == 1
          && this.scoreLimit == 2 && tutorialStep == 0
          && jumpEnabled == 1 && this.soundLevel == 4 
          && this.lives == 0 && this.playerMode == 1
          && this.timeLimit == 900 && this.fuelAmount == 0
          && this.difficulty == 1 && this.musicLevel == 4
          && this.hintCount == 0 && this.pauseCount == 1
          && this.jumpCount == 0 && this.keyCount == 0
          && lapCount == 0 && maxLaps == 1
          && noiseLevel == -1 && optionCount == 1
          && pixelScale == 1 && quality == 1
          && hintEnabled == 1 && trapType == 0
          && sideBorderMode == 4 && shapeCount == 1
          && timerTicks == 0 && brightness == 80
          && unitCount == 1 && velocity == 0
          && widthScale == 0 && xOffset == 0
          && yOffset == 0 && zoneCount == 0
          && alphaLevel == 255 && bonusEnabled == 1
          && colorCount == 3 
          && doorEnabled == 1 && inputMode == 1
          && endlessMode == 1 && fogEnabled == 1
          && gravityEnabled == 1 && hardMode == 1
          && imageQuality == 100 && jitterLimit == 800
          && kingOffset == 0 && lockEnabled == 0
          && musicOffset == -123 && nightMode == 1
          && speedFallback == -123 && scoreFlag == 0
          && useHints == 1 && vibrateEnabled == 1
          && waterLevel == -123 && extraEnabled == 1
          && yesNoFlag == 0 && zoomMode == 2
          && keyOffset == -123 && stepDelay == 15
          && lapEnabled == 1 && maxEnabled == 1
         )
      {  store.deleteIfExists(context, "settings.txt");
         // Deleting the file is enough here, because with no file loadSettings keeps the initial
         // values. Clearing pending makes the next call return at once.
         AppState.pending = 0;
         return;        
      }
      // The writer stays null if openFileOutput throws, so the finally block then has nothing to
      // close.
      OutputStreamWriter file = null;  
      // saved becomes true only after write returns. It is set back to false if flush or close
      // throws, which keeps the rename from running on a file that may be incomplete.
      boolean saved = false;
      try
      {
    	 // MODE_PRIVATE overwrites any settings.tmp left by an earlier failed save instead of
    	 // appending to it.
    	 file = new OutputStreamWriter(context.openFileOutput("settings.tmp", Context.MODE_PRIVATE));
         String line;
         // Starts with the 1000 marker and the version code. The rest must follow the exact order
         // that loadSettings parses, and each "|87|" literal below fills a slot that loadSettings
         // skips.
         line = "1000|" + versionCode	+ "|"; line = line + rotateMode
               + "|" + queueMode
               + "|" + this.flagCount
               + "|" + this.bestScore
               + "|" + this.zoomLevel
               + "|" + this.diceCount
               + "|" + this.ornamentCount
               + "|" + this.pathCount
               + "|" + timerTicks
               + "|" + this.pauseCount
               + "|" + energyLevel
               + "|87|" + itemCount 
                 + "|" + soundLevel
                 + "|" + this.difficulty
                 + "|" + extraEnabled
                 + "|" + trapType
                 + "|" + soundEnabled
                 + "|" + coinCount
                 + "|" + this.hardMode
                 + "|" + vehicleCount
                 + "|" + queenOffset
                 + "|" + gemCount
                 + "|" + this.zombieCount
                 + "|" + this.lives
                 + "|" + this.playerMode
                 + "|" + this.yesNoFlag
                 + "|" + upgradeCount
                 + "|87|"  + this.timeLimit
                   + "|" + this.wallCount
                   + "|" + this.ringCount
                   + "|" + this.xpCount
                   + "|" + this.fuelAmount
                   + "|" + this.imageQuality
                   + "|87|" + this.tileCount 
                     + "|" + this.musicOffset
                     + "|" + this.healthLevel
                     + "|" + this.sideBorderMode
                     + "|" + this.speedLevel
                     + "|" + this.shapeCount
                     + "|" + this.musicLevel
                     + "|" + this.spriteCount
                     + "|" + this.brightness
                     + "|" + this.unitCount
                     + "|" + this.hintCount
                     + "|" + this.keyCount
                     + "|" + this.velocity
                     + "|" + this.widthScale
                     + "|" + this.yardCount
                     + "|" + this.xOffset
                     + "|" + this.yOffset 
                     + "|" + this.jumpCount
                     + "|" + this.jokerCount 
                     + "|87|" + zoneCount
                       + "|" + lapCount
                       + "|" + maxLaps
                       + "|" + this.outlineEnabled
                       + "|" + this.alphaLevel
                       + "|" + this.scoreLimit
                       + "|" + this.kickCount
                       + "|" + noiseLevel
                       + "|" + optionCount
                       + "|" + this.zoomMode 
                       + "|" + this.levelIndex 
                       + "|" + this.bonusEnabled
                       + "|" + this.tutorialStep 
                       + "|" + colorCount
                       + "|" + pixelScale 
                       + "|" + mineCount
                       + "|" + nodeCount
                       + "|" + this.cameraMode
                       + "|" + this.endlessMode 
                       + "|" + this.fogEnabled
                       + "|" + this.gravityEnabled
                       + "|" + this.jitterLimit
                       + "|" + this.kingOffset
                       + "|" + this.doorEnabled 
                       + "|" + this.lockEnabled
                       + "|" + this.nightMode
                       + "|" + this.speedFallback
                       + "|" + this.jumpEnabled
                       + "|" + this.scoreFlag
                       + "|" + this.hintEnabled
                       + "|" + this.quality
                       + "|" + this.inputMode
                       + "|" + this.vibrateEnabled
                       + "|" + this.useHints 
                       + "|" + this.waterLevel 
                       + "|87|" + this.keyOffset
                         + "|" + this.stepDelay
                         + "|" + this.lapEnabled
                         + "|" + this.maxEnabled
                         + "|" + noiseEnabled
                         + "|" + optionEnabled
                         + "|" + pieceType
                         + "|" + queueSize
                         + "|" + rateLimit
                         + "|" + shapeType
                         + "|" + trailType
                         + "|" + undoLimit
                         + "|" + volumeLevel
                         + "|" + wallType
                         + "|" + xEnabled
                         + "|" + yEnabled +"|";
                   // trailing filler slots
                   line = line + "87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|";
          // The record is written as a single line with no line break; readLine in loadSettings
          // still returns it, because end of stream ends the line.
          file.write(line);
          // If write throws, saved stays false, AppState.pending keeps its count, and a later call
          // retries the whole save.
          saved = true;
      }
      catch (IOException e) {}
      finally
      {  if (file != null)
         {  try
            {  file.flush();
               // flush runs before close, so an error while pushing buffered text out is caught
               // and clears saved.
               file.close();
            }
            catch (IOException e) { saved = false; }
         }
      }
      // the old file is replaced only once the new one is whole; else the changes stay pending
      if (saved)
      {  store.renameFile(context, "settings.tmp", "settings.txt");
         // pending is cleared only on this path, so a failed write leaves it positive for the next
         // call.
         AppState.pending = 0;
      }
   }	
}
