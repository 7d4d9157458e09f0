/*
 * Exercises the static helpers of Library through JUnit tests: CSV reading and filtering, string
 * and array parsing, timers and dates, random text, files and folders, delays, mouse control,
 * dialogs and console messages. File tests work inside a fresh temporary folder, and their CSV
 * fixtures are written with collectControlsTest.write. Console output is captured by printedBy,
 * which swaps System.out and restores it afterward. Dialogs block, so messageOfDialogShownBy shows
 * them on a separate thread and dismisses them from this one. The mouse test drives the real
 * pointer, so it needs a display.
 */
package collectElements;

import static org.junit.Assert.*;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibraryTest {
	/**
	 * Gives each test its own temporary folder that JUnit deletes afterward, so file tests can't
	 * see each other's files.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void testDataAndStepsComeFromCsvFiles() throws Exception
	{
		// The third data row holds only a comma, a space and a comma, which counts as an empty
		// row.
		String strData = collectControlsTest.write(tmp.newFile("data.csv"), "Name,Age\nAnn,30\n, ,\nBob,40\n");
		// lib_collectTestData is expected to stop at the first empty row, so Bob,40 after it is
		// not returned, while lib_collectTestDataFile returns every line.
		assertArrayEquals(new String[] {"Name,Age", "Ann,30"}, Library.lib_collectTestData(strData));
		assertArrayEquals(new String[] {"Name,Age", "Ann,30", ", ,", "Bob,40"}, Library.lib_collectTestDataFile(strData));
		// A missing file yields a single empty string rather than an empty array or an exception.
		assertArrayEquals(new String[] {""}, Library.lib_collectTestData(strData + ".missing"));

		String strSteps = collectControlsTest.write(tmp.newFile("steps.csv"),
				"Step,Omit,Action\n1,,open\n2,x,skipped\n3,,type\nabort,,\n4,,never\n");
		// Step 2 has a value in the Omit column and is dropped, and the row starting with abort
		// ends collection, so step 4 never appears.
		assertArrayEquals(new String[] {"Step,Omit,Action", "1,,open", "3,,type"}, Library.lib_collectTestSteps(strSteps));

		// A line counts as empty when removing the delimiters and whitespace leaves nothing; null
		// counts as empty too.
		assertTrue(Library.lib_CheckForEmpty(",, ,", ","));
		assertTrue(Library.lib_CheckForEmpty(null, ","));
		assertFalse(Library.lib_CheckForEmpty(",a,", ","));
	}

	@Test
	public void stringsAreParsed()
	{
		// Pieces are trimmed and empty pieces are kept, so "a, b,,c" gives four items.
		assertArrayEquals(new String[] {"a", "b", "", "c"}, Library.lib_MySplit("a, b,,c", ","));
		assertArrayEquals(new String[] {"Home", "Menu"}, Library.lib_MySplit("Home:Menu", ":"));
		// The delimiter is a regular expression here, so the pipe must be escaped.
		assertArrayEquals(new String[] {"a", "b"}, Library.lib_trimString(" a | b ", "\\|"));
		// lib_GetValue returns the text inside the parentheses, and an empty string when there are
		// none; lib_GetName returns the trimmed text before them.
		assertEquals("12", Library.lib_GetValue("size(12)"));
		assertEquals("", Library.lib_GetValue("size"));
		assertEquals("", Library.lib_GetValue(""));
		assertEquals("size", Library.lib_GetName("size (12)"));
		// Parentheses and spaces are stripped from a coordinate pair, and lib_GetX and lib_GetY
		// parse its two halves as integers.
		assertEquals("120,45", Library.lib_cleanString("(120, 45)"));
		assertEquals(120, Library.lib_GetX("(120, 45)"));
		assertEquals(45, Library.lib_GetY("(120, 45)"));
		assertEquals("a;b", Library.lib_StripLastChar("a;b;"));
		// A string of only whitespace comes back unchanged rather than shortened by one character.
		assertEquals("  ", Library.lib_StripLastChar("  "));
		// Three comma-separated items contain two commas.
		assertEquals(2, Library.lib_getCharCount("a,b,c", ","));
		assertArrayEquals(new String[] {"a", "b", "c"}, Library.lib_SplitStringIntoArray("abc"));
		assertEquals("a;b", Library.lib_ArrayToString(new String[] {"a", "b"}, ";"));
		assertFalse(Library.lib_isValidString(" "));
		assertFalse(Library.lib_isDouble("abc"));
		assertTrue(Library.lib_isDouble("3.5"));
		assertTrue(Library.lib_isDouble("-2"));
		// lib_isDouble treats the empty string as numeric but null as not.
		assertTrue(Library.lib_isDouble(""));
		assertFalse(Library.lib_isDouble(null));
	}

	@Test
	public void arraysAreSearchedAndCompared()
	{
		String[] arrColumns = {"Name", "StepName", "Step"};
		// lib_stringInArray matches whole elements, so Step is found at index 2 and not inside
		// StepName at 1.
		assertEquals(2, Library.lib_stringInArray("Step", arrColumns));
		assertEquals(-1, Library.lib_stringInArray(null, arrColumns));
		// lib_getColIndex trims the search text but compares case-sensitively.
		assertEquals(2, Library.lib_getColIndex(arrColumns, " Step "));
		assertEquals(-1, Library.lib_getColIndex(arrColumns, "step"));
		// file_ValueInArray is expected to return 1, the index of StepName, rather than 2 for the
		// exact match; blank input gives -1.
		assertEquals(1, Library.file_ValueInArray("Step", arrColumns));
		assertEquals(-1, Library.file_ValueInArray(" ", arrColumns));
		// lib_ArrayContainstext returns the index of the first element containing the text, here
		// StepName.
		assertEquals(1, Library.lib_ArrayContainstext("epN", arrColumns));
		assertEquals(-1, Library.lib_ArrayContainstext("Omit", arrColumns));
		// Comma-separated lists are compared item by item after trimming, so both order and length
		// must match.
		assertTrue(Library.lib_CompareArray("a, b", "a,b"));
		assertFalse(Library.lib_CompareArray("a,b", "b,a"));
		assertFalse(Library.lib_CompareArray("a,b", "a,b,c"));
		// lib_CheckMatchingArray compares case-sensitively and requires equal lengths.
		assertTrue(Library.lib_CheckMatchingArray(new String[] {"a", "b"}, new String[] {"a", "b"}));
		assertFalse(Library.lib_CheckMatchingArray(new String[] {"a", "b"}, new String[] {"a", "B"}));
		assertFalse(Library.lib_CheckMatchingArray(new String[] {"a"}, new String[] {"a", "b"}));
	}

	@Test
	public void timersMeasureARun()
	{
		String strStart = Library.lib_startTimer();
		// The start stamp has the form yyyy/MM/dd HH:mm:ss, which lib_stopTimer parses back.
		assertTrue(strStart.matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		Library.lib_delay(1);
		// The stamp holds whole seconds, so a one-second delay can measure as 1 or 2 seconds
		// depending on where the start fell within its second.
		assertTrue(Library.lib_stopTimer(strStart).matches("0 minutes, [12] seconds\\."));
		long lSeconds = Library.lib_stopTimerInSeconds(strStart);
		assertTrue(lSeconds == 1 || lSeconds == 2);
		// From 10:05:30 to 10:07:00 is 90 seconds; a start without a time part gives 0.
		assertEquals(90, Library.lib_stopTimerInSeconds("2026/12/17 10:05:30", "2026/12/17 10:07:00"));
		assertEquals(0, Library.lib_stopTimerInSeconds("2026/12/17", "2026/12/17 10:07:00"));
		assertEquals("2 minutes, 5 seconds.", Library.lib_timeDiff("12/17/2026 10:00:00", "12/17/2026 11:02:05"));
		// lib_timeDiff takes MM/dd/yyyy stamps, and an unparseable start gives an empty string.
		assertEquals("", Library.lib_timeDiff("today", "12/17/2026 11:02:05"));
	}

	@Test
	public void datesAndClockAreFormatted()
	{
		// lib_GetTime turns a 24-hour hour into a zero-padded 12-hour clock: 12 stays 12 PM, 0
		// becomes 12 AM, 14 becomes 02 PM and 9 is padded to 09.
		assertEquals("10:05:09 AM", Library.lib_GetTime("10", "05", "09"));
		assertEquals("11:05:09 AM", Library.lib_GetTime("11", "05", "09"));
		assertEquals("12:05:09 PM", Library.lib_GetTime("12", "05", "09"));
		assertEquals("11:05:09 PM", Library.lib_GetTime("23", "05", "09"));
		assertEquals("02:05:09 PM", Library.lib_GetTime("14", "05", "09"));
		assertEquals("09:05:09 AM", Library.lib_GetTime("9", "05", "09"));
		assertEquals("12:05:09 AM", Library.lib_GetTime("0", "05", "09"));
		assertTrue(Library.lib_collectCurrentTime().matches("(0\\d|1[0-2]):\\d\\d:\\d\\d [AP]M"));
		// lib_TimeStamp joins its parts with underscores and holds no spaces or colons.
		assertTrue(Library.lib_TimeStamp().matches("[^ :]+_\\d\\d_\\d\\d_\\d\\d_[^ :]+"));
		// Month numbers map to three-letter names; an out-of-range number comes back as given.
		assertEquals("Mar", Library.lib_getMonth("03"));
		assertEquals("13", Library.lib_getMonth("13"));
		// February has 29 days in the leap year 2024 and 28 in 2026; month 13 yields an empty
		// string.
		assertEquals("29", Library.lib_GetLastDayOfMonth("2", "2024"));
		assertEquals("28", Library.lib_GetLastDayOfMonth("2", "2026"));
		assertEquals("30", Library.lib_GetLastDayOfMonth("4", "2026"));
		assertEquals("", Library.lib_GetLastDayOfMonth("13", "2026"));
		// lib_checkBetween is true for equal MM-dd-yyyy dates, and false for an earlier date and
		// for a date in yyyy-MM-dd layout.
		assertTrue(Library.lib_checkBetween("12-17-2026", "12-17-2026"));
		assertFalse(Library.lib_checkBetween("12-16-2026", "12-17-2026"));
		assertFalse(Library.lib_checkBetween("2026-12-17", "12-17-2026"));
		assertEquals("7", Library.lib_stripPrecedingZeros("007"));
	}

	@Test
	public void randomDataTurnsDigitsIntoLetters()
	{
		// Fifty draws check that every result stays within the inclusive range 3 to 5.
		for (int intDraw = 0; intDraw < 50; intDraw++)
		{
			int intNum = Library.lib_getRandomNum(3, 5);
			assertTrue(intNum >= 3 && intNum <= 5);
		}
		// Each digit maps to a letter counting from A for 0, so 305 gives D, A, F.
		assertEquals("DAF", Library.lib_getRandomText(305));
		assertEquals("D", Library.lib_getRandomText(3, 3));
		// The email form follows each letter with the digit it came from.
		assertEquals("D3A0F5", Library.lib_getRandomEmail(305));
		// A single digit becomes its letter (9 gives J); multi-digit input comes back unchanged.
		assertEquals("J", Library.lib_getChar("9"));
		assertEquals("12", Library.lib_getChar("12"));
	}

	@Test
	public void filesAndFoldersAreWrittenAndRead() throws Exception
	{
		String strDir = tmp.getRoot() + "/Reports";
		Library.file_addNewDir(strDir);
		assertTrue(Library.file_DirExists(strDir));
		// Only one level is created, so a path whose parent folder is missing is not made.
		Library.file_addNewDir(tmp.getRoot() + "/missing/Reports");
		assertFalse(Library.file_DirExists(tmp.getRoot() + "/missing"));

		String strFile = strDir + "/run.log";
		// Reading a missing file gives an empty string, and lib_AddTextToFile does not create an
		// absent file, so file_getfileName then returns empty.
		assertEquals("", Library.file_ReadFromFile(strFile, 0));
		Library.lib_AddTextToFile(strFile, "never", true);
		assertFalse(Library.file_fileExists(strFile));
		assertEquals("", Library.file_getfileName(strFile));

		Library.file_writeToFile(strFile, "first\n", false);
		Library.lib_AddTextToFile(strFile, "second", true);
		// lib_AddTextToFile appends the text plus the platform line separator, while
		// file_writeToFile writes the text exactly as given.
		assertEquals("first\nsecond" + System.lineSeparator(), new String(Files.readAllBytes(new File(strFile).toPath())));
		// file_ReadFromFile takes a zero-based line number and returns null past the last line of
		// an existing file.
		assertEquals("second", Library.file_ReadFromFile(strFile, 1));
		assertNull(Library.file_ReadFromFile(strFile, 2));
		assertEquals("run.log", Library.file_getfileName(strFile));
		// Writing with append false replaces the earlier content.
		Library.file_writeToFile(strFile, "new", false);
		assertEquals("new", Library.file_ReadFromFile(strFile, 0));
	}

	@Test
	public void delaysPauseTheCaller()
	{
		long lStart = System.currentTimeMillis();
		// lib_delayMS sleeps in milliseconds and lib_delay in seconds; both return true once the
		// pause is over.
		assertTrue(Library.lib_delayMS(200));
		assertTrue(System.currentTimeMillis() - lStart >= 200);
		lStart = System.currentTimeMillis();
		assertTrue(Library.lib_delay(1));
		assertTrue(System.currentTimeMillis() - lStart >= 1000);
	}

	@Test
	public void mouseMovesAndClicks() throws Exception
	{
		// Listeners run on the event thread while this thread reads the list, so it is
		// synchronized.
		final List<String> arrEvents = Collections.synchronizedList(new ArrayList<String>());
		JFrame frame = new JFrame();
		// An undecorated frame at the screen origin makes content-pane coordinates equal screen
		// coordinates, so event positions can be compared with the arguments.
		frame.setUndecorated(true);
		frame.setBounds(0, 0, 300, 300);
		frame.getContentPane().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { arrEvents.add(e.getX() + "," + e.getY() + " button" + e.getButton() + " x" + e.getClickCount()); }
		});
		frame.getContentPane().addMouseMotionListener(new MouseAdapter() {
			public void mouseMoved(MouseEvent e) { arrEvents.add(e.getX() + "," + e.getY()); }
		});
		frame.setVisible(true);
		Robot robot = new Robot();
		// Waits until the frame is on screen before the pointer moves.
		robot.waitForIdle();
		try
		{
			// lib_mouseMoveTo and lib_moveMouse both place the pointer directly at the given
			// screen point.
			Library.lib_mouseMoveTo(40, 60);
			assertEquals(new Point(40, 60), MouseInfo.getPointerInfo().getLocation());
			Library.lib_moveMouse(70, 80);
			assertEquals(new Point(70, 80), MouseInfo.getPointerInfo().getLocation());
			// lib_moveMouseTo is expected to produce motion events at 70,20, 70,70, 20,70 and
			// 20,20 before the pointer rests at 20,20.
			Library.lib_moveMouseTo(20, 20);
			robot.waitForIdle();
			assertTrue(arrEvents.containsAll(Arrays.asList("70,20", "70,70", "20,70", "20,20")));
			assertEquals(new Point(20, 20), MouseInfo.getPointerInfo().getLocation());

			// Clears the motion events so only the clicks below are examined.
			arrEvents.clear();
			Library.lib_mouseClick(100, 100);
			// A double click arrives as two events with click counts 1 and 2, the right click
			// reports button 3, and lib_moveMouse(true) is expected to click at 0,50.
			Library.lib_mouseDClick(150, 150);
			Library.lib_mouseRClick(200, 200);
			Library.lib_moveMouse(true);
			robot.waitForIdle();
			// Keeps only click entries, which carry the button text, and drops motion events.
			arrEvents.removeIf(strEvent -> !strEvent.contains("button"));
			assertEquals(Arrays.asList("100,100 button1 x1", "150,150 button1 x1", "150,150 button1 x2",
					"200,200 button3 x1", "0,50 button1 x1"), arrEvents);

			// The byte limit in printedBy ends lib_mousePosition's output; only its first printed
			// line is checked.
			assertTrue(printedBy(Library::lib_mousePosition).startsWith("(0,50)\n"));
		}
		finally
		{
			// Disposing in finally closes the frame even when an assertion fails.
			frame.dispose();
		}
	}

	@Test
	public void dialogsShowTextAndNumbersUntilClosed() throws Exception
	{
		// The message comes back as given, a String or an Integer, once the dialog is dismissed.
		assertEquals("Saved", messageOfDialogShownBy(() -> Library.lib_dialog("Saved")));
		assertEquals(Integer.valueOf(42), messageOfDialogShownBy(() -> Library.lib_dialog(42)));
	}

	@Test
	public void messagesArePrinted()
	{
		// Each message is wrapped in a fixed banner, and lib_displayArray prints one banner per
		// element.
		assertEquals(">>>>>>>>>>>>>> System Message (Saved) >>>>>>>>>>>>>>\n", printedBy(() -> Library.lib_system_Msg("Saved")));
		assertEquals(">>>>>>>>>>>>>> System Message (a) >>>>>>>>>>>>>>\n>>>>>>>>>>>>>> System Message (b) >>>>>>>>>>>>>>\n",
				printedBy(() -> Library.lib_displayArray(new String[] {"a", "b"})));
		// Items named from 1 are printed with zero-based indexes.
		assertTrue(printedBy(Library::lib_addItemstoList).contains("Index: 2 - Item: Item3\nIndex: 3 - Item: Item4"));
		assertFalse(Library.lib_blnInverted(true));
		assertTrue(Library.lib_blnInverted(false));
	}

	// Runs the code with System.out captured; printing past 4000 bytes ends code that never returns
	private static String printedBy(Runnable code)
	{
		final ByteArrayOutputStream captured = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// Only println(String) checks the size, so output from other print methods is captured
		// without the limit.
		System.setOut(new PrintStream(captured, true) {
			public void println(String x) {
				if (captured.size() > 4000)
					throw new IllegalStateException("enough lines");
				super.println(x);
			}
		});
		try
		{
			// The IllegalStateException raised by the limit is swallowed below, ending the code
			// early without failing the test.
			code.run();
		}
		catch (IllegalStateException e) {}
		finally
		{
			// Restoring System.out in finally keeps later output going to the console even if the
			// code throws.
			System.setOut(original);
		}
		// Line separators become \n so the expected strings hold on any platform.
		return captured.toString().replace(System.lineSeparator(), "\n");
	}

	private static Object messageOfDialogShownBy(Runnable show) throws Exception
	{
		// The dialog call blocks, so it runs on its own thread while this one looks for the
		// window.
		Thread thread = new Thread(show);
		thread.start();
		JOptionPane pane = null;
		// Polls every 100 ms, about 10 seconds at most, for a showing JDialog, and takes the
		// JOptionPane as its first content component.
		for (int intTry = 0; pane == null && intTry < 100; intTry++)
		{
			Thread.sleep(100);
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
		}
		assertNotNull(pane);
		final JOptionPane shown = pane;
		// Setting the value on the event thread closes the option pane's dialog, which lets the
		// blocked call return.
		SwingUtilities.invokeAndWait(() -> shown.setValue(JOptionPane.OK_OPTION));
		// The thread gets five seconds to finish and must have ended for the test to pass.
		thread.join(5000);
		assertFalse(thread.isAlive());
		return shown.getMessage();
	}
}
