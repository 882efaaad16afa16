package com.vellavo.scottutils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Collates several images into a single TextureAtlas in order to reduce draw calls and improve
 * performance. TextureRegions and atlas map keys are created based on image filename.
 */
public class TextureAtlasManager {

	//================================================================================================
	//CONSTANTS
	//================================================================================================

	public static final int HEIGHT_PER_IMAGE = 800; //Height reserved for each image in the atlas
	/**
	 * In fixed-height mode each atlas holds two images, at y 0 and y 800. The third image moves on
	 * to a new atlas.
	 */
	public static final int ATLAS_SIZE_X = 1600;
	public static final int ATLAS_SIZE_Y = 1600;

	//================================================================================================
	//INSTANCE VARIABLES
	//================================================================================================

	public static ArrayList<BitmapTextureAtlas> textureAtlasList = new ArrayList<BitmapTextureAtlas>(); // when one texture atlas is filled, move on to the next
	public static HashMap<String, TextureRegion> textureRegionList = new HashMap<String, TextureRegion>();

	/**
	 * When false, every image takes an 800-row slot whatever its real height.
	 */
	private static boolean USE_REAL_IMAGE_SIZE = false; // use real image size for height or set a hard limit
	private static int currentAtlasPosY = 0;
	
	//================================================================================================
	//METHODS
	//================================================================================================

	public static TextureRegion addTexture( String textureFileName, Context context, TextureManager textureManager ) {
		
		// The first atlas is created lazily on the first add.
		if ( textureAtlasList.size() == 0 ){
			pushNewTextureAtlas( textureManager );
		}
		
		float textureHeight = HEIGHT_PER_IMAGE;
		
		if ( USE_REAL_IMAGE_SIZE ){
			// TODO: simpler way of finding the height of the asset without a throwaway TextureRegion?
			BitmapTextureAtlas throwawayTextureAtlas = new BitmapTextureAtlas(textureManager, ATLAS_SIZE_X, ATLAS_SIZE_Y, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TextureRegion throwawayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( throwawayTextureAtlas, context, textureFileName, 0, 0 );
	
			// The extra 1 leaves a one-row gap below each image.
			textureHeight = throwawayTextureRegion.getHeight() + 1;
		}
		
		// Starts a fresh atlas when the remaining height cannot fit this slot. For example, 1600 >
		// 1600 − 800 fails at y 800 and passes at y 1600.
		if ( currentAtlasPosY > ( ATLAS_SIZE_Y - textureHeight ) ){
			pushNewTextureAtlas( textureManager );
		}

		// Images always go into the newest atlas at x 0, stacked down a single column.
		TextureRegion myIconTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( textureAtlasList.get( textureAtlasList.size() - 1 ), context, textureFileName, 0, currentAtlasPosY );
		// Adding the same filename again replaces its map entry but still uses up a new slot.
		textureRegionList.put( textureFileName, myIconTextureRegion );
		currentAtlasPosY += (int) textureHeight;
		
		return textureRegionList.get( textureFileName );
	}

	/**
	 * Get a texture by filename
	 * 
	 * @param textureFileName the starting texture filename given when added with addTexture
	 * @return the TextureRegion requested (or <code>null</code>)
	 */
	public static TextureRegion getTexture( String textureFileName ) {
		return textureRegionList.get( textureFileName );
	}

	/**
	 * Creates a new texture atlas and makes it the one new textures are added to.
	 */
	public static void pushNewTextureAtlas( TextureManager textureManager ) {
		BitmapTextureAtlas newTextureAtlas = new BitmapTextureAtlas( textureManager, ATLAS_SIZE_X, ATLAS_SIZE_Y, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		newTextureAtlas.addEmptyTextureAtlasSource( 0, 0, ATLAS_SIZE_X, ATLAS_SIZE_Y );
		textureAtlasList.add( newTextureAtlas );
		
		// The cursor is static and shared, so it always refers to the newest atlas.
		currentAtlasPosY = 0;
	}

}
