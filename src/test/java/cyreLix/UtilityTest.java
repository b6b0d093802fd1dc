/*
 * Exercises small helpers: blank checks and first-match replacement of strings, class and
 * attribute edits on an element's outer tag, byte-position search in a stream, integer comparison,
 * a tick timer and IPv6 expansion.
 */
package cyreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clr.compiler.Boxer;

import org.junit.Test;

import system.ClrInt64;
import system.IO.MemoryStream;
import system.ObjectRefWrapper;
import system.Text.Encoding;

public class UtilityTest
{
    @Test
    public void stringUtilityTellsBlankAndReplacesTheFirstOccurrence()
    {
        assertFalse(StringUtility.isStringNotBlank(null));
        assertFalse(StringUtility.isStringNotBlank(""));
        assertTrue(StringUtility.isStringNotBlank("x"));
        assertTrue(StringUtility.isStringBlank(null));
        assertTrue(StringUtility.isStringBlank(""));
        assertFalse(StringUtility.isStringBlank("x"));
        assertEquals("a+b-c", StringUtility.replaceFirst("a-b-c", "-", "+"));
        // Without a match, the input comes back unchanged.
        assertEquals("abc", StringUtility.replaceFirst("abc", "-", "+"));
    }

    @Test
    public void htmlUtilityAddsAndAppendsClasses()
    {
        // HTMLUtility edits the boxed string in place, so the result is read back through
        // getValue.
        ObjectRefWrapper element = Boxer.Box("<div id=\"a\">x</div>");
        HTMLUtility.addClass("c", element);
        assertEquals("<div id=\"a\" class=\"c\">x</div>", element.getValue());
        HTMLUtility.appendClass("d", element);
        // appendClass puts the new class in front of the existing one, so "c" becomes "d c".
        assertEquals("<div id=\"a\" class=\"d c\">x</div>", element.getValue());
    }

    @Test
    public void htmlUtilityLeavesTheElementWhereNothingIsToBeDone()
    {
        ObjectRefWrapper element = Boxer.Box("<div id=\"a\">x</div>");
        // An existing id is not overwritten, and appendAttribute with these arguments adds no
        // missing title.
        HTMLUtility.addAttribute("id", "b", element);
        assertEquals("<div id=\"a\">x</div>", element.getValue());
        HTMLUtility.appendAttribute("title", "t", " ", false, element);
        assertEquals("<div id=\"a\">x</div>", element.getValue());
        ObjectRefWrapper text = Boxer.Box("no tag here");
        HTMLUtility.addClass("c", text);
        HTMLUtility.appendClass("c", text);
        assertEquals("no tag here", text.getValue());
    }

    @Test
    public void htmlUtilityChangesTheOuterTagOnly()
    {
        ObjectRefWrapper element = Boxer.Box("<div>x<span class=\"a\">y</span></div>");
        HTMLUtility.addClass("c", element);
        assertEquals("<div class=\"c\">x<span class=\"a\">y</span></div>", element.getValue());
        // The text "class=x" in the content is not taken for an attribute; only the opening tag is
        // changed.
        element = Boxer.Box("<div>class=x<span class=\"a\">y</span></div>");
        HTMLUtility.appendClass("c", element);
        assertEquals("<div class=\"c\">class=x<span class=\"a\">y</span></div>", element.getValue());
    }

    /**
     * The stream holds UTF-8 bytes, so every position found is a byte offset, not a character
     * index.
     */
    private static BinarySearch searchIn(String text)
    {
        BinarySearch search = new BinarySearch();
        system.ClrUInt8Array bytes = Encoding.get_UTF8().GetBytes(text);
        search.stream = new MemoryStream(bytes, 0, bytes.getLength());
        return search;
    }

    @Test
    public void binarySearchFindsTheBytePositionFromTheStartIndex()
    {
        BinarySearch search = searchIn("aab aab");
        assertEquals(1, search.Search("ab", 0));
        assertEquals(5, search.Search("ab", 3));
        assertEquals(-1, search.Search("zz", 0));
    }

    @Test
    public void binarySearchResumesAfterAPartialMatch()
    {
        // In "aaab" the attempt at 0 fails on its third byte, yet the match at 1 is still found,
        // so a failed partial match must not skip ahead.
        assertEquals(1, searchIn("aaab").Search("aab", 0));
        assertEquals(3, searchIn("ababac").Search("bac", 0));
    }

    @Test
    public void binarySearchMatchesEveryByteOfANonAsciiString()
    {
        // é takes two bytes, so in "xaéc aéb" the partial "aé" at 1 fails on c, and "aéb" starts
        // at byte 6, not character 5.
        assertEquals(6, searchIn("xaéc aéb").Search("aéb", 0));
        assertEquals(4, searchIn("éx éé").Search("éé", 0));
    }

    @Test
    public void intComparerComparesAsIntegers()
    {
        rdUtilIntComparer comparer = new rdUtilIntComparer();
        // The string "10" is read as the number ten, so it is larger than 9, unlike a text
        // comparison.
        assertEquals(1, comparer.Compare("10", 9));
        assertEquals(-1, comparer.Compare(2, 3));
        assertEquals(0, comparer.Compare(3, 3));
    }

    @Test
    public void perfCounterMeasuresSecondsSinceItsStart() throws InterruptedException
    {
        ClrInt64 start = Boxer.Box(0L);
        PerfCounter.Start(start, Boxer.Box(0L));
        // Ticks here count ten million per second, and the start may differ from now by up to two
        // seconds.
        long ticksNow = (java.time.LocalDateTime.now().toEpochSecond(java.time.ZoneOffset.UTC) + 62135596800L) * 10_000_000L;
        assertEquals(ticksNow, start.getValue(), 20_000_000L);
        Thread.sleep(50);
        double seconds = PerfCounter.Duration(start.getValue(), 0);
        assertTrue(seconds >= 0.04 && seconds < 5);
    }

    @Test
    public void expandIpv6AddressFillsTheZeroGroups()
    {
        rdSecurityUtil util = new rdSecurityUtil();
        // "::" between groups becomes enough zero groups to make eight; a leading "::1" and a full
        // address come back unchanged.
        assertEquals("fe80:0:0:0:0:0:0:1", util.ExpandIPV6Address("fe80::1"));
        assertEquals("::1", util.ExpandIPV6Address("::1"));
        assertEquals("fe80:1:2:3:4:5:6:7", util.ExpandIPV6Address("fe80:1:2:3:4:5:6:7"));
    }
}
