/*
 * Opens named files as byte streams for reading or writing, either of which may fail with
 * IOException.
 */
package com.ralvera.followtheline.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the game's private storage.
 */
public interface FileIO {
	public InputStream readFile(String fileName) throws IOException;
	public OutputStream writeFile(String fileName) throws IOException;
}
