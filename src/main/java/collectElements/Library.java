/*
 * Static helpers for test automation: string parsing and splitting, elapsed-time text built from
 * formatted timestamps, file and directory access, digit-to-letter random text, month and time
 * formatting, and mouse control through java.awt.Robot. The class keeps no fields, so each method
 * works only on its arguments, the clock, the file system or the screen. The test-file readers
 * pass each line through lib_CheckForEmpty, lib_MySplit and lib_getColIndex, then join the kept
 * lines with ";" and split once at the end, so each kept line becomes one array element. Many
 * methods catch every exception and return a default such as "", -1, 0, false or true instead of
 * failing.
 */
package collectElements;

import java.awt.MouseInfo;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Holds only static methods and no instance state, so callers use Library.lib_... directly without
 * creating an object.
 */
public class Library {

	
	///**************************************************///
	//CUSTOM LIBRARY
	
	// Empty text reports true; text that is not a number, or null (the null check throws), reports false.
	public static boolean lib_isDouble(String value)
	{
		try {
			if (value.isEmpty() || value.equals(null))
			{
				return true;
			}
			else
			{
				Double.parseDouble(value);			// Throws for text that is not a number
				return true;
			}
		} 
		catch (Exception e) 
		{
			return false;
		}
	}
	
	
	/**
	 * Returns the text between the first "(" and the first ")". For "Name (42)", indexOf gives 5
	 * and 8, the start moves to 6, and substring(6, 8) is "42". The result is "" when either
	 * bracket is missing or the text is empty.
	 */
	public static String lib_GetValue(String varText)
	{
		String varValue = "";
		int intStart = -1;
		int intEnd = -1;
		
		if (!varText.equals(null))
		{
			if (!varText.isEmpty())
			{
				intStart = varText.indexOf("(");
				intEnd = varText.indexOf(")");
			}
			
			if (intStart > -1 && intEnd > -1)
			{
				// Steps past the "(" so that it is left out of the returned value.
				intStart++;
				varValue = varText.substring(intStart, intEnd);
			}
		}		
		return varValue;
	}

	/**
	 * Exact, case-sensitive linear search that returns the first matching index, or -1 when there
	 * is no match or varString is null.
	 */
	public static int lib_stringInArray(String varString, String[] arrArray)
	{
		int intFoundIndex = -1;
		if (varString != null)
		{

			for (int intIndex = 0; intIndex < arrArray.length; intIndex++)
			{
				if (arrArray[intIndex].equals(varString))
				{
					intFoundIndex = intIndex;
					break;
				}
			}

		}
		return intFoundIndex;
	}

	/**
	 * Wraps the message in marker text so it stands out in console output.
	 */
	public static void lib_system_Msg(String strMsg)
	{
		try
		{
			System.out.println(">>>>>>>>>>>>>> System Message (" + strMsg + ") >>>>>>>>>>>>>>");
		} catch (Exception e)
		{
		}
	}
	
	/**
	 * Produces yyyy/MM/dd HH:mm:ss text. lib_stopTimerInSeconds(String) splits this on the space
	 * and reads only the time after it.
	 */
	public static String lib_startTimer()
	{

		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		String varStartTimer = dateFormat.format(date);
		return varStartTimer;
	}
	
	/**
	 * Formats the stop moment in the same pattern and passes both strings to the two-argument
	 * overload, whose int result widens to long.
	 */
	public static long lib_stopTimerInSeconds(String varStartTimer)
	{
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		String varStopTimer = dateFormat.format(cal.getTime());
		
		long lTimeDiff = lib_stopTimerInSeconds(varStartTimer, varStopTimer);	
		
		return lTimeDiff;
	}
	
	// Compares only the time-of-day parts of the two timestamps.
	public static int lib_stopTimerInSeconds(String dateStart, String dateStop)
	{
		
		// Stays 0 when any split or parse fails, because the catch below swallows the error.
		int intdiffSeconds = 0;
		try {
		String varStartTime = dateStart;
		String varEndTime = dateStop;

		// Splitting on the single space gives [date, time], and index 1 is the HH:mm:ss part.
		String[] arrStartTime = lib_trimString(varStartTime, " ");
		String[] arrEndTime = lib_trimString(varEndTime, " ");
		varStartTime = arrStartTime[1];
		varEndTime = arrEndTime[1];


			arrStartTime =  lib_trimString(varStartTime, ":");
			int intStartH = Integer.parseInt(arrStartTime[0]);
			int intStartM = Integer.parseInt(arrStartTime[1]);
			int intStartS = Integer.parseInt(arrStartTime[2]);
			// Converts to seconds since midnight, so 10:15:30 gives 36000 + 900 + 30 = 36930.
			int intStartSeconds = (intStartH * 60 * 60) +  (intStartM * 60) + intStartS;
			
			arrEndTime =  lib_trimString(varEndTime, ":");
			int intEndH = Integer.parseInt(arrEndTime[0]);
			int intEndM = Integer.parseInt(arrEndTime[1]);
			int intEndS = Integer.parseInt(arrEndTime[2]);
			int intEndSeconds = (intEndH * 60 * 60) +  (intEndM * 60) + intEndS;
			
			
			// With a start of 10:15:30 (36930) and a stop of 10:16:00 (36960), the result is 30. A
			// stop past midnight gives a negative value: 23:59:50 to 00:00:10 yields 10 - 86390 =
			// -86380.
			intdiffSeconds = intEndSeconds - intStartSeconds;
		}catch (Exception e1)
		{
		}
		return intdiffSeconds;
	}

	
	/**
	 * Formats the current moment and returns whatever lib_timeDiff reports for the two strings.
	 */
	public static String lib_stopTimer(String varStartTimer)
	{

		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		String varStopTimer = dateFormat.format(cal.getTime());
		
		String varTimeDiff = lib_timeDiff(varStartTimer, varStopTimer);	
		
		return varTimeDiff;
	}
	
