/*
 * Small helpers over the app's private file storage; the writers in this package call renameFile
 * to move a completed temp file over its final name.
 */
package com.galvozo.crimea;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class FileHelper
{
    public FileHelper()
    {
    }

    public boolean fileExists(Context context, String fname)
    {
        // Names of five characters or fewer are reported as missing without touching storage, e.g.
        // "a.txt".
        if (fname != null && fname.length()>5)
        {
            FileInputStream fis;
            try
            {
                // Existence is tested by opening the file; FileNotFoundException is an
                // IOException, so a missing file returns false.
                fis = context.openFileInput(fname);
            }
            catch (IOException ignored)
            {
                return false;
            }
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException ignored)
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public void deleteIfExists(Context context, String filename)
    {
        if (fileExists(context,filename))
        {
            context.deleteFile(filename);
        }
    }

    public void renameFile(Context context, String oldFile, String newFile)
    {
        File from = context.getFileStreamPath(oldFile);
        File to = new File(from.getParent(), newFile);
        // Any existing target is deleted first, so the rename does not depend on overwriting.
        if (to.exists()) context.deleteFile(newFile);
        from.renameTo(to);
    }

}
