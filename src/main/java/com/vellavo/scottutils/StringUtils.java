package com.vellavo.scottutils;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * All-purpose string utility methods.
 * */
public class StringUtils {
	
	/**
	 * Public and mutable. Changing it changes how every later split is done.
	 */
	public static String LINE_BREAK_CHARACTER = "\n";

	//================================================================================================
	//TEXT METHODS
	//================================================================================================
	
	/**
	 * Creates a new Text with the same position, text, maximum number of characters and options as the original.
	 * */
	public static org.andengine.entity.text.Text cloneText( org.andengine.entity.text.Text originalText,  org.andengine.opengl.font.IFont font,
			org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager ){
		org.andengine.entity.text.Text newText = new org.andengine.entity.text.Text( 
				originalText.getX(),
				originalText.getY(),
				font,
				originalText.getText(), 
				originalText.getCharactersMaximum(),
				originalText.getTextOptions(),
				vertexBufferObjectManager
		);
		
		return newText;
	}
	
	//----------------------------------------------------------------------------------------
	
	/**
	 * Splits a String into a String[] at each occurrence of {LINE_BREAK_CHARACTER}.
	 * */
	public static String[] breakStringIntoStringArray( String string ){
		// There is one more chunk than separators. For example, "a\nb\n" has 2 separators and
		// gives ["a", "b", ""].
		int numChunks = countInstancesInString( string, LINE_BREAK_CHARACTER );
		String[] stringArray = new String[numChunks + 1];
		
		if ( countInstancesInString( string, LINE_BREAK_CHARACTER ) > 0 ){
			
			int arrayCounter = 0;
			while( countInstancesInString( string, LINE_BREAK_CHARACTER ) > 0 ){
				stringArray[arrayCounter] = string.substring( 0, string.indexOf( LINE_BREAK_CHARACTER ) );
				// Drops the chunk and its separator from the front of the string.
				string = string.substring( stringArray[arrayCounter].length() + LINE_BREAK_CHARACTER.length(), string.length() );
				arrayCounter++;
			}
			stringArray[arrayCounter] = string;
		}
		else{
			// With no separator the result is one element holding the whole string; an empty
			// string gives one empty element.
			stringArray = new String[]{ string };
		}
		
		return stringArray;
	}
	
	//----------------------------------------------------------------------------------------
	
	/**
	 * <p>Converts a String[] into a String[] with each element shortened to a particular width. 
	 * Can cause <i>weird</i> effects if the desiredWidth specified does not allow <i>any</i> characters to
	 * be displayed (e.g. if the desiredWidth specified is smaller than a single character).</p>
	 * 
	 * <p>If an exception is thrown, the lines collected so far are returned.</p>
	 * 
	 * @param textToBreak - String[] containing the array
	 * @param desiredWidth - Desired width for each element in the resultant string array.
	 * @param font
	 * @param vertexBufferObjectManager
	 * */
	public static String[] breakStringArrayIntoShortenedTextObjects( String[] textToBreak, 
			float desiredWidth, Font font, VertexBufferObjectManager vertexBufferObjectManager ){
		
		ArrayList<String> accumulatedStrings = new ArrayList<String>();
		
		try{
			for ( int i = 0; i < textToBreak.length; i++ ){
			
				ArrayList<String> lineBuffer = new ArrayList<String>();
				Text testText = new Text( 0, 0, font, textToBreak[i], vertexBufferObjectManager );
				
				// Each pass emits one line that fits and carries the cut-off tail over as the next
				// text to measure.
				while ( testText.getWidth() > desiredWidth ){
					String currentString = testText.getText().toString();
					String charactersLeftOff = "";
					
					while ( testText.getWidth() > desiredWidth ){
						// Trims one character at a time until the text fits the width.
						charactersLeftOff = currentString.substring( currentString.length() - 1 ) + charactersLeftOff;
						
						currentString = currentString.substring( 0, currentString.length() - 1 );
						testText.setText( currentString );
					}
					
					// move further characters to the next line while the line ends in a letter
					while ( 
							( 
									( currentString.charAt(currentString.length() - 1) >= 97 ) && ( currentString.charAt(currentString.length() - 1) <= 122 ) ||
									( currentString.charAt(currentString.length() - 1) >= 65 ) && ( currentString.charAt(currentString.length() - 1) <= 90 )
							) 
					){
						
						// Only the ASCII letters a–z and A–Z keep this going. A space, digit or
						// punctuation mark stops it, so lines end on a non-letter.
						charactersLeftOff = currentString.substring( currentString.length() - 1 ) + charactersLeftOff;
						
						currentString = currentString.substring( 0, currentString.length() - 1 );
						
						if ( ( currentString == null ) || ( currentString.length() == 0 ) ){
							ScottUtils.log( "", true );
						}
					}
					
					// The letter backtracking can leave this line shorter than the width allows.
					lineBuffer.add( currentString );
					testText.setText( charactersLeftOff );
				}
				
				lineBuffer.add( testText.getText().toString() );	
				// Lines are added only after a whole element is done. On an exception, the lines
				// from that unfinished element are dropped.
				accumulatedStrings.addAll( lineBuffer );
			}
		}
		catch( Exception e ){
			ScottUtils.log( e );
		}
		
		return StringUtils.toStringArray( accumulatedStrings );
	}
	

	
	//----------------------------------------------------------------------------------------
	
	/**
	 * @param string - What to search in
	 * @param query - Query to search for
	 * @return The number of times {query} is found in {string} (overlaps are not counted).
	 * */
	public static int countInstancesInString( String string, String query ){
		
		int instanceCounter = 0;
		// Matches do not overlap: "aaaa" with query "aa" counts 2.
		while( string.contains( query ) ){
			instanceCounter++;
			string = string.substring( string.indexOf( query ) + query.length(), string.length() );
		}
		
		return instanceCounter;
	}
	
	//----------------------------------------------------------------------------------------
	
	/**
	 * Converts an ArrayList<String> to a new String[].
	 * */
	public static String[] toStringArray( ArrayList<String> stringArrayList ){
		
		String[] newArray = new String[stringArrayList.size()];
		int arrayCounter = 0;
		 
		for ( String string : stringArrayList ){
			newArray[arrayCounter] = string;
			arrayCounter++;
		}
		
		return newArray;
	}
	
	public static ArrayList<String> getStringAsArrayList( String[] stringArray ){
		
		// Null input gives null, not an empty list.
		ArrayList<String> stringArrayList = null;
		
		if ( stringArray != null ){
			stringArrayList = new ArrayList<String>( Arrays.asList( stringArray ) );
		}
		
		return stringArrayList;
	}
	
	 /**
	   * Cut the bracketed text off from the string (from the first opening bracket
	   * to the last closing bracket)
	   * */
	  public static String cutBracketedAreaFromString(String message){
	    String result;
	    
	    if (message.contains("(") && message.contains(")")){
	      
	      // The match is greedy, so "a(b)c(d)e" becomes "ae". The "." does not cross line breaks,
	      // so brackets on different lines are left in place.
	      result = message.replaceAll("\\(.*\\)", "");
	    }
	    else{
	      result = message;
	    }
	    return result;
	  }

}