	/**
	 * Parses both strings with the pattern MM/dd/yyyy HH:mm:ss and returns "" if either parse
	 * fails.
	 */
	public static String lib_timeDiff(String dateStart, String dateStop)
	{
		
		String varTimeDiff = "";
		try {
			
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

		Date d1 = null;
		Date d2 = null;
		d1 = format.parse(dateStart);
		d2 = format.parse(dateStop);

		// Get msec from each, and subtract.
		long diff = d2.getTime() - d1.getTime();
		// Minutes are taken modulo 60, so whole hours are not shown. A gap of 3,725,000 ms gives
		// 3725 s % 60 = 5 seconds and 62 % 60 = 2 minutes, printed as "2 minutes, 5 seconds.".
		long diffSeconds = diff / 1000 % 60;
		long diffMinutes = diff / (60 * 1000) % 60;
		varTimeDiff = diffMinutes + " minutes, " + diffSeconds + " seconds.";
		}catch (Exception e1)
		{
		}
		return varTimeDiff;
	}
	
	/**
	 * Trims only the wanted name, not the array entries, and compares case-sensitively. Headers
	 * from lib_MySplit are already trimmed, so they match cleanly. Returns -1 when no column
	 * matches.
	 */
	public static int lib_getColIndex(String[] arrColumns, String varColumn) 
	{
		int intColIndex = -1;
		varColumn = varColumn.trim();
		try 
		{
			for (int intColumnsIndex = 0; intColumnsIndex < arrColumns.length; intColumnsIndex++)
			{
				String varCurrentColumn = arrColumns[intColumnsIndex];
				
				if (varCurrentColumn.equals(varColumn))
				{
					intColIndex = intColumnsIndex;
					break;
				}
			}
		} 
		catch (Exception e) {}
		return intColIndex;
	}
	
	/**
	 * Substring match: returns the first index whose entry contains varParam, so "Port" matches
	 * "ServerPort=80". Returns -1 for a blank varParam or a null array.
	 */
	public static int file_ValueInArray(String varParam, String[] arrGlobalVariables) 
	{
		
		int intParamFoundIndex = -1;
		try 
		{
			if (lib_isValidString(varParam) && arrGlobalVariables != null)
			{
				for (int intArrayIndex = 0; intArrayIndex < arrGlobalVariables.length; intArrayIndex++) {
					if (arrGlobalVariables[intArrayIndex].contains(varParam))
					{
						intParamFoundIndex = intArrayIndex;
						break;
					}
				}
			}
		} 
		catch (Exception e) {}
		return intParamFoundIndex;
		
	}
	
	/**
	 * Removes the final character of non-blank text, so "a,b," becomes "a,b". Null or
	 * whitespace-only text comes back unchanged.
	 */
	public static String lib_StripLastChar(String varString)
	{
		try 
		{
			if (lib_isValidString(varString))
			{
				varString = varString.substring(0, varString.length() - 1);
			}
		}catch (Exception e) {}
		return varString;
	}
	
	/**
	 * Returns only the last path element, so "data/tests/steps.csv" gives "steps.csv". Returns ""
	 * when nothing exists at the path.
	 */
	public static String file_getfileName(String varFile) throws IOException
	{
		String strFilename = "";
		try{
		if (file_fileExists(varFile))
		{
			File file = new File(varFile);
			if (file.exists())
			{
				strFilename = file.getName();
			}
		}
		}catch (Exception e) {}
		return strFilename;
	}
	//*******************************************************************************
	//lib_delay(int intSeconds)
	//Description:This library will pause the execution of the code for a specified
	//				number of seconds supplied to the library.
	//Returns: 		True.
	//Dependencies:	None
	//*******************************************************************************
	
	public static boolean lib_delay(int intSeconds)
	{
		try 
		{
			// Seconds become milliseconds in int arithmetic, so intSeconds must stay within about
			// 2,147,483.
			Thread.sleep(1000 * intSeconds);
		} 
		catch (InterruptedException e) 
		{
			// An interrupt ends the wait early; the stack trace is printed and true is still
			// returned.
			e.printStackTrace();
		}
		return true;
	}
	
	//*******************************************************************************
	//lib_delayMS(int intMsSeconds)
	//Description:This library will pause the execution of the code for a specified
	//				 number of miliseconds supplied to the library.
	//Returns: 		True.
	//Dependencies:	None
	//*******************************************************************************
	
