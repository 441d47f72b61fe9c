/*
 * Holds the player's settings and progress in static fields that every screen shares. It reads and
 * writes them as a text file named .followtheline with one value per line. The order is: sound
 * flag, five top scores, unlocked level count, then 36 star counts, 36 best times and 36 scores,
 * 115 lines in all, so load and save must keep the same order. Each chained loop's exit branch
 * starts the next section, which is how that order is encoded.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.FileIO;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SaveData
{
	public static boolean soundOn = true;

	/**
	 * insertScore keeps these in descending order. The five defaults stand until a saved file
	 * replaces them.
	 */
	public static long[] topScores = { 100L, 80L, 50L, 30L, 10L };
	public static int unlockedLevels = 1;
	/**
	 * The three per-level arrays are indexed by level minus one and sized to levelTotal.
	 */
	public static int[] levelStars = new int[36];
	public static int[] levelBestTimes = new int[36];
	public static int[] levelScores = new int[36];

	public static int levelTotal = 36;

	/**
	 * Finds the first entry below the new score, shifts that entry and the later ones down one
	 * place (dropping the fifth), and writes the score there. Example: inserting 60 into
	 * 100,80,50,30,10 stops at index 2 and gives 100,80,60,50,30. A score equal to or below every
	 * entry changes nothing, and a tie is placed after the existing value.
	 */
	public static void insertScore(int paramInt) 
	{
		for (int i = 0; ; i++)
		{
			if (i >= 5)
				return;
			if (topScores[i] >= paramInt)
				continue;

			for (int j = 4; ; j--) 
			{
				if (j <= i)
				{
					topScores[i] = paramInt;

					return;
				}

				topScores[j] = topScores[(j - 1)];
			}
		}
	}

	public static void load(FileIO fileIO) 
	{
		BufferedReader localBufferedReader = null;

		try
		{
			localBufferedReader = new BufferedReader(new InputStreamReader(fileIO.readFile(".followtheline")));
			
			// At end of file readLine returns null. Boolean.parseBoolean turns null into false,
			// and Integer.parseInt rejects it with NumberFormatException.
			soundOn = Boolean.parseBoolean(localBufferedReader.readLine());
			for (int i = 0; ; i++) 
			{
				if (i >= 5) 
				{
					unlockedLevels = Integer.parseInt(localBufferedReader.readLine());
					for (int j = 0; ; j++) 
					{
						if (j >= levelTotal) 
						{
							for (int k = 0; ; k++) 
							{
								if (k >= levelTotal) 
								{
									for (int m = 0; ; m++) 
									{
										if (m >= levelTotal)
										{
											
											if (localBufferedReader == null)
												return;
											
											localBufferedReader.close();

											return;
										}
										
										levelScores[m] = Integer.parseInt(localBufferedReader.readLine());
									}
								}
								
								levelBestTimes[k] = Integer.parseInt(localBufferedReader.readLine());
							}
						}
						
						levelStars[j] = Integer.parseInt(localBufferedReader.readLine());
					}
				}
				
				topScores[i] = Integer.parseInt(localBufferedReader.readLine());
			}
		}
		catch (IOException localIOException)
		{
			if (localBufferedReader != null)
			{
				try
				{
					localBufferedReader.close();
				}
				catch (IOException localIOException4)
				{
				}
				
				return;
			}
		} 
		catch (NumberFormatException localNumberFormatException)
		{
			if (localBufferedReader != null)
			{
				try
				{
					localBufferedReader.close();
				}
				catch (IOException localIOException3)
				{
				}
				
				return;
			}
		} 
		finally 
		{
			if (localBufferedReader != null) 
			{
				try 
				{
					localBufferedReader.close();
				} 
				catch (IOException localIOException2) 
				{
				}
			}
		}
	}

	public static void save(FileIO fileIO) 
	{
		BufferedWriter localBufferedWriter = null;
		try 
		{
			localBufferedWriter = new BufferedWriter(new OutputStreamWriter(fileIO.writeFile(".followtheline")));
			localBufferedWriter.write(Boolean.toString(soundOn));
			localBufferedWriter.write("\n");
			for (int i = 0; ; i++)
			{
				if (i >= 5) 
				{
					localBufferedWriter.write(Integer.toString(unlockedLevels));
					localBufferedWriter.write("\n");
					
					for (int j = 0; ; j++) 
					{
						if (j >= levelTotal) 
						{
							for (int k = 0; ; k++) 
							{
								if (k >= levelTotal) 
								{
									for (int m = 0; ; m++) 
									{
										if (m >= levelTotal)
										{
											if (localBufferedWriter == null)
												return;
											// Closing flushes the BufferedWriter. Until then, the
											// lines may sit only in its buffer.
											localBufferedWriter.close();
											
											return;
										}
										
										localBufferedWriter.write(Long.toString(levelScores[m]));
										localBufferedWriter.write("\n");
									}
								}
								
								localBufferedWriter.write(Integer.toString(levelBestTimes[k]));
								localBufferedWriter.write("\n");
							}
						}
						
						localBufferedWriter.write(Integer.toString(levelStars[j]));
						localBufferedWriter.write("\n");
					}
				}
				
				localBufferedWriter.write(Long.toString(topScores[i]));
				localBufferedWriter.write("\n");
			}
			
		}
		catch (IOException localIOException)
		{
			if (localBufferedWriter != null)
			{
				try
				{
					localBufferedWriter.close();
				}
				catch (IOException localIOException4)
				{
				}
				
				return;
			}
		} 
		finally 
		{
			if (localBufferedWriter != null) 
			{
				try 
				{
					localBufferedWriter.close();
				} 
				catch (IOException localIOException3) 
				{
				}
			}
		}
	}
}
