/*
 * Scores how alike two strings are on a scale of 0 to 100, ignoring word order and repeated words.
 * getRatio turns the listed punctuation into spaces, optionally lowercases, and splits each string
 * into unique tokens. It rebuilds three sorted strings: the shared tokens, and the shared tokens
 * followed by each side's own tokens. It scores each pair with a length-normalised Levenshtein
 * similarity and returns the highest of the three scores. The static LevenshteinDistance instance
 * is used by every call.
 */
package calrizo.tj;

import com.google.common.collect.Sets;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import org.apache.commons.text.similarity.LevenshteinDistance;

public class FuzzyMatch {
    public static LevenshteinDistance levenshtein = new LevenshteinDistance();
    public static int getRatio(String string1, String string2, boolean ignoreCaps) {		
		// Swaps the inputs so string1 is the shorter one. Equal lengths also swap, and this has no
		// effect because the final maximum does not depend on argument order.
		if (string1.length() >= string2.length()) {						
			String tempString = string1;
			string1 = string2;
			string2 = tempString;
		}
		string1 = FuzzyMatch.escapeString(string1);				
		string2 = FuzzyMatch.escapeString(string2);						
		if (ignoreCaps) {
			string1 = string1.toLowerCase();
			string2 = string2.toLowerCase();
		}
				
		// Sets drop repeated words, so "a a b" and "a b" give the same tokens.
		Set<String> string1Tokens = new HashSet<String>();
		Set<String> string2Tokens = new HashSet<String>();		
		StringTokenizer st1 = new StringTokenizer(string1);
		while (st1.hasMoreTokens()) {
			String token = st1.nextToken();
			string1Tokens.add(token);
		}				
		StringTokenizer st2 = new StringTokenizer(string2);
		while (st2.hasMoreTokens()) {
			String token = st2.nextToken();
			string2Tokens.add(token);
		}		
		Set<String> intersection = Sets.intersection(string1Tokens, string2Tokens);				
		// TreeSets sort the tokens alphabetically, which makes the score independent of word
		// order.
		TreeSet<String> intersectionSet = 
				Sets.newTreeSet(intersection); 
		// Because the intersection is a subset of each token set, the symmetric difference leaves
		// just the tokens this side does not share.
		TreeSet<String> string1Set = 
				Sets.newTreeSet(Sets.symmetricDifference(string1Tokens, intersection));
		TreeSet<String> string2Set = 
				Sets.newTreeSet(Sets.symmetricDifference(string2Tokens, intersection));
		String intersectionStr = "";
		for (Iterator<String> i = intersectionSet.iterator(); i.hasNext();) {
			intersectionStr += " " + i.next();
		}
		intersectionStr = intersectionStr.trim();
		// Sets.union iterates the first set and then the new elements of the second, so each part
		// is the sorted shared tokens followed by the sorted own tokens.
		Set<String> set1e = Sets.union(intersectionSet, string1Set);  
		String string1Part = "";
		for (Iterator<String> i = set1e.iterator(); i.hasNext();) {
			string1Part += " " + i.next();
		}
		string1Part = string1Part.trim();
		Set<String> set2e = Sets.union(intersectionSet, string2Set);  
		String string2Part = "";
		for (Iterator<String> i = set2e.iterator(); i.hasNext();) {
			string2Part += " " + i.next();
		}
		string2Part = string2Part.trim();				
				
		int intersectionVs1 = calculateLevensteinDistance(intersectionStr, string1Part);
		int intersectionVs2 = calculateLevensteinDistance(intersectionStr, string2Part);
		int _1vs2 = calculateLevensteinDistance(string1Part, string2Part);		
		// Example: "New York Mets" against "new york mets vs", ignoring caps. The shared string
		// "mets new york" equals string1Part, so that pair scores 100 and so does the result.
		return Math.max(Math.max(intersectionVs1, intersectionVs2), _1vs2);
	}
	
	public static int calculateLevensteinDistance(String string1, String string2) {
		// Similarity is 100 minus the edit distance as a percentage of the longer length,
		// truncated. Example: "kitten" and "sitting" have distance 3 over length 7, which is
		// 42.857 percent, giving 100 - 42 = 58. An empty string against a non-empty one scores 0.
		// Two empty strings give 0/0 = NaN, whose int value is 0, so they score 100.
		double lengthPercent = (double) levenshtein.apply(string1, string2).intValue() / Math.max(string1.length(), string2.length());
		return 100 - (new Double(lengthPercent * 100).intValue());
	}
	
	/**
	 * Replaces each listed punctuation character with one space, so the length is kept and
	 * StringTokenizer later splits at those spots. All other characters, '.' included, are copied
	 * unchanged.
	 */
	public static String escapeString(String str){
		StringBuffer buf = new StringBuffer(str.length());
		CharacterIterator it = new StringCharacterIterator(str);
		for (char ch = it.first(); ch != CharacterIterator.DONE; ch = it.next()) {
			switch (ch) {
				case '"': buf.append(" "); break;
				case '~': buf.append(" "); break;
				case '[': buf.append(" "); break;
				case ']': buf.append(" "); break;
				case '-': buf.append(" "); break;
				case '?': buf.append(" "); break;
				case '!': buf.append(" "); break;
				case ',': buf.append(" "); break;
				case '`': buf.append(" "); break;
				case '\'': buf.append(" "); break;
				case ';': buf.append(" "); break;
				case '/': buf.append(" "); break;
				case '(': buf.append(" "); break;
				case ')': buf.append(" "); break;
				case '>': buf.append(" "); break;
				case ':': buf.append(" "); break;
				case '<': buf.append(" "); break;
				case '\\': buf.append(" "); break;
				
				default:
					buf.append(ch); break;
				}
		}
		return buf.toString();	
	}
	
	public static void main(String[] args) {
	}
}