	public static boolean lib_delayMS(int intMsSeconds)
	{
		try {
			Thread.sleep(intMsSeconds);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	
	/**
	 * Splitting on "" yields one-character strings, so only a single-character varChar can ever
	 * match. For example, "a,b,,c" with "," counts 3.
	 */
	public static int lib_getCharCount(String varText, String varChar) {
		String[] arrText = varText.split("");
        int intArrayLen = arrText.length;
        int intCharCount = 0;
        for (int iArrayIndex = 0; iArrayIndex < intArrayLen ; iArrayIndex++)
        {
        	
        	if (arrText[iArrayIndex].equals(varChar))
        	{
        		intCharCount++;
        	}			
        }
        return intCharCount;
	}
	

	/**
	 * Splits by walking the text one character at a time, so the delimiter is matched literally
	 * and only a single-character delimiter can match. Unlike String.split, it keeps empty and
	 * trailing fields: "a, b,,c," with "," gives ["a","b","","c",""].
	 */
	public static String[] lib_MySplit(String varString, String varDelimiter) {
		
		// A colon delimiter is swapped for "|" before splitting.
		if (varDelimiter.trim().equals(":"))
		{
			varDelimiter = "|";
			
			// Every colon becomes "|" before counting and matching. As a result, a "|" already
			// present in the text also acts as a split point.
			varString = varString.replace(":", "|");
		}
		
		// Define Counter Value
		int intArraySize = Library.lib_getCharCount(varString, varDelimiter);
		// N delimiters produce N+1 fields, which sizes the array exactly.
		intArraySize++;
		String[] arrChar = varString.split("");
		String[] arrMain = new String[intArraySize];
		try 
		{
			String varChar = "";
			String varValue = "";
			int intMainArrIndex = 0;
			
			for (int intCharIndex = 0; intCharIndex < arrChar.length; intCharIndex++)
			{
				varChar = arrChar[intCharIndex];
				
				if (varChar.equals(varDelimiter))
				{				

					// Each field is trimmed as it is stored.
					arrMain[intMainArrIndex] = varValue.trim();
					varValue = "";
					intMainArrIndex++;					
				}
				else
				{
					varValue += varChar;
				}
				
			}
			

			arrMain[intMainArrIndex] = varValue.trim();
			
			
		}catch (Exception e) {}
		return arrMain;
		
	}

	/**
	 * mkdir creates only the last path level, and its boolean result is ignored, so a failure
	 * passes silently.
	 */
	public static void file_addNewDir(String strDir) 
	{
		File Dir = new File(strDir);
		if (!Dir.exists()) 
		{
			Dir.mkdir();
		}
		
	}

	public static boolean file_DirExists(String varDir) {
		
		File Dir = new File(varDir);
		if (Dir.exists()){
			return true;	
		}
		return false;
	}

	/**
	 * Shows a modal message box over a new, invisible JFrame. The call blocks until the box is
	 * dismissed.
	 */
	public static void lib_dialog(String varMsg) {
		JFrame parent = new JFrame();
		JOptionPane.showMessageDialog(parent, varMsg);
		
	}

	
	/**
	 * String.split treats varDelimiter as a regular expression and drops trailing empty fields,
	 * unlike lib_MySplit. Each piece is then trimmed, so "10 : 15:30" with ":" gives
	 * ["10","15","30"].
	 */
	public static String[] lib_trimString(String varString, String varDelimiter)
	{
		String[] arrString = varString.split(varDelimiter);
		
	    for (int intIndex = 0 ; intIndex < arrString.length ; intIndex++)
	    {
	    	arrString[intIndex] = arrString[intIndex].trim();
	    }
		return arrString;
	}
	
	/**
	 * Returns false for a null or blank path. Because only exists() is checked, it returns true
	 * for directories as well as files.
	 */
	public static boolean file_fileExists(String varFile) throws IOException {
		boolean blnFileExists = false;
		try 
		{
			if (lib_isValidString(varFile))
			{
				File file = new File(varFile);
				if (file.exists())
				{
						blnFileExists = true;
				}
			}
		}catch (Exception e) {}
		return blnFileExists;
	}
	
	/**
	 * True only for non-null text with at least one non-whitespace character. The trim changes
	 * only the local copy.
	 */
	public static boolean lib_isValidString(String varString) {
		boolean blnValid = false;
		if (varString != null)
		{
			varString = varString.trim();
			if (!varString.isEmpty())
			{
				blnValid = true;
			}
		}
		return blnValid;
	}
	
	/**
	 * Both ends are inclusive: nextInt(max - min + 1) yields 0..max-min, so (3, 5) gives 3, 4 or
	 * 5. intMax must be at least intMin, or nextInt throws.
	 */
	public static int lib_getRandomNum(int intMin, int intMax)
	{
		Random rn = new Random();
		int intRandomNum =  rn.nextInt(intMax - intMin + 1) + intMin;
		return intRandomNum;
	}
	
	/**
	 * Picks a random number in the range and turns each of its digits into a letter, so 407
	 * becomes "EAH".
	 */
	public static String lib_getRandomText(int intMin, int intMax)
	{
		String varRandomText = "";
		int intRandomNum = lib_getRandomNum(intMin,intMax);
		varRandomText = lib_getRandomText(intRandomNum);
		return varRandomText;
	}
	
	// Each digit becomes its letter followed by the digit itself.
	public static String lib_getRandomEmail(int intNum)
	{
		String varRandomText = "";
		// Digits come from the decimal text, so 407 gives "E4A0H7". The number must be
		// non-negative, because a "-" sign reaches Integer.parseInt in lib_getChar, which throws.
		String varNum = String.valueOf(intNum);
		String[] arrNumber = new String[varNum.length()];
		for(int intNumIndex = 0 ; intNumIndex < varNum.length(); intNumIndex++)
		{
			arrNumber[intNumIndex] = varNum.substring(intNumIndex, intNumIndex+1);
		}
		
		for(int intNumIndex = 0 ; intNumIndex < arrNumber.length; intNumIndex++)
		{
			String varChar = arrNumber[intNumIndex];
			varRandomText = varRandomText + lib_getChar(varChar)+ varChar;
		}
		return varRandomText;
	}
	
	// Each digit becomes its letter (0 = A ... 9 = J).
	public static String lib_getRandomText(int intNum)
	{
		String varRandomText = "";
		// The same digit walk as lib_getRandomEmail but without appending the digits, so 407 gives
		// "EAH".
		String varNum = String.valueOf(intNum);
		String[] arrNumber = new String[varNum.length()];
		for(int intNumIndex = 0 ; intNumIndex < varNum.length(); intNumIndex++)
		{
			arrNumber[intNumIndex] = varNum.substring(intNumIndex, intNumIndex+1);
		}
		
		for(int intNumIndex = 0 ; intNumIndex < arrNumber.length; intNumIndex++)
		{
			String varChar = arrNumber[intNumIndex];
			varRandomText = varRandomText + lib_getChar(varChar);
		}
		return varRandomText;
	}

	/**
	 * Writes the text with no line ending, either appending or overwriting according to blnAppend.
	 * IOExceptions, for example from a missing parent directory, are swallowed.
	 */
	public static void file_writeToFile(String varFile, String varLine, boolean blnAppend) {
		try{
			
			File file = new File(varFile);
			 
			// if file doesnt exists, then create it
			if (!file.exists()) 
			{
				file.createNewFile();
			}
			 
			FileWriter fw = new FileWriter(file.getAbsoluteFile(),blnAppend);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(varLine);
			// close flushes the buffered text to the file before the writer is released.
			bw.close();
		 
			
		}catch (IOException e)
		{
			
		}
		
		
	}

	/**
	 * Returns the zero-based line intIndex, so index 2 is the third line. Returns null when the
	 * file has fewer lines, and "" when the file does not exist.
	 */
	public static String file_ReadFromFile(String varFile, int intIndex) 
	{
		String strLine = "";	
		  int intCurrentLineIndex = 0;
		  FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		
		try 
		{
			if (file_fileExists(varFile))
			{
				// FileReader reads text files in the default encoding.
				
		        fileReader = new FileReader(varFile);
				
				 bufferedReader =  new BufferedReader(fileReader);
		        
		        strLine = bufferedReader.readLine();
		        
		        while (strLine !=null)
		        {
		        	if (intCurrentLineIndex == intIndex)
		        	{
		        		break;
		        	}
		        	intCurrentLineIndex++;
		        	strLine = bufferedReader.readLine();
		        }
		            
		        bufferedReader.close();
			}
		} 
		catch (Exception e)
		{
			
		}
        
		return strLine;
	}
	
	//******************************************************************************
	public static String lib_getChar(String varChar)
	{
		// Maps a single digit to the letter at that offset from "A". Other integers return the
		// input text unchanged, and non-numeric text makes parseInt throw.
		int intChar = Integer.parseInt(varChar);
		switch (intChar)
		{
		case 0: 
			varChar = "A";
			break;
		case 1: 
			varChar = "B";
			break;
		case 2: 
			varChar = "C";
			break;
		case 3: 
			varChar = "D";
			break;
		case 4: 
			varChar = "E";
			break;
		case 5: 
			varChar = "F";
			break;
		case 6: 
			varChar = "G";
			break;
		case 7: 
			varChar = "H";
			break;
		case 8: 
			varChar = "I";
			break;
		case 9: 
			varChar = "J";
			break;
		default: 
			break;


		}	
		
		
		
		return varChar;
	}

	//******************************************************************************
	public static String lib_getMonth(String varMonth)
	{
		// parseInt accepts leading zeros, so "03" gives "Mar". Numbers outside 1-12 return the
		// input text unchanged.
		int intMonth = Integer.parseInt(varMonth);
		switch (intMonth)
		{
		case 1: 
			varMonth = "Jan";
			break;
		case 2: 
			varMonth = "Feb";
			break;
		case 3: 
			varMonth = "Mar";
			break;
		case 4: 
			varMonth = "Apr";
			break;
		case 5: 
			varMonth = "May";
			break;
		case 6: 
			varMonth = "Jun";
			break;
		case 7: 
			varMonth = "Jul";
			break;
		case 8: 
			varMonth = "Aug";
			break;
		case 9: 
			varMonth = "Sep";
			break;
		case 10: 
			varMonth = "Oct";
			break;
		case 11: 
			varMonth = "Nov";
			break;
		case 12: 
			varMonth = "Dec";
			break;
		default: 
			break;


		}	
		
		return varMonth;
	}

	//******************************************************************************

	public static String lib_GetName(String varText)
	{
		String varName = "";
		int intStart = 0;
		
		// Returns the trimmed text before the first "(", so "Name (42)" gives "Name". The text
		// must contain "(", or indexOf returns -1 and substring throws.
		if (!varText.equals(null) && !varText.isEmpty())
		{
			intStart = varText.indexOf("(");
			varName = varText.substring(0, intStart);
			varName = varName.trim();
		}
		
		return varName;
	}

	//******************************************************************************

	public static boolean lib_blnInverted(boolean blnSwitch)
	{

		// The result is always the logical negation of the argument.
		if (blnSwitch)
		{
			blnSwitch = false;
		}
		else if (!blnSwitch)
		{
			blnSwitch = true;
		}
		
		return blnSwitch;
		
	}

	//******************************************************************************


	public static String[] lib_collectTestDataFile(String varFile) 
	{
        // Keeps every line, blank ones included, joined with ";". The final split drops only
        // trailing empty lines. A missing file gives [""], because splitting "" yields one empty
        // element.
        String varTestData = "";
        try
        {
            String varline;
            BufferedReader reader = new BufferedReader (new FileReader (varFile));

            varline = reader.readLine();

            while (varline != null)
            {
                varTestData += varline + ";";
                varline = reader.readLine();
            }
            reader.close();

        }	catch (IOException e)
        {
            e.printStackTrace();
        }

        String[] arrTestData = varTestData.split(";");
        
        return arrTestData;	
	}

	//******************************************************************************

	public static void lib_moveMouse(int intX,int intY)
	{
		try 
		{
			// Creates a new Robot on each call. In a headless environment construction fails and
			// the catch ignores it, so the move does nothing.
			Robot robot = new Robot();
			

			robot.mouseMove(intX,intY);
			// Waits 150 ms so the pointer settles before the caller continues.
			lib_delayMS(150);
		}		 
		catch (Exception e)
		{
		}		 
		
	}
	
	//******************************************************************************
	// Traces a 50-pixel square starting and ending at the given point.
	public static void lib_moveMouseTo(int intX,int intY)
	{
		try
		{
			Robot robot = new Robot();

			// Visits the corners in order: start, right, lower right, lower left, start, with a
			// 150 ms pause between moves.
			robot.mouseMove(intX,intY);
			lib_delayMS(150);
			robot.mouseMove(intX + 50,intY);
			lib_delayMS(150);
			robot.mouseMove(intX + 50,intY + 50);
			lib_delayMS(150);
			robot.mouseMove(intX,intY +50);

			lib_delayMS(150);
			robot.mouseMove(intX,intY);

		} 
		catch (Exception e)
		{
		}
	}

	//******************************************************************************
	public static void lib_moveMouse(boolean blnClick)
	{

		Robot robot;
		try 
		{
			robot = new Robot();
			// Jiggles between (0,0) and (0,50) with no pauses and ends at (0,50), where the
			// optional left click lands.
			robot.mouseMove(0,0);
			robot.mouseMove(0,50);
			robot.mouseMove(0,0);
			robot.mouseMove(0,50);
			if (blnClick)
			{
				robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
				Thread.sleep(150);
				robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			}

		}		 
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Moves to the screen point, waits 150 ms, then holds the left button for 500 ms.
	 */
	public static void lib_mouseClick(int intX, int intY)
	{
		Robot robot;
		try 
		{
			
			robot = new Robot();
			robot.mouseMove(intX,intY);
			lib_delayMS(150);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			Thread.sleep(500);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);

		
		}
		catch (Exception e)
		{
			
		}
		
		
	}
	
	
	/**
	 * Moves only, with no pause and no click.
	 */
	public static void lib_mouseMoveTo(int intX, int intY)
	{
		Robot robot;
		try 
		{
			robot = new Robot();
			robot.mouseMove(intX,intY);
		}   
		catch (Exception e)
		{
			
		}
	}
		
	/**
	 * After a 250 ms settle, sends two back-to-back left presses of 5 ms each with no gap between
	 * them, forming a double click.
	 */
	public static void lib_mouseDClick(int intX, int intY)
	{
		Robot robot;
		try 
		{

			robot = new Robot();
			robot.mouseMove(intX,intY);
			lib_delayMS(250);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			lib_delayMS(5);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			lib_delayMS(5);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);

			
		
		}
		catch (Exception e)
		{
			
		}
		
		
	}

	
	/**
	 * BUTTON3 is the right button. The method waits 500 ms after moving, then holds the button for
	 * 250 ms.
	 */
	public static void lib_mouseRClick(int intX, int intY)
	{
		Robot robot;
		try 
		{

			robot = new Robot();
			robot.mouseMove(intX,intY);
			lib_delayMS(500);
			robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
			Thread.sleep(250);
			robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);

		
		}
		catch (Exception e)
		{
			
		}
		
		
	}

