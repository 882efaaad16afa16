/*
 * Stand-in for AndEngine's TextOptions: the options matter only to drawing, so it holds none.
 */
package org.andengine.entity.text;

public class TextOptions {
}
