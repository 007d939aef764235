/*
 * Reads a file from the app's assets and returns its whole text as one string, which callers can
 * parse as JSON. The lines are read in order through a BufferedReader and joined together.
 */
package com.tortalia.xhxapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetManagerUtlis {

    public static String getJson(String fileName, Context context){
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null){
                // readLine drops each line break, so lines "{" and "}" join to "{}" with nothing
                // between them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or a read error, the text read so far is returned. That may be an
            // empty string, but never null.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
}