	//******************************************************************************

	public static String lib_TimeStamp()
	{
		// Date.toString has the form "dow mon dd hh:mm:ss zzz yyyy". Every space and colon is
		// turned into "_", giving one underscore-joined token that can be used in file names.
		Date date = new Date();
		String varDateTime = date.toString();
		String [] arrDateTime = varDateTime.split(" ");
		String varTimeStamp = "";
		try
		{
			for (int intArrayIndex = 0; intArrayIndex < arrDateTime.length; intArrayIndex++)
			{
				String varValue = arrDateTime[intArrayIndex];
				varValue = varValue.replace(":","_");
				varTimeStamp = varTimeStamp + varValue + "_";
			
			}
			
			// Removes the "_" appended after the last piece.
			varTimeStamp = lib_StripLastChar(varTimeStamp);
			
		} catch (Exception e)
		{
			
		}
		return varTimeStamp;
	}
	
	
	
	//******************************************************************************

	public static String[] lib_SplitStringIntoArray(String varString) 
	{
		// Returns one element per character, so "abc" gives ["a","b","c"]. Null or blank input
		// gives [""], from splitting the empty string.
		String varChars = "";
		String[] arrString = varChars.split(";");
		try
		{
			
			//check if it contains a valid string and not null
			if (lib_isValidString(varString))
			{
				int intStringLen = varString.length();
				
				for (int intIndex = 0; intIndex < intStringLen; intIndex++)
				{
					varChars = varChars + varString.substring(intIndex, (1 + intIndex)) + ";";
					
					
					
				}
				
				varChars = lib_StripLastChar(varChars);
				arrString = varChars.split(";");
				

				
			}
			
		} catch (Exception e)
		{
			
		}
		

		return arrString;
	}

	
	/**
	 * Removes every "(", ")" and space, so "(120, 45)" becomes "120,45".
	 */
	public static String lib_cleanString(String varString)
	{
		varString = varString.replace("(", "");
		varString = varString.replace(")", "");
		varString = varString.replace(" ", "");
		return varString;	
	}
	
