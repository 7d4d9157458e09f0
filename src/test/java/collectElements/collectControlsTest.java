/*
 * Tests collectControls: the full run is started as a separate JVM inside a temporary working
 * directory, and smaller tests call its static file, config and spreadsheet helpers directly.
 * Fixtures come from writeWorkbook, which writes jxl .xls workbooks cell by cell, and write, which
 * writes UTF-8 text after creating parent folders; LibraryTest also uses write. The main test sets
 * up a KS.config, a Selected Tests.tst list and several workbooks, then checks that only one
 * listing remains and that its rows are sorted.
 */
package collectElements;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class collectControlsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Column headings of a controls sheet; listing rows keep this order.
	 */
	private static final String[] HEADERS = {"page", "label", "frame", "name", "id", "class", "aria-label", "xpath", "text", "index"};

	static void writeWorkbook(File file, String sheetName, String[]... rows) throws Exception
	{
		// Each string becomes a Label cell at its column and row index; write() must come before
		// close() for the cells to be saved.
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		WritableSheet sheet = workbook.createSheet(sheetName, 0);
		for (int intRow = 0; intRow < rows.length; intRow++)
			for (int intCol = 0; intCol < rows[intRow].length; intCol++)
				sheet.addCell(new Label(intCol, intRow, rows[intRow][intCol]));
		workbook.write();
		workbook.close();
	}

	static String write(File file, String text) throws Exception
	{
		// Creates missing parent folders first and returns the path so callers can pass it on
		// directly.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void mainWritesSortedListingForEachSelectedWorkbook() throws Exception
	{
		File dir = tmp.getRoot();
		// The config points the automation location at dir/auto/, and the company and product
		// names pick the Acme and Shop folders below it.
		write(new File(dir, "KS.config"), "KickStart_Automation_Solutions_Location=" + dir + "/auto/\nCompanyName=Acme\nProductName=Shop\n");
		File xls = new File(dir, "auto/Acme/Shop/Excel Files");
		File listings = new File(dir, "auto/Acme/Controls-Actions");
		new File(dir, "auto/Acme/Shop/CSV Files").mkdirs();
		// A stale listing is placed in the output folder to check that the run removes it.
		write(new File(listings, "old.txt"), "stale");
		// Of the four names, only Store should produce a listing: Broken lacks the frame column,
		// NoSheet has no Controls sheet and the caret marks Skipped.
		write(new File(xls, "Selected Tests.tst"), "Broken\nStore\nNoSheet\n^Skipped\n");

		// A row holding only a page name fills the empty page cell of the rows below it until Home
		// starts another page.
		String[][] store = {HEADERS,
				{"Login"},
				{"", "User", "", "user", "u1"},
				{"", "Go", "", "", "", "btn", "", "", "Sign in, now"},
				{"Home", "Menu", "", "", "m1"},
				{"", "Logout", "", "", "lo"}};
		writeWorkbook(new File(xls, "Store.xls"), "Controls", store);
		writeWorkbook(new File(xls, "Skipped.xls"), "Controls", store);
		writeWorkbook(new File(xls, "NoSheet.xls"), "Sheet1", store);
		String[] noFrame = {"page", "label", "name", "id", "class", "aria-label", "xpath", "text", "index"};
		writeWorkbook(new File(xls, "Broken.xls"), "Controls", noFrame, new String[] {"Login", "User"});

		// Runs main in a child JVM whose working directory is the temporary folder, so relative
		// paths such as KS.config resolve there; headless mode needs no display, and all output
		// goes to run.log.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), "collectElements.collectControls")
				.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "run.log")).start();
		// Fails if the run takes over a minute or exits with a nonzero code.
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());

		assertEquals(Arrays.asList("Store.xls.txt"), Arrays.asList(listings.list()));
		// Fields are joined with backquotes in heading order, ten per row, rows are sorted, and
		// the comma in "Sign in, now" is written as {CO}.
		assertEquals(Arrays.asList(
				"Home`Logout```lo`````",
				"Home`Menu```m1`````",
				"Login`Go````btn```Sign in{CO} now`",
				"Login`User``user`u1`````"),
				Files.readAllLines(new File(listings, "Store.xls.txt").toPath()));
	}

	@Test
	public void worksheetMissingFromWorkbookWritesNothing() throws Exception
	{
		File workbook = tmp.newFile("Other.xls");
		writeWorkbook(workbook, "Sheet1", HEADERS);
		// A workbook without the requested worksheet converts to an empty string.
		assertEquals("", collectControls.xls_ConvertWorksheetToCSV(workbook.getPath(), "Controls"));
	}

	@Test
	public void paramValueIsTrimmedAndEmptyWhenMissingOrBlank() throws Exception
	{
		// Values are trimmed, an empty value gives an empty string, and for Root=a=b only the text
		// between the first and second equals sign, a, is returned.
		String strConfig = write(tmp.newFile("KS.config"), "ProductName= Shop \nCompanyName=\nRoot=a=b\n");
		assertEquals("Shop", collectControls.file_getParamValue("ProductName", strConfig));
		assertEquals("", collectControls.file_getParamValue("CompanyName", strConfig));
		assertEquals("a", collectControls.file_getParamValue("Root", strConfig));
		assertEquals("", collectControls.file_getParamValue("Missing", strConfig));
	}

	@Test
	public void fileAndArrayCopyBothWays() throws Exception
	{
		File file = new File(tmp.getRoot(), "Selected Tests.tst");
		// Copying a missing file returns null and creates it empty; reading that empty file also
		// returns null.
		assertNull(collectControls.file_CopyFileToArray(file.getPath()));
		assertTrue(file.exists());
		assertNull(collectControls.file_CopyFileToArray(file.getPath()));

		write(file, "old content that is replaced");
		// The old content is replaced and each element, empty ones included, ends with a newline.
		collectControls.file_CopyArrayToFile(new String[] {"Store", "", "^Skipped"}, file.getPath());
		assertEquals("Store\n\n^Skipped\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertArrayEquals(new String[] {"Store", "", "^Skipped"}, collectControls.file_CopyFileToArray(file.getPath()));

		// Appending adds the text without a trailing newline.
		collectControls.file_writeToFile(file.getPath(), "more", true);
		assertEquals("Store\n\n^Skipped\nmore", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void deleteReportsWhetherTheFileWasRemoved() throws Exception
	{
		File file = tmp.newFile("old.txt");
		assertTrue(collectControls.file_fileExists(file.getPath()));
		// Returns true when it removed the file and false when the file was already gone; a blank
		// path is not an existing file.
		assertTrue(collectControls.file_DeleteFile(file.getPath()));
		assertFalse(file.exists());
		assertFalse(collectControls.file_DeleteFile(file.getPath()));
		assertFalse(collectControls.file_fileExists(" "));
	}
}
