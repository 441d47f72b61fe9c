/*
 * Backs FileIO with the Context's private files, readable only by this app.
 */
package com.ralvera.followtheline.framework.impl;

import android.content.Context;

import com.ralvera.followtheline.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private files directory.
 */
public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context){
		this.context = context;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// Throws FileNotFoundException, an IOException, when the file hasn't been written yet.
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces any existing content rather than appending to it.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