	/**
	 * Parses the first number of "(x, y)" text, so "(120, 45)" gives 120.
	 */
	public static int lib_GetX(String varLocation)
	{
		varLocation = lib_cleanString(varLocation);
		String[] arrLocation = varLocation.split(",");
		int intLocation = Integer.parseInt(arrLocation[0]);
		return intLocation;
		
	}
	
	/**
	 * Parses the second number, so "(120, 45)" gives 45.
	 */
	public static int lib_GetY(String varLocation)
	{
		varLocation = lib_cleanString(varLocation);
		String[] arrLocation = varLocation.split(",");
		int intLocation = Integer.parseInt(arrLocation[1]);
		return intLocation;
		
	}

	
	
	/**
	 * Strips only one trailing character, so strDelimiter must be a single character to avoid
	 * leaving part of it behind. ["a","b"] with "," gives "a,b", and an empty array gives "".
	 */
	public static String lib_ArrayToString(String[] arrLine, String strDelimiter)
	{		
		String strString = "";
		for (int intArrayIndex = 0; intArrayIndex < arrLine.length; intArrayIndex++)
		{
			strString = strString + arrLine[intArrayIndex] + strDelimiter;
		}	
		strString = lib_StripLastChar(strString);
		return strString;
		
	}
	
	//******************************************************************************

