package collectElements;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class collectControls {
	private static Hashtable<String, String> ElementDic = new Hashtable<String, String>();		// The Control Dictionary essentially contains a listing of all 'controls' [buttons, text boxes, dropdowns, checkboxes, radiobuttons, labels, etc.] to be referenced when driving a Page/App in an Automated Script
	private static String strConfigFile = "KS.config";
	/**
	 * Static fields start in declaration order, so strConfigFile must come before these lookups.
	 * KS.config is found relative to the working directory. If it is missing, it is created empty
	 * and every value here becomes "".
	 */
	private static String strBase = file_getParamValue("KickStart_Automation_Solutions_Location", strConfigFile);	// This is the " Automation Root Folder " Folder...see the KS.config file
	private static String strCompanyName = file_getParamValue("CompanyName", strConfigFile);					// Company Name Folder
	private static String strProduct = file_getParamValue("ProductName", strConfigFile);						// Application/Product Folder
	private static String strCompany = strBase + strCompanyName + "/" + strProduct + "/";			
	private static String strXls = strCompany + "Excel Files/";												// Test Cases Folder for "Selected Tests.tst" File...and all of your Auto Scripts...see the KS.config file
	private static String strCSV = strCompany + "CSV Files/";												// This Folder contains CSV files for all of the application Spreadsheets
	private static String strControlsAndActionsFolder = strBase + strCompanyName + "/Controls-Actions";	// The path to the "Controls and Actions" Folder
	
	public static void main(String[] args) {
		try
		{
		    // Remove existing *.txt files from the Controls and Actions directory 
			File f = new File(strControlsAndActionsFolder);
			// If the folder is missing, list() returns null, the catch below ends the run with exit
			// status 1, and no workbook is processed.
			ArrayList<String> Filenames = new ArrayList<String>(Arrays.asList(f.list()));
			for (String Filename : Filenames)
			{
				// The match is case-insensitive and may fall anywhere in the name, so "x.txt.bak"
				// is deleted as well.
				if (Filename.toUpperCase().contains(".TXT"))
				{
				    // Delete the previously generated control listing from the *Controls-Actions* folder
					file_DeleteFile(strControlsAndActionsFolder + "/" + Filename);
				}
			}

			// Copy to an array each worksheet that needs to be mainatined within the *CSV Files* folder
			// The list of items within the array is copied from the "Selected Tests.tst" file
			String[] arrWorkbooks = file_CopyFileToArray(strXls + "Selected Tests.tst");
	
			// Check if the array contains elements, then grab the name of each and process them
			if (arrWorkbooks != null)
		    {
		        for (int intWorkbookIndex = 0; intWorkbookIndex < arrWorkbooks.length; intWorkbookIndex++)
		        {
		            String strWorkbook = arrWorkbooks[intWorkbookIndex];			// Set the current workbook for (x)amount of iterations
		           	// An empty entry in Selected Tests.tst is skipped like a "^" entry.
		           	String strOmitWorkbook = strWorkbook.isEmpty() ? "^" : strWorkbook.substring(0,1);			// Only process workbooks whose name doesn't start with a "^"
		            if(strOmitWorkbook.equalsIgnoreCase("^") == false)
		            {
		            	collectElements(strWorkbook + ".xls");						// Finally collect the objects [elements] for each workbook
		            }
		        }		
		    }		
		} catch (Exception e) {			
			e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}

	public static String file_getParamValue(String varParam, String varFile)
	{
		/**************************************************************************************************************************************************************************
		' Description:  
		' Retrieves the value of a Parameter where "=" is used as the key/value delimiter...for example: ProductName=SampleApp 
		' Preconditions: 
		' The underlying text file must exist
		' Function Input/Output:  
		' Line: Represents the line within the Global Variables text file as entered by a Tester | Developer
		' Value: Represents the value of a Parameter as extracted from a Line...for example: ProductName=SampleApp = SampleApp
		' Called by: 
		' User defined
		'**************************************************************************************************************************************************************************/
		String varLine = "";
		String varValue = "";
		try
		{
			boolean blnParamfound = false;
			
			// Copy the configuration file to an array so that the specified value can be retrieved
			String[] arrGlobalVariables = file_CopyFileToArray(varFile);
			
			for(int intArrayIndex = 0; intArrayIndex < arrGlobalVariables.length; intArrayIndex++)
			{
				varLine = arrGlobalVariables[intArrayIndex];
				// Takes the first line that contains "name=" anywhere in it. Spaces before "="
				// prevent a match; spaces after it are trimmed away below.
				if (varLine.contains(varParam + "="))
				{
					blnParamfound = true;
					break;
				}
			}

			if (blnParamfound)												// If the parameter was found...
			{
				String[] arrLine = varLine.split("=");						// Separate the Parameter Name from its respective Value
				// Only the text between the first and second "=" is kept. "ProductName= SampleApp
				// " gives "SampleApp". "ProductName=" with nothing after it throws here, and "" is
				// returned.
				varValue = arrLine[1].trim();								// Retrieve the parameter's value...for example, for [ ProductName=SampleApp ] = SampleApp
			}
			return varValue;												// Return data back to the specified code...when the function is called upon
		}
		catch (Exception e){}		
		return varValue;
	}

	public static String[] file_CopyFileToArray(String varFile)
	{
		/**************************************************************************************************************************************************************************
		' Description: 
		' Copies the contents of a text file to a string array; a missing file is created and null is returned
		' Preconditions: 
		' N/A
		' Function Input/Output:  
		' varFile: Represents the absolute path|name of the file to be processed...for example, the KS.config file
		' varLine: Represents a line within the varFile text file...read one line at a time until Null | EOF is reached
		' varLines: Represents the total contents of the varFile text file
		' arrArray: Contains a String Array format of the contents of the varFile text file
		' Called by: 
		' User defined
		'**************************************************************************************************************************************************************************/			
		String varLine = "";											// Represents the current line within the specified file
		String varLines = "";											// "~" delimited string containing the total contents of the specified file
		String[] arrArray = null;										// Holds the lines of the file
			
		try
		{
			File oFile = new File(varFile);								// Get the file in a "useable" format so that we can detect its location...etc.

			// Create the file if it doesn't exist
			if (!oFile.exists())
			{
				oFile.createNewFile();
			}
			else if (oFile.exists() )
			{
				FileReader fileReader = new FileReader(varFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
	
				while ((varLine = bufferedReader.readLine()) != null)	// Get the file contents, line-by-line...doing this checks for when EOF is reached
				{
					// Lines are joined with "~" and split again, so a line containing "~" becomes
					// several entries. Trailing blank lines are dropped by split; blank lines in
					// the middle stay as "".
					varLines = varLines + varLine + "~";				// Concatenate each line entity to the varLines String Variable
				}
							
				// varLine is always null once the loop ends, so this branch always runs for an
				// existing file.
				if (varLine == null)
				{
					// An empty file returns null rather than an empty array, the same as a missing
					// file.
					if (varLines.length() > 0)
					{
						varLines = varLines.substring(0, varLines.length() -1); // Ensures that the last character -- "~" -- is removed
						arrArray = varLines.split("~");					// Separate the contents of the file by a tilde delimiter -- "~" -- and store the info into a String Array format
					}					
					bufferedReader.close();								// Close the file...file stream
					return arrArray;									// Return data back to the specified code...when the function is called upon
				}
			}
		}
		catch(FileNotFoundException e){Library.lib_dialog(e.getMessage());} // In case the file cannot be opened
		catch(IOException e){Library.lib_dialog(e.getMessage());}			// For catching a Read/Write exception
		return arrArray;
	}
	
	public static boolean file_DeleteFile(String varFile)
			throws IOException {
			/**************************************************************************************************************************************************************************
			' Description:  
			' Deletes a file from a respective directory | folder
			' Preconditions: 
			' N/A
			' Function Input/Output:  
			' varFile: Represents the absolute path|name of the File to be deleted
			' blnFileDeleted: Holds the TRUE / FALSE value for whether or not the file was deleted
			' Called by: 
			' User defined
			'**************************************************************************************************************************************************************************/	

			try {
				
				boolean blnFileDeleted = false;																// Initially set the Deletion Flag to False...in case the file does not exist
				
				// Check if the file exists and delete it if so
				if (file_fileExists(varFile)) {
					File file = new File(varFile);							// Get the file in a "useable" format so that we can detect its location...etc.
					// delete() can return true while the file is still present, so existence is
					// checked again before reporting success.
					if (file.delete()) {									// The file exists so Delete the file
						if (!file.exists())
							blnFileDeleted = true;							// A positive response comes from the Delete() method-call...so validate that this is indeed true
					}
				}
				
				return blnFileDeleted;
			}
			catch (Exception e) {}
			return false;
			
	}

	public static boolean file_fileExists(String varFile)
		throws IOException {
	/**************************************************************************************************************************************************************************
	' Description:  
	' Determines if the supplied File exists or not 
	' Preconditions: 
	' N/A
	' Function Input/Output:  
	' varFile: Represents the absolute path|name of the file to be checked...for example, the KS.config file
	' blnFileExists: Holds the TRUE / FALSE value for whether or not the file exists in the respective directory
	' Called by: 
	' User defined
	'**************************************************************************************************************************************************************************/	

		try
		{
			boolean blnFileExists = false;								// Initially set the Existence Flag to False...in case the file does not exist
			
			// Check if the file exists
			if(Library.lib_isValidString(varFile))						// Check if the file name is valid
			{
				File file = new File(varFile);							// Get the file in a "useable" format so that we can detect its location...etc.
				
				// A name that fails the validity check is reported as not existing.
				if (file.exists())										// Check for the file existing...if the code within the "if" is true...the file exists
				{
					blnFileExists = true;								// Set the Existence indicator to TRUE
				}
			}
			
			return blnFileExists;
		}
		catch (Exception e) {}
		return false;
		
	}
	
	public static void collectElements(String strWorkbook)
	{
		/**************************************************************************************************************************************************************************
		' Description: 
		' Collects the web elements from the "Controls" worksheet of the specified workbook and writes them, sorted, to a text file in the Controls-Actions folder
		' Preconditions: 
		' The workbook must exist within the Excel Files folder
		' Function Input/Output:  
		' strWorkbook: Represents the file name of the Workbook to be processed
		' Called by: 
		' User defined
		'**************************************************************************************************************************************************************************/	

		try						
		{
			String[] arrElements = null;
			
			// Every workbook writes to the same Controls.csv, so the file is rewritten for each
			// one before it is read back. A workbook without a "Controls" sheet, or one that cannot
			// be read, writes nothing and gets no listing.
			String strCSVFile = xls_ConvertWorksheetToCSV(strXls + strWorkbook, "Controls");		// Transfer the worksheet items [for this particular Object Library Spreadsheet] to CSV formmatted file
			if (strCSVFile.length() == 0)
				return;
			arrElements = Library.lib_collectTestData(strCSVFile);	// Get the rows of data from the recently converted spreadsheet file and store it into an array...so it can be processed
				
			// Row 0 must be the header row. Column positions come from its names, so the sheet's
			// columns may be in any order.
			String varLocateByColumns = arrElements[0];
			String[] arrLocateByColumns = Library.lib_trimString(varLocateByColumns, ",");
			int intPageIndex = Library.lib_getColIndex(arrLocateByColumns, "page");
			int intLabelIndex = Library.lib_getColIndex(arrLocateByColumns, "label");
			int intFrameIndex = Library.lib_getColIndex(arrLocateByColumns, "frame");
			int intNameIndex = Library.lib_getColIndex(arrLocateByColumns, "name");
			int intIDIndex = Library.lib_getColIndex(arrLocateByColumns, "id");
			int intClassIndex = Library.lib_getColIndex(arrLocateByColumns, "class");
			int intAria_LabelIndex = Library.lib_getColIndex(arrLocateByColumns, "aria-label");
			int intxPathIndex = Library.lib_getColIndex(arrLocateByColumns, "xpath");
			int intTextIndex = Library.lib_getColIndex(arrLocateByColumns, "text");
			int intIndexIndex = Library.lib_getColIndex(arrLocateByColumns, "index");
			
			//Check that the columns exists
			if (intPageIndex == -1)
				Library.lib_dialog("{page} column is missing");
			if (intLabelIndex == -1)
				Library.lib_dialog("{label} column is missing");
			if (intFrameIndex == -1)
				Library.lib_dialog("{frame} column is missing");
			if (intNameIndex == -1)
				Library.lib_dialog("{name} column is missing");
			if (intIDIndex == -1)
				Library.lib_dialog("{id} column is missing");
			if (intClassIndex == -1)
				Library.lib_dialog("{class} column is missing");
			if (intAria_LabelIndex == -1)
				Library.lib_dialog("{aria-label} column is missing");
			if (intxPathIndex == -1)
				Library.lib_dialog("{xpath} column is missing");
			if (intTextIndex == -1)
				Library.lib_dialog("{text} column is missing");
			if (intIndexIndex == -1)
				Library.lib_dialog("{index} column is missing");
			
			// ********************************************************************************************************************************************************************
			// Process the rows and columns, and create a Control Dictionary text file so that it should be easier to code against the controls within your application
			// ********************************************************************************************************************************************************************
			String strCurrentPage = "";																// The last non-blank Page Name seen
			// A fresh dictionary for each workbook keeps one workbook's controls out of the next
			// workbook's file.
			ElementDic = new Hashtable<String, String>();													// Start with an empty Control Dictionary
			
			for(int intElementIndex = 0; intElementIndex < arrElements.length; intElementIndex++ )			
			{
				String strElementDataLine = arrElements[intElementIndex];									// Store the current rows data into a String
				
				// For the 1st row in the spreadsheet...it simply defines the Object Library's Columns data
				if (intElementIndex == 0)
				{
					// The header row is stored under a fixed key so it is not taken for a control,
					// and it is left out again when the file is written.
					ElementDic.put("Element Locate By Columns", strElementDataLine);
				}
				else
				{
					// Split the element data line into an array...then store the elements for simplicity
					String[] arrElementDataLine = Library.lib_MySplit(strElementDataLine, ",");
					String strPage = arrElementDataLine[intPageIndex];
					String strLabel = arrElementDataLine[intLabelIndex];
					String strFrame = arrElementDataLine[intFrameIndex];
					String strName = arrElementDataLine[intNameIndex];
					String strID = arrElementDataLine[intIDIndex];
					String strClass = arrElementDataLine[intClassIndex];
					String strAria_Label = arrElementDataLine[intAria_LabelIndex];					
					String strxPath = arrElementDataLine[intxPathIndex];
					String strText = arrElementDataLine[intTextIndex];
					String strIndex = arrElementDataLine[intIndexIndex];				
					
					// Build the Element Data line to be stored into the dictionary [array] -- for each column value -- using the data gathered from the spreadsheet
					strElementDataLine = strFrame + "`" +
										 strName + "`" +
										 strID + "`" +
										 strClass  + "`" +
										 strAria_Label + "`" +
										 strxPath + "`" +
										 strText + "`" +
										 strIndex;
	
					//=============================================================================
					// For non-Blank Rows [usually applicable to the headers -- Pages -- of the OL]
					// For the given Page Name -- for example, "Navigation" -- retrieve the Elements
					// within the same Object Structure 
					//=============================================================================
					if(strPage.length() > 0)
					{
						// When the Control's Label is available 
						if(strLabel.length() > 0)
						{
							String strElementLabel = strPage + ":" + strLabel;				// Build the elementLabel name so that it matches the "Page:Label" pattern [e.g. "Navigation:Employees"]
							// Stored value has ten backtick-separated fields: Page, Label, Frame,
							// Name, ID, Class, Aria-Label, XPath, Text, Index. For Page
							// "Navigation", Label "Employees" and only ID "emp" filled in, it is
							// "Navigation`Employees```emp`````". A backtick inside a cell would
							// shift every later field.
							strElementDataLine = strPage + "`" + strLabel + "`" + strElementDataLine;			// Add the Page Name and Application Control Label to the front of the Element Data before adding it to the dictionary
							// Hashtable.put replaces an earlier entry, so a repeated Page:Label
							// keeps only the last row's data.
							ElementDic.put(strElementLabel, strElementDataLine);						  // Place the entire Element Information -- for the current Object -- into the Dictionary...the key being the strElementLabel
						}
						// A row with a Page but no Label only sets the current Page. Rows before
						// the first Page row get keys of the form ":Label".
						strCurrentPage = strPage;						  
					}
					else // For non-Header rows/elements -- those which are part of the current Page
					{
						if((strPage.length() == 0) && (strLabel.length() > 0))
						{
							String strElementLabel = strCurrentPage + ":" + strLabel;		// Build the elementLabel name so that it matches the "Page:Label" pattern [e.g. "Navigation:Employees"]
							strElementDataLine = strCurrentPage + "`" + strLabel + "`" + strElementDataLine;  // Add the Page Name and Application Control Label to the front of the Element Data before adding it to the dictionary
							ElementDic.put(strElementLabel, strElementDataLine);						  // Place the entire Element Information -- for the current Object -- into the Dictionary...the key being the strElementLabel
						}
				    }
					
				}
			}																						
			
			// Copy the Control Dictionary's full listing of Tested Controls into an Array so that the items can be sorted, then copied into a file
			Set<String> keys = ElementDic.keySet();
			String strKeys = "";
			String[] arrKeys = null;	
			for (String key: keys)
			{					
				// Prints every key, including the header key.
				Library.lib_system_Msg(key);
				if (!key.equals("Element Locate By Columns"))
					strKeys = strKeys + ElementDic.get(key) + "~";
			}
			strKeys = Library.lib_StripLastChar(strKeys);
			arrKeys = Library.lib_MySplit(strKeys, "~");
			// Hashtable order is unspecified, so sorting makes the output file stable. Each line
			// starts with Page`Label, so lines group by Page.
			Arrays.sort(arrKeys);
			
			// Copy the contents of the array -- which contains all physical controls within an Application -- to a file
			file_CopyArrayToFile(arrKeys, strControlsAndActionsFolder + "/" + strWorkbook + ".txt");

		} catch (Exception e) {}
	}

	public static void file_CopyArrayToFile(String[] arrArray, String varFile)
	{
		/**************************************************************************************************************************************************************************
		' Description: 
		' Iterates through a 1-dimensional array and copies its respective elements to a text file in sequential order
		' Preconditions: 
		' The specified file must be closed and unlocked|non-residing so that write operations can be performed on it
		' Function Input/Output:  
		' arrArray: Represents an array -- usually conaining data that needs to be placed within a file
		' varFile: Represents the absolute path|name of the file to be processed
		' varValue: Represents an element (value) from an array -- that wll be written to the file -- along with the "\n" delimiter
		' Called by: 
		' User defined
		'**************************************************************************************************************************************************************************/			
		
		try
		{
			// Truncates the file first, so each later write appends one "\n"-terminated line. A
			// null array throws after this point and leaves the file empty.
			file_writeToFile(varFile, "", false);								// Create or Recreate the file
			for(int intArrayIndex = 0; intArrayIndex < arrArray.length; intArrayIndex++)
			{
				String varValue = arrArray[intArrayIndex] + "\n";
				// The file is opened and closed once for each line.
				file_writeToFile(varFile, varValue, true);	
			}	
		} catch (Exception e) {}
	}
		
	public static void file_writeToFile(String varFile, String varLine, boolean blnAppend)
	{		
		/**************************************************************************************************************************************************************************
		' Description: 
		' Writes data to a specified text file based resprective on the supplied information
		' Preconditions: 
		' The specified file must be closed and unlocked|non-residing so that write operations can be performed on it
		' Function Input/Output:  
		' varFile: Represents the absolute path|name of the file to be processed
		' varLine: Represents a line -- or lines -- to be written to the file
		' blnAppend: A TRUE | FALSE indicator as to whether or not the file should be created|recreated -- FALSE -- or appended to -- TRUE -- which means that additional data will placed within the file
		' fw: file writer
		' bw: buffered writer
		' Called by: 
		' User defined
		'**************************************************************************************************************************************************************************/	

		try
		{	
			File file = new File(varFile);
		
			// Create the file if it doesn't exist
			if (!file.exists())
			{
				file.createNewFile();
			}
		
			// Append to the file when the "Append" flag is TRUE, otherwise overwrite it
			FileWriter fw = new FileWriter(file.getAbsoluteFile(), blnAppend);
			BufferedWriter bw = new BufferedWriter(fw);
		    bw.write(varLine);
			bw.close();
		}
		catch (IOException e) {}
	}
	
	public static String xls_ConvertWorksheetToCSV(String varWorkbook, String varWorksheet) throws IOException
	{		
		String varCSVFile = "";
		
		try
		{
			String varRows = "";
			String[] arrRows = null;
			boolean blnSheetFound = false; 
			
			Workbook workbook = null;
			Sheet sheet = null;	
			
			// Extract the values from the spreadsheet into a *.csv text file
			workbook = Workbook.getWorkbook(new File(varWorkbook));
			
			// Get the Number of Sheets (SpreadSheet Tabs) within the newly opened SpreadSheet File
			int intsheetCount = workbook.getNumberOfSheets();

			for(int intWorksheetIndex = 0; intWorksheetIndex < intsheetCount; intWorksheetIndex++)
			{
				sheet = workbook.getSheet(intWorksheetIndex);								// Access a worksheet from the workbook

				// The sheet name must match exactly, including case. When nothing matches, nothing
				// is written and "" is returned.
				if (sheet.getName().equals(varWorksheet))
				{
					blnSheetFound = true;
					varCSVFile = strCSV + varWorksheet + ".csv";
					break;
				}
			}
			
			if (blnSheetFound)
			{
				// Every row is padded to the sheet's full column count, including blank cells, so
				// column positions in each row line up with the header row.
				int intColumns = sheet.getColumns();										// Get the number of Columns from the matching Worksheet
				int intRows = sheet.getRows();												// Get the number of Rows -- total -- from the matching Worksheet
	
				// Build the Row data for placement into a CSV file
				for(int intRowIndex = 0; intRowIndex < intRows; intRowIndex++)
				{	
					String varRow = "";														// Re-initialize the Rows variable -- will be used to hold a line of CSV info
		
					// Put the cell values of this row into the row line
					for(int intColIndex = 0; intColIndex < intColumns; intColIndex++)
					{
						Cell cell = sheet.getCell(intColIndex, intRowIndex);
						String varCell = cell.getContents();								// Get the contents of the current cell
						// Commas are masked as {CO} because rows are later split on ",". Without
						// this, a comma inside a cell would push every later column one place to
						// the right of its header.
						varCell = varCell.replace(",", "{CO}");								// Replace "," with "{CO}" so that data can be contained properly within the CSV text file for processing
						// Removes newlines so that one cell cannot break a row into two CSV lines.
						// A "~" in a cell is not removed and would still split the row when the
						// rows are split below.
						varCell = varCell.replace("\n","");
						varCell = varCell.trim();
						varRow = varRow + varCell + ",";
					}
					varRow = Library.lib_StripLastChar(varRow);
					varRows = varRows + varRow + "~";										// Concatenate the current line -- & ~ -- to the Rows variable
				}
				// Remove the trailing "~", then split the data so that each element holds one row
				varRows = Library.lib_StripLastChar(varRows);
				arrRows = varRows.split("~");
	
				file_CopyArrayToFile(arrRows, varCSVFile);								// Write the content -- assembled arrData -- to an the specified *.csv file, so that it can be processed/queried/etc.
			}
		
			// Close the workbook to release system resources
			workbook.close();
		} catch (BiffException e) {
			e.printStackTrace();
		}
		
		return varCSVFile;
	}	
}
