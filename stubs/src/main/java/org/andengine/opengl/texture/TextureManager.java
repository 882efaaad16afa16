/*
 * Stand-in for AndEngine's TextureManager: textures matter only to drawing, so it holds none.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