	public static String[] lib_collectTestSteps(String varFile)
    {
        String varTestData = "";
        int intLineIndex = 0;
        try
        {
            String varline;
            BufferedReader reader = new BufferedReader (new FileReader (varFile));

            varline = reader.readLine();
            // Rows with a value in the Omit column are skipped; the header row is always kept
            String[] arrLine = lib_MySplit(varline, ",");
            String strStep = "";
            // Column positions come from the header row, which must contain both "Omit" and
            // "Step". Otherwise the index is -1 and the array read below throws.
            int intOmitIndex = lib_getColIndex(arrLine,"Omit");
            int intStepIndex = lib_getColIndex(arrLine, "Step");
            boolean blnEmpty = lib_CheckForEmpty(varline, ",");
            // Reading stops at the first row whose fields are all blank, at end of file, or at a
            // row whose Step is ABORT in any letter case. The ABORT row itself is not kept.
            while (!blnEmpty && !strStep.equalsIgnoreCase("ABORT"))
            {
            	String strOmit = arrLine[intOmitIndex];
            	strStep = arrLine[intStepIndex];
            	
            	if (strStep.equalsIgnoreCase("ABORT"))
            	{
            		break;
            	}
            	
            	// The header's own Omit cell holds the text "Omit", so the header needs index 0 to
            	// pass. Later rows are kept only when their Omit cell is empty after trimming.
            	if (intLineIndex == 0 || (intLineIndex > 0 && strOmit.length() == 0)) 
            	{
	                varTestData += varline + ";";
            	}
                varline = reader.readLine();
                blnEmpty = lib_CheckForEmpty(varline, ",");
                if (blnEmpty)
                {
                	break;
                }
                arrLine = lib_MySplit(varline, ",");
                intLineIndex++;
            }
            reader.close();

        }	catch (IOException e)
        {
            e.printStackTrace();
        }

        // Each kept line becomes one element, with the header first.
        String[] arrTestData = varTestData.split(";");

        return arrTestData;
	}

	
	//******************************************************************************

	
	//******************************************************************************

	public static void lib_AddTextToFile(String varFile, String varText, boolean blnAppend) 
	{
		try {
			
			// Unlike file_writeToFile, this writes only when the file already exists, and it adds
			// a line separator after the text.
			if (file_fileExists(varFile))
			{
				FileWriter fstream = new FileWriter(varFile, blnAppend);
				  BufferedWriter out = new BufferedWriter(fstream);
				  out.write(varText);
				  out.newLine();
				  //Close the output stream
				  out.close();
			}
		}  
		catch (Exception e)
		{
			
		}
		
	}

	
	/**
	 * True for null, or for a line whose fields are all empty after lib_MySplit's trimming. For
	 * example, " , ,," counts as empty and ",x," does not.
	 */
	public static boolean lib_CheckForEmpty(String varline, String varDel)
	{
		
		boolean blnEmpty = true;
		String varValue = "";
		
		try 
		{
			if (varline != null)
			{
				
				String[] arrLine = lib_MySplit(varline,varDel);
				for (int intIndex = 0; intIndex < arrLine.length; intIndex++)
				{
					varValue = arrLine[intIndex];
					if (varValue.length() > 0)
					{
						blnEmpty = false;
						break;
					}
				}
			}
			
		}
		catch (Exception e)
		{
			
		}
		
		return blnEmpty;
		
		
	}

	
	//******************************************************************************

	public static String[] lib_collectTestData(String varFile)
    {
        String varTestData = "";
        try
        {
        	// A missing file leaves the text empty, so the result is [""].
        	if (file_fileExists(varFile))
        	{
	            String varline;
	            BufferedReader reader = new BufferedReader (new FileReader (varFile));
	
	            varline = reader.readLine();
	            boolean blnEmpty = lib_CheckForEmpty(varline, ",");
	
	            // Keeps every row up to, but not including, the first blank row or end of file.
	            // There is no header or Omit handling here.
	            while (!blnEmpty)
	            {
	                varTestData += varline + ";";
	                varline = reader.readLine();
	                blnEmpty = lib_CheckForEmpty(varline, ",");
	            }
	            reader.close();
        	}

        }	catch (IOException e)
        {
            e.printStackTrace();
        }

        String[] arrTestData = varTestData.split(";");
        return arrTestData;
    }

	//******************************************************************************

	// Waits the given minutes, nudging the mouse every 30 seconds.
	public static boolean lib_delayMin(int intMin)
	{
		try
		{

		int intSecondCount = (60 * intMin);

		for (int intSecondIndex = 0; intSecondIndex < intSecondCount; intSecondIndex++)
		{

			// Nudges at seconds 0, 30, 60 and so on. A 2-minute wait nudges 4 times in the loop
			// plus once afterwards, and each nudge adds about 600 ms of its own pauses.
			if ((intSecondIndex % 30) == 0)
			{
				lib_moveMouseTo(20,20);
			}

			lib_delay(1);
		}
		lib_moveMouseTo(20,20); 
		}catch (Exception e) {}

		return true;
		
	}

	//******************************************************************************

	public static void lib_dialog(int intMsg)
	{
		// Shows the same kind of modal box as the String overload, displaying the number as text.
		JFrame parent = new JFrame();
		JOptionPane.showMessageDialog(parent, intMsg);
	}

	//******************************************************************************
	
	public static void lib_displayArray(String[] arrArray)
	{
		// Each element is printed on its own line in lib_system_Msg's marker format.
		for (int intIndex = 0; intIndex < arrArray.length; intIndex++)
		{
			lib_system_Msg(arrArray[intIndex]);
		}
		
	}
	
	//******************************************************************************


	public static boolean lib_checkBetween(String strDate1,String strDate2)
	{
		boolean res = false;
        // True when strDate1 is the same as or later than strDate2, both in MM-dd-yyyy form.
        // Returns false if either string fails to parse.
        SimpleDateFormat fmt1 = new SimpleDateFormat("MM-dd-yyyy");
        try
        {
            Date oDate1 = fmt1.parse(strDate1);
            Date oDate2 = fmt1.parse(strDate2);
            res = oDate1.compareTo(oDate2) >= 0;
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        
		
		return res;
		
	}
	//******************************************************************************

	public static String lib_stripPrecedingZeros(String strValue)
	{
		// Converts through int, so "007" gives "7" and "000" gives "0". Non-numeric text, or a
		// value beyond int range, throws NumberFormatException.
		int intValue = Integer.parseInt(strValue);
		strValue = "" + intValue;
		return strValue;
	}
	
	

	//******************************************************************************


	public static String lib_collectCurrentTime()
	{
		String varNewDate = "";
		String strActTime = "";
		try {
		
			Date dNewDate = new Date();
			varNewDate = dNewDate.toString();
			
			// Field 3 of Date.toString is HH:mm:ss in 24-hour form, which lib_GetTime converts to
			// 12-hour text.
			String[] arrNewDate = lib_trimString(varNewDate," ");
			String[] arrTime = lib_trimString(arrNewDate[3], ":");
			String strHour = arrTime[0];
			String strMinutes = arrTime[1];
			String strSeconds = arrTime[2];
			
			strActTime = lib_GetTime(strHour, strMinutes,strSeconds);
		}catch (Exception e) {}
		
		return strActTime;
	}

	
	public static String lib_GetTime(String strHour, String strMinutes,String strSeconds)
	{
		
		String strActTime = "";
		// Only the hour is converted; minutes and seconds pass through exactly as given.
		int intHour = Integer.parseInt(strHour);
		String strHourType = "AM";
		if (intHour >= 12)
		{
			if (intHour > 12)
				intHour = intHour - 12;
			strHourType = "PM";
		}
		else if (intHour == 0)
			intHour = 12;
		
		// Hours below 10 get a "0" prefix, so hour 14 gives "02:05:09 PM", hour 9 gives "09:05:09 AM", hour 12 gives "12:05:09 PM" and hour 0 gives "12:05:09 AM".
		strHour = (intHour < 10 ? "0" : "") + intHour;
		strActTime = strHour + ":" + strMinutes + ":" + strSeconds + " " + strHourType;
		return strActTime;
		
		
	}
	
	
	//******************************************************************************


	public static String lib_GetLastDayOfMonth(String strMonth, String strYear)
	{
		
		String strLastDayOfMonth = "";
		int intMonth = Integer.parseInt(strMonth);
		int intYear = Integer.parseInt(strYear);
		
		// February gets 29 days when intY is 0, that is, when the year divides by 4. Other months
		// use fixed lengths, and a month outside 1-12 returns "".
		int intY = intYear % 4;
		switch (intMonth)
		{
		case 1: 
		{
			strLastDayOfMonth = "31";
			break;
		}
		case 2: 
		{
			if (intY == 0)
			{
				strLastDayOfMonth = "29";
			}
			else
			{
				strLastDayOfMonth = "28";
			}
			
			break;
		}
		case 3: 
		{
			strLastDayOfMonth = "31";
			break;
		}
		case 4: 
		{
			strLastDayOfMonth = "30";
			break;
		}
		case 5: 
		{
			strLastDayOfMonth = "31";
			break;
		}
		case 6: 
		{
			strLastDayOfMonth = "30";
			break;
		}
		case 7: 
		{
			strLastDayOfMonth = "31";
			break;
		}
		case 8: 
		{
			strLastDayOfMonth = "31";
			break;
		}
		case 9: 
		{
			strLastDayOfMonth = "30";
			break;
		}
		case 10: 
		{
			strLastDayOfMonth = "31";
			break;
		}
		case 11: 
		{
			strLastDayOfMonth = "30";
			break;
		}
		case 12: 
		{
			strLastDayOfMonth = "31";
			break;
		}
		default: 
		{
			


		}	

		}
	
		return strLastDayOfMonth;
	}
	
	//******************************************************************************

	public static boolean lib_CompareArray(String varAct, String varExp)
	{
		boolean blnCompare = true;
		try
		{
			// Both strings are split on "," and trimmed, so "a, b" equals "a,b". Order and case
			// matter. split drops trailing empty fields, so "a,b," also equals "a,b".
			String[] arrAct = lib_trimString(varAct,",");
			String[] arrExp = lib_trimString(varExp,",");
			
			if (arrAct.length != arrExp.length)
			{
				blnCompare = false;
			}
			else
            if (arrAct.length == arrExp.length)
            {
				for (int intArrayIndex = 0; intArrayIndex < arrAct.length; intArrayIndex++)
				{
					
					if (!arrAct[intArrayIndex].equals(arrExp[intArrayIndex]))
					{
						blnCompare = false;
						break;
					}	
				}
            }

		} catch (Exception e) {}
		return blnCompare;
	}

	//******************************************************************************
	
	public static boolean lib_CheckMatchingArray(String[] arrExp, String[] arrAct)
	{
		boolean blnCompare = true;
		try 
		{
			// Applies the same rule as lib_CompareArray to arrays that are already split: the
			// lengths must match and the elements must be equal, in order.
			if (arrAct.length != arrExp.length)
			{
				blnCompare = false;
			}
			else
				if (arrAct.length == arrExp.length)
				{
					for (int intArrayIndex = 0; intArrayIndex < arrAct.length; intArrayIndex++)
					{

						if (!arrAct[intArrayIndex].equals(arrExp[intArrayIndex]))
						{
							blnCompare = false;
							break;
						}	
					}
				}

		} catch (Exception e) {}
		return blnCompare;
	}
	
	//******************************************************************************

	public static int lib_ArrayContainstext(String varString, String[] arrArray)
	{
		int intFoundIndex = -1;
		try
		{
				// Substring match like file_ValueInArray: returns the first index containing the
				// text, or -1, and -1 for blank search text.
				if (lib_isValidString(varString))
				{
					for (int intArrayIndex = 0; intArrayIndex < arrArray.length; intArrayIndex++) {
		
					if (arrArray[intArrayIndex].contains(varString))
					{
						intFoundIndex = intArrayIndex;
						break;
					}
							
				}
					
			}
		} catch (Exception e) {}
		return intFoundIndex;
		
	}

	//******************************************************************************
	// Prints the pointer position endlessly.
	public static void lib_mousePosition()
	{

		while (true)
		{
			// The pointer is read twice, so X and Y can come from slightly different moments while
			// the mouse is moving.
			int intX = MouseInfo.getPointerInfo().getLocation().x;
			int intY = MouseInfo.getPointerInfo().getLocation().y;
			System.out.println("("+intX+","+intY+")");
		}
	}

	//******************************************************************************

	public static void lib_addItemstoList()
	{

		ArrayList<String> list = new ArrayList<String>();
		//Initializing the list
		list.add("Item1"); // Index 0
		list.add("Item2"); // Index 1
		// Inserting at index 2 when the size is 2 behaves like a plain append, so the printed
		// order is Item1 to Item4.
		list.add(2, "Item3"); // Index 2
		list.add("Item4"); // Index 3

		//Iterating the list 
		for(int i=0; i<list.size(); i++){
		    System.out.println("Index: " + i + " - Item: " + list.get(i));
		}

	}
	
}
